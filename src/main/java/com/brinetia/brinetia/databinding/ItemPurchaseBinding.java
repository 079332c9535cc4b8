/*
 * Gives typed access to the views of the item_purchase layout, so callers can reach them without
 * repeated lookups. Either inflate overload builds the view tree and passes its root to bind. bind
 * can also wrap a tree that is already inflated: it looks up seven required children by id and
 * hands them, with the root, to the private constructor. The references are final, so each binding
 * stays tied to the one tree it was built from.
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
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout;

public final class ItemPurchaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShrinkableConstraintLayout contents;

  @NonNull
  public final ImageView detailsButton;

  @NonNull
  public final BrinetiaTextView purchaseInfo;

  @NonNull
  public final BrinetiaTextView purchaseTime;

  @NonNull
  public final ImageView rewardBackground;

  @NonNull
  public final ImageView rewardImage;

  @NonNull
  public final BrinetiaTextView rewardTitle;

  private ItemPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShrinkableConstraintLayout contents, @NonNull ImageView detailsButton,
      @NonNull BrinetiaTextView purchaseInfo, @NonNull BrinetiaTextView purchaseTime,
      @NonNull ImageView rewardBackground, @NonNull ImageView rewardImage,
      @NonNull BrinetiaTextView rewardTitle) {
    this.rootView = rootView;
    this.contents = contents;
    this.detailsButton = detailsButton;
    this.purchaseInfo = purchaseInfo;
    this.purchaseTime = purchaseTime;
    this.rewardBackground = rewardBackground;
    this.rewardImage = rewardImage;
    this.rewardTitle = rewardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so the root's layout params are resolved against
    // it. Attaching is done separately below, so attachToParent set to true with a null parent
    // fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the first view that could not be
    // found.
    int id;
    // Any lookup that returns null leaves this labeled block early and skips the constructor. The
    // checks run in field order, so if both contents and details_button are absent, the error
    // names contents.
    missingId: {
      id = R.id.contents;
      ShrinkableConstraintLayout contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.details_button;
      ImageView detailsButton = ViewBindings.findChildViewById(rootView, id);
      if (detailsButton == null) {
        break missingId;
      }

      id = R.id.purchase_info;
      BrinetiaTextView purchaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (purchaseInfo == null) {
        break missingId;
      }

      id = R.id.purchase_time;
      BrinetiaTextView purchaseTime = ViewBindings.findChildViewById(rootView, id);
      if (purchaseTime == null) {
        break missingId;
      }

      id = R.id.reward_background;
      ImageView rewardBackground = ViewBindings.findChildViewById(rootView, id);
      if (rewardBackground == null) {
        break missingId;
      }

      id = R.id.reward_image;
      ImageView rewardImage = ViewBindings.findChildViewById(rootView, id);
      if (rewardImage == null) {
        break missingId;
      }

      id = R.id.reward_title;
      BrinetiaTextView rewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (rewardTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even after every child was found.
      return new ItemPurchaseBinding((ConstraintLayout) rootView, contents, detailsButton,
          purchaseInfo, purchaseTime, rewardBackground, rewardImage, rewardTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
