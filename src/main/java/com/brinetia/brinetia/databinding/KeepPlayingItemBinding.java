/*
 * Holds typed references to the views of the keep_playing_item layout, so callers can reach each
 * view without doing their own id lookups. Either inflate method inflates that layout and passes
 * the root to bind. bind resolves every required child by id and then builds the instance; it can
 * also be called on a view that was inflated elsewhere. Every field is final and set once by the
 * private constructor. Any absent child makes bind throw before an instance exists, so a returned
 * binding never holds a null field.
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
import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.drawable.progressBar.EndowedProgressBar;
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout;

public final class KeepPlayingItemBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind sets it from the same view it uses for
   * keepPlayingCell, so the two fields hold one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chatBubble;

  @NonNull
  public final ImageView chatBubbleDot;

  @NonNull
  public final Space dotSpace;

  @NonNull
  public final ImageView keepPlayingBackground;

  @NonNull
  public final ShrinkableConstraintLayout keepPlayingCard;

  /**
   * Not found by id: bind fills it with the root view itself, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout keepPlayingCell;

  @NonNull
  public final ImageView keepPlayingGradient;

  @NonNull
  public final BrinetiaTextView keepPlayingInfo;

  @NonNull
  public final View keepPlayingInfoButton;

  @NonNull
  public final BrinetiaTextView keepPlayingLevel;

  @NonNull
  public final BrinetiaTextView keepPlayingName;

  @NonNull
  public final View keepPlayingPlayButton;

  @NonNull
  public final BrinetiaBoldTextView keepPlayingPlayGame;

  @NonNull
  public final ImageView keepPlayingPlaySymbol;

  @NonNull
  public final EndowedProgressBar keepPlayingProgress;

  @NonNull
  public final ImageView lightningBoost;

  @NonNull
  public final ConstraintLayout symbolGroup;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private KeepPlayingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chatBubble, @NonNull ImageView chatBubbleDot, @NonNull Space dotSpace,
      @NonNull ImageView keepPlayingBackground,
      @NonNull ShrinkableConstraintLayout keepPlayingCard, @NonNull ConstraintLayout keepPlayingCell,
      @NonNull ImageView keepPlayingGradient, @NonNull BrinetiaTextView keepPlayingInfo,
      @NonNull View keepPlayingInfoButton, @NonNull BrinetiaTextView keepPlayingLevel,
      @NonNull BrinetiaTextView keepPlayingName, @NonNull View keepPlayingPlayButton,
      @NonNull BrinetiaBoldTextView keepPlayingPlayGame, @NonNull ImageView keepPlayingPlaySymbol,
      @NonNull EndowedProgressBar keepPlayingProgress, @NonNull ImageView lightningBoost,
      @NonNull ConstraintLayout symbolGroup) {
    this.rootView = rootView;
    this.chatBubble = chatBubble;
    this.chatBubbleDot = chatBubbleDot;
    this.dotSpace = dotSpace;
    this.keepPlayingBackground = keepPlayingBackground;
    this.keepPlayingCard = keepPlayingCard;
    this.keepPlayingCell = keepPlayingCell;
    this.keepPlayingGradient = keepPlayingGradient;
    this.keepPlayingInfo = keepPlayingInfo;
    this.keepPlayingInfoButton = keepPlayingInfoButton;
    this.keepPlayingLevel = keepPlayingLevel;
    this.keepPlayingName = keepPlayingName;
    this.keepPlayingPlayButton = keepPlayingPlayButton;
    this.keepPlayingPlayGame = keepPlayingPlayGame;
    this.keepPlayingPlaySymbol = keepPlayingPlaySymbol;
    this.keepPlayingProgress = keepPlayingProgress;
    this.lightningBoost = lightningBoost;
    this.symbolGroup = symbolGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeepPlayingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root gets no layout parameters from a container
    // and the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeepPlayingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that inflation can build fitting layout parameters, but attaching is
    // kept false. That way the returned view is the layout's own root rather than the parent, and
    // it is added below only when requested.
    View root = inflater.inflate(R.layout.keep_playing_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if bind throws, the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static KeepPlayingItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and reassigned before each lookup, so after a break it
    // still holds the id that was not found, which the message below reports.
    int id;
    // Each failed lookup breaks out of this block, and the only normal way out is the return at
    // its end, so falling through always means a missing view. Lookups run in a fixed order and
    // only the first missing id is reported: if chat_bubble and dot_space were both absent, the
    // message would name chat_bubble.
    missingId: {
      id = R.id.chat_bubble;
      ImageView chatBubble = ViewBindings.findChildViewById(rootView, id);
      if (chatBubble == null) {
        break missingId;
      }

      id = R.id.chat_bubble_dot;
      ImageView chatBubbleDot = ViewBindings.findChildViewById(rootView, id);
      if (chatBubbleDot == null) {
        break missingId;
      }

      id = R.id.dot_space;
      Space dotSpace = ViewBindings.findChildViewById(rootView, id);
      if (dotSpace == null) {
        break missingId;
      }

      id = R.id.keep_playing_background;
      ImageView keepPlayingBackground = ViewBindings.findChildViewById(rootView, id);
      if (keepPlayingBackground == null) {
        break missingId;
      }

      id = R.id.keep_playing_card;
      ShrinkableConstraintLayout keepPlayingCard = ViewBindings.findChildViewById(rootView, id);
      if (keepPlayingCard == null) {
        break missingId;
      }

      // No lookup here. The root is cast directly, so a root of another type fails with
      // ClassCastException rather than the missing-view exception.
      ConstraintLayout keepPlayingCell = (ConstraintLayout) rootView;

      id = R.id.keep_playing_gradient;
      ImageView keepPlayingGradient = ViewBindings.findChildViewById(rootView, id);
      if (keepPlayingGradient == null) {
        break missingId;
      }

      id = R.id.keep_playing_info;
      BrinetiaTextView keepPlayingInfo = ViewBindings.findChildViewById(rootView, id);
      if (keepPlayingInfo == null) {
        break missingId;
      }

      id = R.id.keep_playing_info_button;
      View keepPlayingInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (keepPlayingInfoButton == null) {
        break missingId;
      }

      id = R.id.keep_playing_level;
      BrinetiaTextView keepPlayingLevel = ViewBindings.findChildViewById(rootView, id);
      if (keepPlayingLevel == null) {
        break missingId;
      }

      id = R.id.keep_playing_name;
      BrinetiaTextView keepPlayingName = ViewBindings.findChildViewById(rootView, id);
      if (keepPlayingName == null) {
        break missingId;
      }

      id = R.id.keep_playing_play_button;
      View keepPlayingPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (keepPlayingPlayButton == null) {
        break missingId;
      }

      id = R.id.keep_playing_play_game;
      BrinetiaBoldTextView keepPlayingPlayGame = ViewBindings.findChildViewById(rootView, id);
      if (keepPlayingPlayGame == null) {
        break missingId;
      }

      id = R.id.keep_playing_play_symbol;
      ImageView keepPlayingPlaySymbol = ViewBindings.findChildViewById(rootView, id);
      if (keepPlayingPlaySymbol == null) {
        break missingId;
      }

      id = R.id.keep_playing_progress;
      EndowedProgressBar keepPlayingProgress = ViewBindings.findChildViewById(rootView, id);
      if (keepPlayingProgress == null) {
        break missingId;
      }

      id = R.id.lightning_boost;
      ImageView lightningBoost = ViewBindings.findChildViewById(rootView, id);
      if (lightningBoost == null) {
        break missingId;
      }

      id = R.id.symbol_group;
      ConstraintLayout symbolGroup = ViewBindings.findChildViewById(rootView, id);
      if (symbolGroup == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and keepPlayingCell both
      // refer to the view that was passed in.
      return new KeepPlayingItemBinding((ConstraintLayout) rootView, chatBubble, chatBubbleDot,
          dotSpace, keepPlayingBackground, keepPlayingCard, keepPlayingCell, keepPlayingGradient,
          keepPlayingInfo, keepPlayingInfoButton, keepPlayingLevel, keepPlayingName,
          keepPlayingPlayButton, keepPlayingPlayGame, keepPlayingPlaySymbol, keepPlayingProgress,
          lightningBoost, symbolGroup);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies the missing view by its layout id rather than by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
