/*
 * Gives typed access to the five children of the item_bonus_social layout, each looked up once by
 * id and kept in a final field. Callers get an instance from either inflate overload or, for a
 * view that is already inflated, from bind directly. Every route ends in bind. bind either returns
 * a fully populated binding or throws an exception naming the absent view.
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

import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout;

public final class ItemBonusSocialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShrinkableConstraintLayout bonusSocial;

  @NonNull
  public final ImageView completionTick;

  @NonNull
  public final ImageView socialImage;

  @NonNull
  public final BrinetiaBoldTextView socialSubtitle;

  @NonNull
  public final BrinetiaBoldTextView socialTitle;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after all five
   * lookups have returned views.
   */
  private ItemBonusSocialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShrinkableConstraintLayout bonusSocial, @NonNull ImageView completionTick,
      @NonNull ImageView socialImage, @NonNull BrinetiaBoldTextView socialSubtitle,
      @NonNull BrinetiaBoldTextView socialTitle) {
    this.rootView = rootView;
    this.bonusSocial = bonusSocial;
    this.completionTick = completionTick;
    this.socialImage = socialImage;
    this.socialSubtitle = socialSubtitle;
    this.socialTitle = socialTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBonusSocialBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an item with no parent, so there is nothing to resolve layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBonusSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the item's own root. With true it
    // would return the parent, and bind would search that instead.
    View root = inflater.inflate(R.layout.item_bonus_social, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation. A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBonusSocialBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The checks run bonus_social, completion_tick, social_image, social_subtitle and social_title
    // in that order, and the first null exits the block.
    missingId: {
      id = R.id.bonus_social;
      ShrinkableConstraintLayout bonusSocial = ViewBindings.findChildViewById(rootView, id);
      if (bonusSocial == null) {
        break missingId;
      }

      id = R.id.completion_tick;
      ImageView completionTick = ViewBindings.findChildViewById(rootView, id);
      if (completionTick == null) {
        break missingId;
      }

      id = R.id.social_image;
      ImageView socialImage = ViewBindings.findChildViewById(rootView, id);
      if (socialImage == null) {
        break missingId;
      }

      id = R.id.social_subtitle;
      BrinetiaBoldTextView socialSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (socialSubtitle == null) {
        break missingId;
      }

      id = R.id.social_title;
      BrinetiaBoldTextView socialTitle = ViewBindings.findChildViewById(rootView, id);
      if (socialTitle == null) {
        break missingId;
      }

      // Reached only when every one of the five lookups found a view.
      return new ItemBonusSocialBinding((ConstraintLayout) rootView, bonusSocial, completionTick,
          socialImage, socialSubtitle, socialTitle);
    }
    // id still holds the id of the lookup that failed, for example R.id.social_image if that was
    // the first one missing. getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
