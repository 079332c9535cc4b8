/*
 * Gives typed access to the title_boosted layout: a ConstraintLayout root, a bold text view, a
 * Space and an ImageView. inflate creates the tree and always ends in bind, which can also wrap a
 * view inflated elsewhere. bind finds the three children by ID in the order boosted, front_space,
 * lightning_boost, and throws naming the first one it cannot find.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.brinetia.R;

public final class TitleBoostedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrinetiaBoldTextView boosted;

  /**
   * A Space only takes up room in the layout and draws nothing; it is still required, so its
   * absence makes bind throw.
   */
  @NonNull
  public final Space frontSpace;

  @NonNull
  public final ImageView lightningBoost;

  private TitleBoostedBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrinetiaBoldTextView boosted, @NonNull Space frontSpace,
      @NonNull ImageView lightningBoost) {
    this.rootView = rootView;
    this.boosted = boosted;
    this.frontSpace = frontSpace;
    this.lightningBoost = lightningBoost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBoostedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBoostedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and added only when attachToParent is true, in which
    // case parent must be non-null.
    View root = inflater.inflate(R.layout.title_boosted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBoostedBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup stores the ID that is missing and breaks here to the shared throw below
    // the block.
    missingId: {
      // Assigning to the declared type casts each found view, so a wrong type throws a
      // ClassCastException.
      BrinetiaBoldTextView boosted = ViewBindings.findChildViewById(rootView, R.id.boosted);
      if (boosted == null) {
        id = R.id.boosted;
        break missingId;
      }
      Space frontSpace = ViewBindings.findChildViewById(rootView, R.id.front_space);
      if (frontSpace == null) {
        id = R.id.front_space;
        break missingId;
      }
      ImageView lightningBoost = ViewBindings.findChildViewById(rootView, R.id.lightning_boost);
      if (lightningBoost == null) {
        id = R.id.lightning_boost;
        break missingId;
      }
      // The root must be a ConstraintLayout or this cast throws.
      return new TitleBoostedBinding((ConstraintLayout) rootView, boosted, frontSpace,
          lightningBoost);
    }
    // The message carries the resource name rather than the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
