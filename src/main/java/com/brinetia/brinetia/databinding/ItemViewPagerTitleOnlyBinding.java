/*
 * Gives typed access to the title text and its shrinkable container in the
 * item_view_pager_title_only layout, which matches item_view_pager without the image. inflate
 * builds the tree and passes its root to bind, which finds both children by ID and throws
 * NullPointerException naming the first missing one.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout;

public final class ItemViewPagerTitleOnlyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShrinkableConstraintLayout shrink;

  @NonNull
  public final BrinetiaTextView title;

  private ItemViewPagerTitleOnlyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShrinkableConstraintLayout shrink, @NonNull BrinetiaTextView title) {
    this.rootView = rootView;
    this.shrink = shrink;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPagerTitleOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPagerTitleOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand after inflating so bind gets the root rather than the parent;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_pager_title_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPagerTitleOnlyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // If shrink is missing, title is never looked up and the message names shrink.
    missingId: {
      id = R.id.shrink;
      ShrinkableConstraintLayout shrink = ViewBindings.findChildViewById(rootView, id);
      if (shrink == null) {
        break missingId;
      }

      id = R.id.title;
      BrinetiaTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after both lookups
      // succeed.
      return new ItemViewPagerTitleOnlyBinding((ConstraintLayout) rootView, shrink, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
