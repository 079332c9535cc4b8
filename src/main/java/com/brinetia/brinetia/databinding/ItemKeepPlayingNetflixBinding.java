/*
 * Inflates or wraps the item_keep_playing_netflix layout and binds twelve child views of mixed
 * types, including a Space, a LinearLayout, two plain Views and custom progress and shrink views.
 * Both inflate overloads route through the three-argument form, which inflates unattached,
 * optionally adds the root to the parent and then calls bind. bind resolves each id beneath the
 * root in declaration order and stops at the first miss. On success it casts the root to
 * ConstraintLayout and passes all twelve views to the private constructor, so no public field of a
 * returned binding is null.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.drawable.progressBar.EndowedProgressBar;
import com.brinetia.brinetia.component.image.imageView.RoundCornerShrinkable;

public final class ItemKeepPlayingNetflixBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomBoosted;

  @NonNull
  public final ImageView chatDot;

  /**
   * Typed as Space, so whatever sits under R.id.corner in the layout must be a Space or the lookup
   * in bind throws ClassCastException.
   */
  @NonNull
  public final Space corner;

  @NonNull
  public final ImageView gameGradient;

  @NonNull
  public final BrinetiaBoldTextView gameLevel;

  @NonNull
  public final EndowedProgressBar gameProgress;

  @NonNull
  public final RoundCornerShrinkable gameShrink;

  /**
   * Declared as plain View, so any widget class under R.id.info_button satisfies bind; callers
   * needing button behaviour must cast themselves.
   */
  @NonNull
  public final View infoButton;

  /**
   * Also a plain View, matched by any view class under R.id.play_button.
   */
  @NonNull
  public final View playButton;

  @NonNull
  public final ImageView playSymbol;

  /**
   * A LinearLayout container; bind only checks that it exists and adds or reads no children.
   */
  @NonNull
  public final LinearLayout unitCircleHolder;

  @NonNull
  public final BrinetiaTextView unitsWord;

  private ItemKeepPlayingNetflixBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomBoosted, @NonNull ImageView chatDot, @NonNull Space corner,
      @NonNull ImageView gameGradient, @NonNull BrinetiaBoldTextView gameLevel,
      @NonNull EndowedProgressBar gameProgress, @NonNull RoundCornerShrinkable gameShrink,
      @NonNull View infoButton, @NonNull View playButton, @NonNull ImageView playSymbol,
      @NonNull LinearLayout unitCircleHolder, @NonNull BrinetiaTextView unitsWord) {
    this.rootView = rootView;
    this.bottomBoosted = bottomBoosted;
    this.chatDot = chatDot;
    this.corner = corner;
    this.gameGradient = gameGradient;
    this.gameLevel = gameLevel;
    this.gameProgress = gameProgress;
    this.gameShrink = gameShrink;
    this.infoButton = infoButton;
    this.playButton = playButton;
    this.playSymbol = playSymbol;
    this.unitCircleHolder = unitCircleHolder;
    this.unitsWord = unitsWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeepPlayingNetflixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeepPlayingNetflixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done by the branch below, which
    // calls addView on parent and therefore needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_keep_playing_netflix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeepPlayingNetflixBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.bottom_boosted;
      ImageView bottomBoosted = ViewBindings.findChildViewById(rootView, id);
      if (bottomBoosted == null) {
        break missingId;
      }

      id = R.id.chat_dot;
      ImageView chatDot = ViewBindings.findChildViewById(rootView, id);
      if (chatDot == null) {
        break missingId;
      }

      id = R.id.corner;
      Space corner = ViewBindings.findChildViewById(rootView, id);
      if (corner == null) {
        break missingId;
      }

      id = R.id.game_gradient;
      ImageView gameGradient = ViewBindings.findChildViewById(rootView, id);
      if (gameGradient == null) {
        break missingId;
      }

      id = R.id.game_level;
      BrinetiaBoldTextView gameLevel = ViewBindings.findChildViewById(rootView, id);
      if (gameLevel == null) {
        break missingId;
      }

      id = R.id.game_progress;
      // A custom class from the app's component package; the assignment casts the found view, so
      // the layout must declare exactly this type or a subclass under R.id.game_progress.
      EndowedProgressBar gameProgress = ViewBindings.findChildViewById(rootView, id);
      if (gameProgress == null) {
        break missingId;
      }

      id = R.id.game_shrink;
      RoundCornerShrinkable gameShrink = ViewBindings.findChildViewById(rootView, id);
      if (gameShrink == null) {
        break missingId;
      }

      id = R.id.info_button;
      View infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.play_button;
      View playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.play_symbol;
      ImageView playSymbol = ViewBindings.findChildViewById(rootView, id);
      if (playSymbol == null) {
        break missingId;
      }

      id = R.id.unit_circle_holder;
      LinearLayout unitCircleHolder = ViewBindings.findChildViewById(rootView, id);
      if (unitCircleHolder == null) {
        break missingId;
      }

      id = R.id.units_word;
      BrinetiaTextView unitsWord = ViewBindings.findChildViewById(rootView, id);
      if (unitsWord == null) {
        break missingId;
      }

      // Parameter order must match the constructor exactly. Five ImageViews and two plain Views
      // share types, so swapping bottomBoosted with chatDot or infoButton with playButton would
      // compile yet bind fields to the wrong views.
      return new ItemKeepPlayingNetflixBinding((ConstraintLayout) rootView, bottomBoosted, chatDot,
          corner, gameGradient, gameLevel, gameProgress, gameShrink, infoButton, playButton,
          playSymbol, unitCircleHolder, unitsWord);
    }
    // Reached only by a break, with id still holding the failed lookup; if chat_dot and units_word
    // are both missing, the message names chat_dot, because it is checked second and units_word
    // last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
