/*
 * Wraps the block_user layout so callers reach its LinearLayout root and five child views through
 * typed final fields instead of repeated lookups. Either inflate overload builds the view tree and
 * hands its root to bind, or bind can be called on a view already inflated from that layout. bind
 * returns a binding with every field set, or it throws, so no field is left null.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;

public final class BlockUserBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a LinearLayout, a type that bind ensures by casting
   * the view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout box;

  @NonNull
  public final BrinetiaBoldTextView btnNo;

  @NonNull
  public final BrinetiaBoldTextView btnYes;

  @NonNull
  public final BrinetiaTextView message;

  @NonNull
  public final BrinetiaTextView title;

  private BlockUserBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout box,
      @NonNull BrinetiaBoldTextView btnNo, @NonNull BrinetiaBoldTextView btnYes,
      @NonNull BrinetiaTextView message, @NonNull BrinetiaTextView title) {
    this.rootView = rootView;
    this.box = box;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so that it can build layout params, and the add is done
    // below instead. If attachToParent is true while parent is null, parent.addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.block_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockUserBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.box;
      ConstraintLayout box = ViewBindings.findChildViewById(rootView, id);
      if (box == null) {
        break missingId;
      }

      id = R.id.btn_no;
      BrinetiaBoldTextView btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      BrinetiaBoldTextView btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.message;
      BrinetiaTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      BrinetiaTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, so a root that is not a LinearLayout
      // fails here with a ClassCastException rather than the missing-view error.
      return new BlockUserBinding((LinearLayout) rootView, box, btnNo, btnYes, message, title);
    }
    // id still holds the lookup that failed, so a missing btn_no gives a message ending in its
    // full name, in the package:id/btn_no form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
