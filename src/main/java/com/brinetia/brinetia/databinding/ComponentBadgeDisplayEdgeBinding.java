/*
 * Wraps the badge layout so callers reach its count text, logo image and container through typed
 * fields instead of repeated view lookups. Both inflate overloads end in bind, which finds each
 * required child under the root and either builds the binding or throws with the name of the first
 * missing id. badgeCountLayout and getRoot() hold the same ConstraintLayout, because bind takes
 * that field from the root itself and not from a child lookup.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;

public final class ComponentBadgeDisplayEdgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrinetiaTextView badgeCount;

  @NonNull
  public final ConstraintLayout badgeCountLayout;

  @NonNull
  public final ImageView badgeLogo;

  private ComponentBadgeDisplayEdgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrinetiaTextView badgeCount, @NonNull ConstraintLayout badgeCountLayout,
      @NonNull ImageView badgeLogo) {
    this.rootView = rootView;
    this.badgeCount = badgeCount;
    this.badgeCountLayout = badgeCountLayout;
    this.badgeLogo = badgeLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentBadgeDisplayEdgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view with no parent, so the root gets no layout params from a container
    // until someone adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentBadgeDisplayEdgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view. The addView below does the attaching; a true flag with a null
    // parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.component_badge_display_edge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentBadgeDisplayEdgeBinding bind(@NonNull View rootView) {
    // When a required child view is missing, id holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.badge_count;
      BrinetiaTextView badgeCount = ViewBindings.findChildViewById(rootView, id);
      if (badgeCount == null) {
        break missingId;
      }

      // The root doubles as badgeCountLayout. A root that is not a ConstraintLayout throws
      // ClassCastException here, after badge_count has already been found.
      ConstraintLayout badgeCountLayout = (ConstraintLayout) rootView;

      id = R.id.badge_logo;
      ImageView badgeLogo = ViewBindings.findChildViewById(rootView, id);
      if (badgeLogo == null) {
        break missingId;
      }

      return new ComponentBadgeDisplayEdgeBinding((ConstraintLayout) rootView, badgeCount,
          badgeCountLayout, badgeLogo);
    }
    // Lookups run in field order, so if both children are absent the message names badge_count,
    // the first one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
