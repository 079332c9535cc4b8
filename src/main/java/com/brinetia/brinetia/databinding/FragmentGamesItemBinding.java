/*
 * Gives typed access to the fragment_games_item layout. inflate builds the view tree and passes
 * its root to bind. bind looks up sixteen children by id, takes the root itself as the
 * gameItemCell view, and hands all of them to the private constructor. Every field is final and
 * non-null. A binding exists only if every lookup succeeded and the root is a ConstraintLayout.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class FragmentGamesItemBinding implements ViewBinding {
  /**
   * Refers to the same object as gameItemCell, so changes made through one are seen through the
   * other.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout catAndPxpMult;

  @NonNull
  public final ImageView gameItemBackground;

  @NonNull
  public final RelativeLayout gameItemBottomBlack;

  @NonNull
  public final BrinetiaBoldTextView gameItemCategory;

  /**
   * Never looked up by id: bind fills it from the root view. This is why its presence can never
   * cause the missing-view exception.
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
  public final ImageView gameItemPxpMult;

  @NonNull
  public final ShrinkableConstraintLayout gameItemShrink;

  @NonNull
  public final ImageView gameItemUnitMult;

  @NonNull
  public final ConstraintLayout imageContents;

  @NonNull
  public final ConstraintLayout nameAndUnitsMult;

  @NonNull
  public final BrinetiaBoldTextView pxpWord;

  @NonNull
  public final BrinetiaBoldTextView unitsWord;

  @NonNull
  public final RelativeLayout videoHolder;

  @NonNull
  public final ImageView videoLoader;

  /**
   * Only bind calls this constructor, so each argument has already been checked or cast. rootView
   * and gameItemCell receive the same instance.
   */
  private FragmentGamesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout catAndPxpMult, @NonNull ImageView gameItemBackground,
      @NonNull RelativeLayout gameItemBottomBlack,
      @NonNull BrinetiaBoldTextView gameItemCategory, @NonNull ConstraintLayout gameItemCell,
      @NonNull ImageView gameItemGradient, @NonNull BrinetiaTextView gameItemName,
      @NonNull BrinetiaBoldTextView gameItemNoPreview, @NonNull ImageView gameItemPxpMult,
      @NonNull ShrinkableConstraintLayout gameItemShrink, @NonNull ImageView gameItemUnitMult,
      @NonNull ConstraintLayout imageContents, @NonNull ConstraintLayout nameAndUnitsMult,
      @NonNull BrinetiaBoldTextView pxpWord, @NonNull BrinetiaBoldTextView unitsWord,
      @NonNull RelativeLayout videoHolder, @NonNull ImageView videoLoader) {
    this.rootView = rootView;
    this.catAndPxpMult = catAndPxpMult;
    this.gameItemBackground = gameItemBackground;
    this.gameItemBottomBlack = gameItemBottomBlack;
    this.gameItemCategory = gameItemCategory;
    this.gameItemCell = gameItemCell;
    this.gameItemGradient = gameItemGradient;
    this.gameItemName = gameItemName;
    this.gameItemNoPreview = gameItemNoPreview;
    this.gameItemPxpMult = gameItemPxpMult;
    this.gameItemShrink = gameItemShrink;
    this.gameItemUnitMult = gameItemUnitMult;
    this.imageContents = imageContents;
    this.nameAndUnitsMult = nameAndUnitsMult;
    this.pxpWord = pxpWord;
    this.unitsWord = unitsWord;
    this.videoHolder = videoHolder;
    this.videoLoader = videoLoader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGamesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment; the root then has no parent-based layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGamesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that the inflater returns the layout root rather than the
    // parent, which is the view bind expects. The parent still supplies layout parameters when it
    // is given.
    View root = inflater.inflate(R.layout.fragment_games_item, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGamesItemBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order. If cat_and_pxp_mult and game_item_background exist but
      // game_item_bottom_black does not, the loop stops with id set to
      // R.id.game_item_bottom_black, and later ids are never checked.
      id = R.id.cat_and_pxp_mult;
      // Finds the view among the root's descendants. If the view found is not a ConstraintLayout,
      // the assignment throws ClassCastException instead of taking the missing-id path.
      ConstraintLayout catAndPxpMult = ViewBindings.findChildViewById(rootView, id);
      if (catAndPxpMult == null) {
        break missingId;
      }

      id = R.id.game_item_background;
      ImageView gameItemBackground = ViewBindings.findChildViewById(rootView, id);
      if (gameItemBackground == null) {
        break missingId;
      }

      id = R.id.game_item_bottom_black;
      RelativeLayout gameItemBottomBlack = ViewBindings.findChildViewById(rootView, id);
      if (gameItemBottomBlack == null) {
        break missingId;
      }

      id = R.id.game_item_category;
      BrinetiaBoldTextView gameItemCategory = ViewBindings.findChildViewById(rootView, id);
      if (gameItemCategory == null) {
        break missingId;
      }

      // findChildViewById does not match the root itself, so the root is cast here instead of
      // being looked up. A root that is not a ConstraintLayout throws ClassCastException at this
      // point, after the first four lookups but before game_item_gradient is checked.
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

      id = R.id.game_item_pxp_mult;
      ImageView gameItemPxpMult = ViewBindings.findChildViewById(rootView, id);
      if (gameItemPxpMult == null) {
        break missingId;
      }

      id = R.id.game_item_shrink;
      ShrinkableConstraintLayout gameItemShrink = ViewBindings.findChildViewById(rootView, id);
      if (gameItemShrink == null) {
        break missingId;
      }

      id = R.id.game_item_unit_mult;
      ImageView gameItemUnitMult = ViewBindings.findChildViewById(rootView, id);
      if (gameItemUnitMult == null) {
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

      id = R.id.pxp_word;
      BrinetiaBoldTextView pxpWord = ViewBindings.findChildViewById(rootView, id);
      if (pxpWord == null) {
        break missingId;
      }

      id = R.id.units_word;
      BrinetiaBoldTextView unitsWord = ViewBindings.findChildViewById(rootView, id);
      if (unitsWord == null) {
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

      // Reached only after all sixteen lookups. The root is cast again, and the same object
      // becomes both rootView and gameItemCell.
      return new FragmentGamesItemBinding((ConstraintLayout) rootView, catAndPxpMult,
          gameItemBackground, gameItemBottomBlack, gameItemCategory, gameItemCell, gameItemGradient,
          gameItemName, gameItemNoPreview, gameItemPxpMult, gameItemShrink, gameItemUnitMult,
          imageContents, nameAndUnitsMult, pxpWord, unitsWord, videoHolder, videoLoader);
    }
    // Resolves the id recorded at the break into its "package:id/entry" name so the message names
    // the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws, never returns null. The message is the fixed prefix joined to that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
