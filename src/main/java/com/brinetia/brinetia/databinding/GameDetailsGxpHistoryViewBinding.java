/*
 * Binds the game_details_gxp_history_view layout, whose root must be a ConstraintLayout holding 32
 * required child views with ids. inflate builds the tree from the layout resource and may attach
 * it to a parent. bind then resolves every child in a fixed order and passes them all to the
 * private constructor, which stores them in final fields. Callers use those fields to reach each
 * child directly and getRoot for the whole tree. If any id is absent, bind throws before
 * constructing anything, naming the first missing id.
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

import com.airbnb.lottie.LottieAnimationView;
import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.drawable.progressBar.EndowedProgressBar;
import com.brinetia.brinetia.component.image.imageView.RoundCornerShrinkable;
import com.brinetia.brinetia.component.image.imageView.RoundCornerView;
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout;

public final class GameDetailsGxpHistoryViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View blackBackground;

  @NonNull
  public final ImageView easterEgg;

  /**
   * Typed as Lottie's LottieAnimationView, so the layout must declare that class or a subclass at
   * easterEggAnimation, or bind fails with ClassCastException.
   */
  @NonNull
  public final LottieAnimationView easterEggAnimation;

  @NonNull
  public final ImageView easterEggCollected;

  @NonNull
  public final ImageView gameDetailsGradient;

  /**
   * EndowedProgressBar, like RoundCornerView, ShrinkableConstraintLayout and RoundCornerShrinkable
   * below, comes from the component packages imported above. The layout must use that class or a
   * subclass at the matching id, or the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final EndowedProgressBar gameDetailsProgressBar;

  @NonNull
  public final View gameDetailsVideoButton;

  @NonNull
  public final RoundCornerView gameImage;

  @NonNull
  public final BrinetiaTextView gameProgressLeft;

  @NonNull
  public final BrinetiaTextView gameProgressRight;

  @NonNull
  public final BrinetiaBoldTextView gameTitle;

  @NonNull
  public final BrinetiaTextView gxpDesc;

  @NonNull
  public final View gxpHistoryEndLine;

  @NonNull
  public final ImageView gxpHistoryImage;

  @NonNull
  public final ConstraintLayout gxpHistorySection;

  @NonNull
  public final ShrinkableConstraintLayout gxpHistoryShrink;

  @NonNull
  public final View gxpHistoryStartLine;

  @NonNull
  public final BrinetiaTextView levelTitle;

  @NonNull
  public final BrinetiaTextView loyaltyUnitsDesc;

  @NonNull
  public final View loyaltyUnitsEndLine;

  @NonNull
  public final ImageView loyaltyUnitsImage;

  @NonNull
  public final ImageView loyaltyUnitsMask;

  @NonNull
  public final ImageView loyaltyUnitsMoreArrow;

  @NonNull
  public final ConstraintLayout loyaltyUnitsSection;

  @NonNull
  public final ShrinkableConstraintLayout loyaltyUnitsShrink;

  @NonNull
  public final ConstraintLayout loyaltyUnitsText;

  @NonNull
  public final BrinetiaTextView loyaltyUnitsTitle;

  @NonNull
  public final ImageView mask;

  @NonNull
  public final ImageView moreArrow;

  @NonNull
  public final ImageView muteButton;

  @NonNull
  public final RoundCornerShrinkable roundGameIcon;

  @NonNull
  public final ConstraintLayout unitsSection;

  /**
   * Takes the root plus 32 children, all passed positionally. Adding, removing or reordering a
   * view means changing these parameters, the assignments and the constructor call in bind
   * together.
   */
  private GameDetailsGxpHistoryViewBinding(@NonNull ConstraintLayout root,
      @NonNull View blackBackground, @NonNull ImageView easterEgg,
      @NonNull LottieAnimationView easterEggAnimation, @NonNull ImageView easterEggCollected,
      @NonNull ImageView gameDetailsGradient, @NonNull EndowedProgressBar gameDetailsProgressBar,
      @NonNull View gameDetailsVideoButton, @NonNull RoundCornerView gameImage,
      @NonNull BrinetiaTextView gameProgressLeft, @NonNull BrinetiaTextView gameProgressRight,
      @NonNull BrinetiaBoldTextView gameTitle, @NonNull BrinetiaTextView gxpDesc,
      @NonNull View gxpHistoryEndLine, @NonNull ImageView gxpHistoryImage,
      @NonNull ConstraintLayout gxpHistorySection,
      @NonNull ShrinkableConstraintLayout gxpHistoryShrink, @NonNull View gxpHistoryStartLine,
      @NonNull BrinetiaTextView levelTitle, @NonNull BrinetiaTextView loyaltyUnitsDesc,
      @NonNull View loyaltyUnitsEndLine, @NonNull ImageView loyaltyUnitsImage,
      @NonNull ImageView loyaltyUnitsMask, @NonNull ImageView loyaltyUnitsMoreArrow,
      @NonNull ConstraintLayout loyaltyUnitsSection,
      @NonNull ShrinkableConstraintLayout loyaltyUnitsShrink,
      @NonNull ConstraintLayout loyaltyUnitsText, @NonNull BrinetiaTextView loyaltyUnitsTitle,
      @NonNull ImageView mask, @NonNull ImageView moreArrow, @NonNull ImageView muteButton,
      @NonNull RoundCornerShrinkable roundGameIcon, @NonNull ConstraintLayout unitsSection) {
    this.root = root;
    this.blackBackground = blackBackground;
    this.easterEgg = easterEgg;
    this.easterEggAnimation = easterEggAnimation;
    this.easterEggCollected = easterEggCollected;
    this.gameDetailsGradient = gameDetailsGradient;
    this.gameDetailsProgressBar = gameDetailsProgressBar;
    this.gameDetailsVideoButton = gameDetailsVideoButton;
    this.gameImage = gameImage;
    this.gameProgressLeft = gameProgressLeft;
    this.gameProgressRight = gameProgressRight;
    this.gameTitle = gameTitle;
    this.gxpDesc = gxpDesc;
    this.gxpHistoryEndLine = gxpHistoryEndLine;
    this.gxpHistoryImage = gxpHistoryImage;
    this.gxpHistorySection = gxpHistorySection;
    this.gxpHistoryShrink = gxpHistoryShrink;
    this.gxpHistoryStartLine = gxpHistoryStartLine;
    this.levelTitle = levelTitle;
    this.loyaltyUnitsDesc = loyaltyUnitsDesc;
    this.loyaltyUnitsEndLine = loyaltyUnitsEndLine;
    this.loyaltyUnitsImage = loyaltyUnitsImage;
    this.loyaltyUnitsMask = loyaltyUnitsMask;
    this.loyaltyUnitsMoreArrow = loyaltyUnitsMoreArrow;
    this.loyaltyUnitsSection = loyaltyUnitsSection;
    this.loyaltyUnitsShrink = loyaltyUnitsShrink;
    this.loyaltyUnitsText = loyaltyUnitsText;
    this.loyaltyUnitsTitle = loyaltyUnitsTitle;
    this.mask = mask;
    this.moreArrow = moreArrow;
    this.muteButton = muteButton;
    this.roundGameIcon = roundGameIcon;
    this.unitsSection = unitsSection;
  }

  /**
   * Returns the top of the tree, the view bind received, not any of the 32 children.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GameDetailsGxpHistoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and the layout params from its layout file are not
    // applied, so the caller adds it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDetailsGxpHistoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false because inflating with attach true would return the parent instead of
    // the new root, and bind would then search the wrong view. Adding it by hand afterwards
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.game_details_gxp_history_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated root whether or not it was attached.
    return bind(root);
  }

  /**
   * Resolves the 32 ids one by one beneath rootView and returns a binding only if all are found.
   * rootView itself is never null-checked and must be a ConstraintLayout.
   */
  @NonNull
  public static GameDetailsGxpHistoryViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Labeled block: any break skips the return and lands on the message-building lines below,
    // with id holding the failing lookup's id.
    missingId: {
      id = R.id.black_background;
      // findChildViewById searches the views below rootView, not rootView itself, so every id
      // listed here must sit on a descendant.
      View blackBackground = ViewBindings.findChildViewById(rootView, id);
      if (blackBackground == null) {
        break missingId;
      }

      // easterEgg, easterEggAnimation, easterEggCollected and muteButton are camelCase ids, unlike
      // most here. Renaming any id in the layout removes its R.id constant and breaks this
      // reference at build time.
      id = R.id.easterEgg;
      ImageView easterEgg = ViewBindings.findChildViewById(rootView, id);
      if (easterEgg == null) {
        break missingId;
      }

      id = R.id.easterEggAnimation;
      LottieAnimationView easterEggAnimation = ViewBindings.findChildViewById(rootView, id);
      if (easterEggAnimation == null) {
        break missingId;
      }

      id = R.id.easterEggCollected;
      ImageView easterEggCollected = ViewBindings.findChildViewById(rootView, id);
      if (easterEggCollected == null) {
        break missingId;
      }

      id = R.id.game_details_gradient;
      ImageView gameDetailsGradient = ViewBindings.findChildViewById(rootView, id);
      if (gameDetailsGradient == null) {
        break missingId;
      }

      id = R.id.game_details_progress_bar;
      EndowedProgressBar gameDetailsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (gameDetailsProgressBar == null) {
        break missingId;
      }

      id = R.id.game_details_video_button;
      View gameDetailsVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (gameDetailsVideoButton == null) {
        break missingId;
      }

      id = R.id.game_image;
      // If the view at game_image is not a RoundCornerView, this typed assignment throws
      // ClassCastException before the null check runs.
      RoundCornerView gameImage = ViewBindings.findChildViewById(rootView, id);
      if (gameImage == null) {
        break missingId;
      }

      id = R.id.game_progress_left;
      BrinetiaTextView gameProgressLeft = ViewBindings.findChildViewById(rootView, id);
      if (gameProgressLeft == null) {
        break missingId;
      }

      id = R.id.game_progress_right;
      BrinetiaTextView gameProgressRight = ViewBindings.findChildViewById(rootView, id);
      if (gameProgressRight == null) {
        break missingId;
      }

      id = R.id.game_title;
      BrinetiaBoldTextView gameTitle = ViewBindings.findChildViewById(rootView, id);
      if (gameTitle == null) {
        break missingId;
      }

      id = R.id.gxp_desc;
      BrinetiaTextView gxpDesc = ViewBindings.findChildViewById(rootView, id);
      if (gxpDesc == null) {
        break missingId;
      }

      id = R.id.gxp_history_end_line;
      View gxpHistoryEndLine = ViewBindings.findChildViewById(rootView, id);
      if (gxpHistoryEndLine == null) {
        break missingId;
      }

      id = R.id.gxp_history_image;
      ImageView gxpHistoryImage = ViewBindings.findChildViewById(rootView, id);
      if (gxpHistoryImage == null) {
        break missingId;
      }

      id = R.id.gxp_history_section;
      ConstraintLayout gxpHistorySection = ViewBindings.findChildViewById(rootView, id);
      if (gxpHistorySection == null) {
        break missingId;
      }

      id = R.id.gxp_history_shrink;
      // Both shrink containers (gxp_history_shrink here and loyalty_units_shrink later) must be
      // ShrinkableConstraintLayout instances in the layout for these assignments to succeed.
      ShrinkableConstraintLayout gxpHistoryShrink = ViewBindings.findChildViewById(rootView, id);
      if (gxpHistoryShrink == null) {
        break missingId;
      }

      id = R.id.gxp_history_start_line;
      View gxpHistoryStartLine = ViewBindings.findChildViewById(rootView, id);
      if (gxpHistoryStartLine == null) {
        break missingId;
      }

      id = R.id.level_title;
      BrinetiaTextView levelTitle = ViewBindings.findChildViewById(rootView, id);
      if (levelTitle == null) {
        break missingId;
      }

      id = R.id.loyalty_units_desc;
      BrinetiaTextView loyaltyUnitsDesc = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyUnitsDesc == null) {
        break missingId;
      }

      id = R.id.loyalty_units_end_line;
      View loyaltyUnitsEndLine = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyUnitsEndLine == null) {
        break missingId;
      }

      id = R.id.loyalty_units_image;
      ImageView loyaltyUnitsImage = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyUnitsImage == null) {
        break missingId;
      }

      id = R.id.loyalty_units_mask;
      ImageView loyaltyUnitsMask = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyUnitsMask == null) {
        break missingId;
      }

      id = R.id.loyalty_units_more_arrow;
      ImageView loyaltyUnitsMoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyUnitsMoreArrow == null) {
        break missingId;
      }

      id = R.id.loyalty_units_section;
      ConstraintLayout loyaltyUnitsSection = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyUnitsSection == null) {
        break missingId;
      }

      id = R.id.loyalty_units_shrink;
      ShrinkableConstraintLayout loyaltyUnitsShrink = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyUnitsShrink == null) {
        break missingId;
      }

      id = R.id.loyalty_units_text;
      ConstraintLayout loyaltyUnitsText = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyUnitsText == null) {
        break missingId;
      }

      id = R.id.loyalty_units_title;
      BrinetiaTextView loyaltyUnitsTitle = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyUnitsTitle == null) {
        break missingId;
      }

      // mask and loyalty_units_mask are separate ids, as are more_arrow and
      // loyalty_units_more_arrow, so each pair resolves to two distinct views.
      id = R.id.mask;
      ImageView mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.more_arrow;
      ImageView moreArrow = ViewBindings.findChildViewById(rootView, id);
      if (moreArrow == null) {
        break missingId;
      }

      id = R.id.muteButton;
      ImageView muteButton = ViewBindings.findChildViewById(rootView, id);
      if (muteButton == null) {
        break missingId;
      }

      id = R.id.round_game_icon;
      RoundCornerShrinkable roundGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (roundGameIcon == null) {
        break missingId;
      }

      id = R.id.units_section;
      ConstraintLayout unitsSection = ViewBindings.findChildViewById(rootView, id);
      if (unitsSection == null) {
        break missingId;
      }

      // Runs only after all 32 lookups succeeded. The argument order must match the constructor's
      // parameter order, and the cast needs the layout root to be a ConstraintLayout.
      return new GameDetailsGxpHistoryViewBinding((ConstraintLayout) rootView, blackBackground,
          easterEgg, easterEggAnimation, easterEggCollected, gameDetailsGradient,
          gameDetailsProgressBar, gameDetailsVideoButton, gameImage, gameProgressLeft,
          gameProgressRight, gameTitle, gxpDesc, gxpHistoryEndLine, gxpHistoryImage,
          gxpHistorySection, gxpHistoryShrink, gxpHistoryStartLine, levelTitle, loyaltyUnitsDesc,
          loyaltyUnitsEndLine, loyaltyUnitsImage, loyaltyUnitsMask, loyaltyUnitsMoreArrow,
          loyaltyUnitsSection, loyaltyUnitsShrink, loyaltyUnitsText, loyaltyUnitsTitle, mask,
          moreArrow, muteButton, roundGameIcon, unitsSection);
    }
    // Worked case: if loyalty_units_text is missing, the lookups stop right after
    // loyalty_units_shrink and id equals R.id.loyalty_units_text. getResourceName then yields its
    // full package:id/loyalty_units_text name for the message, and later ids such as mask are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException means callers declare nothing, and an incomplete layout
    // fails at bind time rather than when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
