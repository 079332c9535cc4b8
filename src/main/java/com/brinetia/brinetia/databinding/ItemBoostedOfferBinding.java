/*
 * Wraps one inflated item_boosted_offer layout, holding typed references to its root
 * ConstraintLayout and eighteen public view fields, so callers read fields instead of searching
 * the tree. Control enters through either inflate method or directly through bind. inflate builds
 * the view tree from the layout resource, optionally adds it to a parent, and hands the root to
 * bind. bind looks up each required child by id in a fixed order, passes them all to the private
 * constructor, and throws if any lookup returns null. The resulting object only stores references
 * and keeps no other state.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout;

public final class ItemBoostedOfferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout catAndUnitsMult;

  @NonNull
  public final BrinetiaBoldTextView endsIn;

  @NonNull
  public final ImageView gameItemBackground;

  @NonNull
  public final ConstraintLayout gameItemBottomBlack;

  @NonNull
  public final BrinetiaBoldTextView gameItemCategory;

  /**
   * Not looked up by id: bind assigns the root view itself, so this is the same object as rootView
   * and getRoot().
   */
  @NonNull
  public final ConstraintLayout gameItemCell;

  @NonNull
  public final ImageView gameItemGradient;

  @NonNull
  public final BrinetiaTextView gameItemName;

  @NonNull
  public final BrinetiaBoldTextView gameItemNoPreview;

  @NonNull
  public final ShrinkableConstraintLayout gameItemShrink;

  @NonNull
  public final ConstraintLayout imageContents;

  @NonNull
  public final ConstraintLayout nameAndUnitsMult;

  @NonNull
  public final LinearLayout unitCircleHolder;

  @NonNull
  public final LinearLayout unitCrossedCircleHolder;

  @NonNull
  public final BrinetiaBoldTextView unitsWord;

  @NonNull
  public final BrinetiaBoldTextView unitsWordCrossed;

  @NonNull
  public final RelativeLayout videoHolder;

  @NonNull
  public final ImageView videoLoader;

  /**
   * Private so instances come only from bind, which has already rejected every null lookup before
   * calling it.
   */
  private ItemBoostedOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout catAndUnitsMult, @NonNull BrinetiaBoldTextView endsIn,
      @NonNull ImageView gameItemBackground, @NonNull ConstraintLayout gameItemBottomBlack,
      @NonNull BrinetiaBoldTextView gameItemCategory, @NonNull ConstraintLayout gameItemCell,
      @NonNull ImageView gameItemGradient, @NonNull BrinetiaTextView gameItemName,
      @NonNull BrinetiaBoldTextView gameItemNoPreview,
      @NonNull ShrinkableConstraintLayout gameItemShrink, @NonNull ConstraintLayout imageContents,
      @NonNull ConstraintLayout nameAndUnitsMult, @NonNull LinearLayout unitCircleHolder,
      @NonNull LinearLayout unitCrossedCircleHolder, @NonNull BrinetiaBoldTextView unitsWord,
      @NonNull BrinetiaBoldTextView unitsWordCrossed, @NonNull RelativeLayout videoHolder,
      @NonNull ImageView videoLoader) {
    this.rootView = rootView;
    this.catAndUnitsMult = catAndUnitsMult;
    this.endsIn = endsIn;
    this.gameItemBackground = gameItemBackground;
    this.gameItemBottomBlack = gameItemBottomBlack;
    this.gameItemCategory = gameItemCategory;
    this.gameItemCell = gameItemCell;
    this.gameItemGradient = gameItemGradient;
    this.gameItemName = gameItemName;
    this.gameItemNoPreview = gameItemNoPreview;
    this.gameItemShrink = gameItemShrink;
    this.imageContents = imageContents;
    this.nameAndUnitsMult = nameAndUnitsMult;
    this.unitCircleHolder = unitCircleHolder;
    this.unitCrossedCircleHolder = unitCrossedCircleHolder;
    this.unitsWord = unitsWord;
    this.unitsWordCrossed = unitsWordCrossed;
    this.videoHolder = videoHolder;
    this.videoLoader = videoLoader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached item by delegating with a null parent and attachToParent false, so the root
   * is not added to any view group and no parent-dependent layout parameters are generated for it.
   */
  @NonNull
  public static ItemBoostedOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoostedOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout parameters for the
    // root. Attaching is done by hand below, because with attachToRoot true the inflater returns
    // the parent instead of the item root, and bind needs the item root.
    View root = inflater.inflate(R.layout.item_boosted_offer, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView, so callers
    // passing true must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoostedOfferBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set for the error below.
    int id;
    // Lookups run in field order and stop at the first null, so only the first missing view is
    // reported. For example, if both ends_in and video_loader were absent, id would hold
    // R.id.ends_in when the block exits.
    missingId: {
      id = R.id.cat_and_units_mult;
      ConstraintLayout catAndUnitsMult = ViewBindings.findChildViewById(rootView, id);
      if (catAndUnitsMult == null) {
        break missingId;
      }

      id = R.id.ends_in;
      BrinetiaBoldTextView endsIn = ViewBindings.findChildViewById(rootView, id);
      if (endsIn == null) {
        break missingId;
      }

      id = R.id.game_item_background;
      ImageView gameItemBackground = ViewBindings.findChildViewById(rootView, id);
      if (gameItemBackground == null) {
        break missingId;
      }

      id = R.id.game_item_bottom_black;
      ConstraintLayout gameItemBottomBlack = ViewBindings.findChildViewById(rootView, id);
      if (gameItemBottomBlack == null) {
        break missingId;
      }

      id = R.id.game_item_category;
      BrinetiaBoldTextView gameItemCategory = ViewBindings.findChildViewById(rootView, id);
      if (gameItemCategory == null) {
        break missingId;
      }

      // Cast rather than searched because the cell is the root itself; findChildViewById searches
      // only below the root and would not return it.
      ConstraintLayout gameItemCell = (ConstraintLayout) rootView;

      id = R.id.game_item_gradient;
      ImageView gameItemGradient = ViewBindings.findChildViewById(rootView, id);
      if (gameItemGradient == null) {
        break missingId;
      }

      id = R.id.game_item_name;
      BrinetiaTextView gameItemName = ViewBindings.findChildViewById(rootView, id);
      if (gameItemName == null) {
        break missingId;
      }

      id = R.id.game_item_no_preview;
      BrinetiaBoldTextView gameItemNoPreview = ViewBindings.findChildViewById(rootView, id);
      if (gameItemNoPreview == null) {
        break missingId;
      }

      id = R.id.game_item_shrink;
      ShrinkableConstraintLayout gameItemShrink = ViewBindings.findChildViewById(rootView, id);
      if (gameItemShrink == null) {
        break missingId;
      }

      id = R.id.image_contents;
      ConstraintLayout imageContents = ViewBindings.findChildViewById(rootView, id);
      if (imageContents == null) {
        break missingId;
      }

      id = R.id.name_and_units_mult;
      ConstraintLayout nameAndUnitsMult = ViewBindings.findChildViewById(rootView, id);
      if (nameAndUnitsMult == null) {
        break missingId;
      }

      id = R.id.unit_circle_holder;
      LinearLayout unitCircleHolder = ViewBindings.findChildViewById(rootView, id);
      if (unitCircleHolder == null) {
        break missingId;
      }

      id = R.id.unit_crossed_circle_holder;
      LinearLayout unitCrossedCircleHolder = ViewBindings.findChildViewById(rootView, id);
      if (unitCrossedCircleHolder == null) {
        break missingId;
      }

      id = R.id.units_word;
      BrinetiaBoldTextView unitsWord = ViewBindings.findChildViewById(rootView, id);
      if (unitsWord == null) {
        break missingId;
      }

      id = R.id.units_word_crossed;
      BrinetiaBoldTextView unitsWordCrossed = ViewBindings.findChildViewById(rootView, id);
      if (unitsWordCrossed == null) {
        break missingId;
      }

      id = R.id.video_holder;
      RelativeLayout videoHolder = ViewBindings.findChildViewById(rootView, id);
      if (videoHolder == null) {
        break missingId;
      }

      id = R.id.video_loader;
      ImageView videoLoader = ViewBindings.findChildViewById(rootView, id);
      if (videoLoader == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The root is cast a second time for the
      // rootView parameter, giving the same object as gameItemCell.
      return new ItemBoostedOfferBinding((ConstraintLayout) rootView, catAndUnitsMult, endsIn,
          gameItemBackground, gameItemBottomBlack, gameItemCategory, gameItemCell,
          gameItemGradient, gameItemName, gameItemNoPreview, gameItemShrink, imageContents,
          nameAndUnitsMult, unitCircleHolder, unitCrossedCircleHolder, unitsWord, unitsWordCrossed,
          videoHolder, videoLoader);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view instead of a bare number. Because NullPointerException is unchecked,
    // callers need no throws clause.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
