/*
 * Gives typed access to the views of the drop_down_ledger layout, whose root is a UnitLedgerView.
 * Callers either inflate the layout through one of the two inflate overloads or hand an already
 * inflated root to bind. Both paths end in bind, which finds all eleven child views by id and
 * passes them to the private constructor. Every view is kept in a final field, so a binding stays
 * tied to the one inflated tree it was built from.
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
import com.brinetia.brinetia.view.views.ledger.UnitLedgerView;

public final class DropDownLedgerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it already typed as UnitLedgerView so
   * callers need no cast.
   */
  @NonNull
  private final UnitLedgerView rootView;

  @NonNull
  public final BrinetiaTextView emptyText;

  @NonNull
  public final View historyLine;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final BrinetiaTextView recentHistory;

  @NonNull
  public final RecyclerView scrollView;

  @NonNull
  public final ConstraintLayout textHolder;

  @NonNull
  public final ConstraintLayout unitButtonHolder;

  @NonNull
  public final ConstraintLayout unitLedger;

  @NonNull
  public final PressableButton unitLedgerButton;

  @NonNull
  public final BrinetiaTextView unitText;

  @NonNull
  public final BrinetiaBoldTextView unitTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor only stores references and does no lookups.
   */
  private DropDownLedgerBinding(@NonNull UnitLedgerView rootView,
      @NonNull BrinetiaTextView emptyText, @NonNull View historyLine, @NonNull LoaderView loader,
      @NonNull BrinetiaTextView recentHistory, @NonNull RecyclerView scrollView,
      @NonNull ConstraintLayout textHolder, @NonNull ConstraintLayout unitButtonHolder,
      @NonNull ConstraintLayout unitLedger, @NonNull PressableButton unitLedgerButton,
      @NonNull BrinetiaTextView unitText, @NonNull BrinetiaBoldTextView unitTitle) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.historyLine = historyLine;
    this.loader = loader;
    this.recentHistory = recentHistory;
    this.scrollView = scrollView;
    this.textHolder = textHolder;
    this.unitButtonHolder = unitButtonHolder;
    this.unitLedger = unitLedger;
    this.unitLedgerButton = unitLedgerButton;
    this.unitText = unitText;
    this.unitTitle = unitTitle;
  }

  @Override
  @NonNull
  public UnitLedgerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DropDownLedgerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropDownLedgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent fixed to false, so the call returns the layout's own root
    // rather than parent. A given parent still supplies layout params, and attaching is left to
    // the addView call below.
    View root = inflater.inflate(R.layout.drop_down_ledger, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropDownLedgerBinding bind(@NonNull View rootView) {
    // Each step assigns id before its lookup, so when a lookup returns null, id still names the
    // missing view. The first missing view in this order wins: if empty_text is found but
    // history_line is not, the break leaves id equal to R.id.history_line and the later ids are
    // never checked.
    int id;
    // A break out of this labeled block skips the return inside it and falls through to the error
    // path after it; the block ends in a return, so only a break gets there.
    missingId: {
      id = R.id.empty_text;
      BrinetiaTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.history_line;
      View historyLine = ViewBindings.findChildViewById(rootView, id);
      if (historyLine == null) {
        break missingId;
      }

      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.recent_history;
      BrinetiaTextView recentHistory = ViewBindings.findChildViewById(rootView, id);
      if (recentHistory == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      RecyclerView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_holder;
      ConstraintLayout textHolder = ViewBindings.findChildViewById(rootView, id);
      if (textHolder == null) {
        break missingId;
      }

      id = R.id.unit_button_holder;
      ConstraintLayout unitButtonHolder = ViewBindings.findChildViewById(rootView, id);
      if (unitButtonHolder == null) {
        break missingId;
      }

      id = R.id.unit_ledger;
      ConstraintLayout unitLedger = ViewBindings.findChildViewById(rootView, id);
      if (unitLedger == null) {
        break missingId;
      }

      id = R.id.unit_ledger_button;
      PressableButton unitLedgerButton = ViewBindings.findChildViewById(rootView, id);
      if (unitLedgerButton == null) {
        break missingId;
      }

      id = R.id.unit_text;
      BrinetiaTextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      id = R.id.unit_title;
      BrinetiaBoldTextView unitTitle = ViewBindings.findChildViewById(rootView, id);
      if (unitTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if
      // rootView is not a UnitLedgerView.
      return new DropDownLedgerBinding((UnitLedgerView) rootView, emptyText, historyLine, loader,
          recentHistory, scrollView, textHolder, unitButtonHolder, unitLedger, unitLedgerButton,
          unitText, unitTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message reads
    // like "Missing required view with ID: <package>:id/history_line", naming the first view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
