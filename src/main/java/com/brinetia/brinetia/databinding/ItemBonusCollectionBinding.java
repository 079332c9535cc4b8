/*
 * Binds the item_bonus_collection layout's RecyclerView, bold title text and Space to typed fields
 * under a ConstraintLayout root. inflate inflates the layout and delegates to bind, which looks up
 * the three children by id in field order. It returns a binding only if all three are present;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.brinetia.R;

public final class ItemBonusCollectionBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which is typed as ConstraintLayout to match the cast in
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bonusCollection;

  @NonNull
  public final BrinetiaBoldTextView bonusTitle;

  @NonNull
  public final Space space;

  private ItemBonusCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bonusCollection, @NonNull BrinetiaBoldTextView bonusTitle,
      @NonNull Space space) {
    this.rootView = rootView;
    this.bonusCollection = bonusCollection;
    this.bonusTitle = bonusTitle;
    this.space = space;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBonusCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBonusCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; parent is used for the root's layout params. Attaching
    // is left to the addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_bonus_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBonusCollectionBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each miss breaks to the throw with id set to the view that was not found. For example, a
    // layout missing only space passes the first two lookups and fails naming space.
    missingId: {
      id = R.id.bonus_collection;
      RecyclerView bonusCollection = ViewBindings.findChildViewById(rootView, id);
      if (bonusCollection == null) {
        break missingId;
      }

      id = R.id.bonus_title;
      BrinetiaBoldTextView bonusTitle = ViewBindings.findChildViewById(rootView, id);
      if (bonusTitle == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemBonusCollectionBinding((ConstraintLayout) rootView, bonusCollection,
          bonusTitle, space);
    }
    // getResourceName gives the id's package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
