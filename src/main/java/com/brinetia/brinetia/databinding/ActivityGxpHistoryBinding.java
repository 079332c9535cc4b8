/*
 * Binds the views of R.layout.activity_gxp_history by id, with no data variables. inflate inflates
 * the layout unattached, adds it to the parent only when attachToParent is true, and then calls
 * bind. bind requires content_view and x_button; if either is missing it throws a
 * NullPointerException naming that resource. The root itself needs no lookup and is exposed twice,
 * through getRoot and the public root field.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.layout.constraintLayout.TouchCaptureConstraintLayout;
import com.brinetia.brinetia.component.scroll.recyclerView.PaginatedRecycler;

public final class ActivityGxpHistoryBinding implements ViewBinding {

  @NonNull
  private final TouchCaptureConstraintLayout rootView;

  @NonNull
  public final PaginatedRecycler contentView;

  /**
   * Refers to the same object as rootView, cast to the same type; it is filled from the root, not
   * found by id lookup.
   */
  @NonNull
  public final TouchCaptureConstraintLayout root;

  @NonNull
  public final BrinetiaTextView xButton;

  private ActivityGxpHistoryBinding(@NonNull TouchCaptureConstraintLayout rootView,
      @NonNull PaginatedRecycler contentView, @NonNull TouchCaptureConstraintLayout root,
      @NonNull BrinetiaTextView xButton) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.root = root;
    this.xButton = xButton;
  }

  @Override
  @NonNull
  public TouchCaptureConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGxpHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGxpHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must not be null, or the addView call below throws.
    View root = inflater.inflate(R.layout.activity_gxp_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGxpHistoryBinding bind(@NonNull View rootView) {
    // Keeps the last id looked up, so the exception can name the view that was absent.
    int id;
    missingId: {
      id = R.id.content_view;
      PaginatedRecycler contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // The root needs no lookup; the cast fails if the layout's root is not a
      // TouchCaptureConstraintLayout.
      TouchCaptureConstraintLayout root = (TouchCaptureConstraintLayout) rootView;

      id = R.id.x_button;
      BrinetiaTextView xButton = ViewBindings.findChildViewById(rootView, id);
      if (xButton == null) {
        break missingId;
      }

      return new ActivityGxpHistoryBinding((TouchCaptureConstraintLayout) rootView, contentView,
          root, xButton);
    }
    // Reached only when one of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
