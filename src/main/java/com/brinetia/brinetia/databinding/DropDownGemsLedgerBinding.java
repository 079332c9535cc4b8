/*
 * Holds a GemsLedgerView root and eleven typed children of the drop_down_gems_ledger layout, among
 * them text views, a RecyclerView, a PressableButton, three ConstraintLayout containers, a plain
 * View and a loader. Every inflate call ends in bind, which finds each child by ID in a fixed
 * order before the private constructor stores them in final fields. A missing child makes bind
 * throw a NullPointerException naming its resource, so no partly filled binding is returned.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.controller.button.PressableButton;
import com.brinetia.brinetia.component.image.imageView.LoaderView;
import com.brinetia.brinetia.view.views.ledger.GemsLedgerView;

public final class DropDownGemsLedgerBinding implements ViewBinding {
  @NonNull
  private final GemsLedgerView rootView;

  @NonNull
  public final BrinetiaTextView emptyText;

  @NonNull
  public final ConstraintLayout gemsLedger;

  @NonNull
  public final PressableButton gemsLedgerButton;

  @NonNull
  public final ConstraintLayout gemsLedgerButtonHolder;

  /**
   * Declared as plain View, so any view class with this ID passes the lookup and no type mismatch
   * can fail here.
   */
  @NonNull
  public final View gemsLedgerHistoryLine;

  @NonNull
  public final BrinetiaTextView gemsLedgerRecentHistory;

  /**
   * Typed as the base RecyclerView, unlike the PaginatedRecycler in the badges binding, so only
   * RecyclerView members are reachable through this field.
   */
  @NonNull
  public final RecyclerView gemsLedgerScrollView;

  @NonNull
  public final BrinetiaTextView gemsLedgerText;

  @NonNull
  public final ConstraintLayout gemsLedgerTextHolder;

  @NonNull
  public final BrinetiaBoldTextView gemsLedgerTitle;

  @NonNull
  public final LoaderView loader;

  /**
   * Reached only from bind once all eleven lookups have succeeded.
   */
  private DropDownGemsLedgerBinding(@NonNull GemsLedgerView rootView,
      @NonNull BrinetiaTextView emptyText, @NonNull ConstraintLayout gemsLedger,
      @NonNull PressableButton gemsLedgerButton,
      @NonNull ConstraintLayout gemsLedgerButtonHolder, @NonNull View gemsLedgerHistoryLine,
      @NonNull BrinetiaTextView gemsLedgerRecentHistory, @NonNull RecyclerView gemsLedgerScrollView,
      @NonNull BrinetiaTextView gemsLedgerText, @NonNull ConstraintLayout gemsLedgerTextHolder,
      @NonNull BrinetiaBoldTextView gemsLedgerTitle, @NonNull LoaderView loader) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.gemsLedger = gemsLedger;
    this.gemsLedgerButton = gemsLedgerButton;
    this.gemsLedgerButtonHolder = gemsLedgerButtonHolder;
    this.gemsLedgerHistoryLine = gemsLedgerHistoryLine;
    this.gemsLedgerRecentHistory = gemsLedgerRecentHistory;
    this.gemsLedgerScrollView = gemsLedgerScrollView;
    this.gemsLedgerText = gemsLedgerText;
    this.gemsLedgerTextHolder = gemsLedgerTextHolder;
    this.gemsLedgerTitle = gemsLedgerTitle;
    this.loader = loader;
  }

  @Override
  @NonNull
  public GemsLedgerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DropDownGemsLedgerBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params, for the caller to add later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropDownGemsLedgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params, with attach false, while addView
    // below attaches it. attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.drop_down_gems_ledger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropDownGemsLedgerBinding bind(@NonNull View rootView) {
    // Leaving this block means a required child view is missing; id holds its ID.
    int id;
    missingId: {
      id = R.id.empty_text;
      BrinetiaTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.gems_ledger;
      ConstraintLayout gemsLedger = ViewBindings.findChildViewById(rootView, id);
      if (gemsLedger == null) {
        break missingId;
      }

      id = R.id.gems_ledger_button;
      // The declared type drives the generic return of findChildViewById. A view with this ID of
      // another class throws ClassCastException on assignment instead of reaching the null check.
      PressableButton gemsLedgerButton = ViewBindings.findChildViewById(rootView, id);
      if (gemsLedgerButton == null) {
        break missingId;
      }

      id = R.id.gems_ledger_button_holder;
      ConstraintLayout gemsLedgerButtonHolder = ViewBindings.findChildViewById(rootView, id);
      if (gemsLedgerButtonHolder == null) {
        break missingId;
      }

      id = R.id.gems_ledger_history_line;
      View gemsLedgerHistoryLine = ViewBindings.findChildViewById(rootView, id);
      if (gemsLedgerHistoryLine == null) {
        break missingId;
      }

      id = R.id.gems_ledger_recent_history;
      BrinetiaTextView gemsLedgerRecentHistory = ViewBindings.findChildViewById(rootView, id);
      if (gemsLedgerRecentHistory == null) {
        break missingId;
      }

      id = R.id.gems_ledger_scroll_view;
      RecyclerView gemsLedgerScrollView = ViewBindings.findChildViewById(rootView, id);
      if (gemsLedgerScrollView == null) {
        break missingId;
      }

      id = R.id.gems_ledger_text;
      BrinetiaTextView gemsLedgerText = ViewBindings.findChildViewById(rootView, id);
      if (gemsLedgerText == null) {
        break missingId;
      }

      id = R.id.gems_ledger_text_holder;
      ConstraintLayout gemsLedgerTextHolder = ViewBindings.findChildViewById(rootView, id);
      if (gemsLedgerTextHolder == null) {
        break missingId;
      }

      id = R.id.gems_ledger_title;
      BrinetiaBoldTextView gemsLedgerTitle = ViewBindings.findChildViewById(rootView, id);
      if (gemsLedgerTitle == null) {
        break missingId;
      }

      // The loader ID also appears in other bindings' layouts, but each lookup searches only under
      // the rootView passed in.
      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // The cast requires the root to be a GemsLedgerView; any other root type throws
      // ClassCastException after every child was found.
      return new DropDownGemsLedgerBinding((GemsLedgerView) rootView, emptyText, gemsLedger,
          gemsLedgerButton, gemsLedgerButtonHolder, gemsLedgerHistoryLine, gemsLedgerRecentHistory,
          gemsLedgerScrollView, gemsLedgerText, gemsLedgerTextHolder, gemsLedgerTitle, loader);
    }
    // If, say, gems_ledger_text was the first child missing, id still holds that ID and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
