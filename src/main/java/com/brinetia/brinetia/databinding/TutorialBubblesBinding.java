/*
 * Binds the tutorial speech-bubble overlay layout, whose root is a ConstraintLayout. It gives
 * typed access to four BlockViews, an image bubble, a speech bubble and a plain click target. bind
 * resolves the seven children in order and treats the root itself as tutorialRoot. The first
 * missing child ends the lookup with an exception naming it, and the inflate overloads always
 * route through bind.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.brinetia.R;
import com.brinetia.brinetia.view.views.tutorial.BlockView;
import com.brinetia.brinetia.view.views.tutorial.ImageSpeechBubble;
import com.brinetia.brinetia.view.views.tutorial.SpeechBubbleView;

public final class TutorialBubblesBinding implements ViewBinding {
  /**
   * Same instance as tutorialRoot; both are set from the one cast root view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlockView blockEnd;

  @NonNull
  public final BlockView blockOverlay;

  @NonNull
  public final BlockView blockStart;

  @NonNull
  public final BlockView blockTopBar;

  @NonNull
  public final ImageSpeechBubble imageBubble;

  /**
   * Typed only as View, so any view class under invisible_click satisfies the lookup.
   */
  @NonNull
  public final View invisibleClick;

  @NonNull
  public final SpeechBubbleView speechBubble;

  /**
   * Filled from the root by a cast, not by an ID search, so no ID is needed on the root for bind
   * to succeed.
   */
  @NonNull
  public final ConstraintLayout tutorialRoot;

  private TutorialBubblesBinding(@NonNull ConstraintLayout rootView, @NonNull BlockView blockEnd,
      @NonNull BlockView blockOverlay, @NonNull BlockView blockStart,
      @NonNull BlockView blockTopBar, @NonNull ImageSpeechBubble imageBubble,
      @NonNull View invisibleClick, @NonNull SpeechBubbleView speechBubble,
      @NonNull ConstraintLayout tutorialRoot) {
    this.rootView = rootView;
    this.blockEnd = blockEnd;
    this.blockOverlay = blockOverlay;
    this.blockStart = blockStart;
    this.blockTopBar = blockTopBar;
    this.imageBubble = imageBubble;
    this.invisibleClick = invisibleClick;
    this.speechBubble = speechBubble;
    this.tutorialRoot = tutorialRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialBubblesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialBubblesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the addView call below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tutorial_bubbles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialBubblesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run block_end through speech_bubble; the first null breaks out with id still
    // pointing at that view.
    missingId: {
      id = R.id.block_end;
      BlockView blockEnd = ViewBindings.findChildViewById(rootView, id);
      if (blockEnd == null) {
        break missingId;
      }

      id = R.id.block_overlay;
      BlockView blockOverlay = ViewBindings.findChildViewById(rootView, id);
      if (blockOverlay == null) {
        break missingId;
      }

      id = R.id.block_start;
      BlockView blockStart = ViewBindings.findChildViewById(rootView, id);
      if (blockStart == null) {
        break missingId;
      }

      id = R.id.block_top_bar;
      BlockView blockTopBar = ViewBindings.findChildViewById(rootView, id);
      if (blockTopBar == null) {
        break missingId;
      }

      id = R.id.image_bubble;
      ImageSpeechBubble imageBubble = ViewBindings.findChildViewById(rootView, id);
      if (imageBubble == null) {
        break missingId;
      }

      id = R.id.invisible_click;
      View invisibleClick = ViewBindings.findChildViewById(rootView, id);
      if (invisibleClick == null) {
        break missingId;
      }

      id = R.id.speech_bubble;
      // Last required lookup; once it passes, all seven children exist and construction cannot
      // fail except on the root cast.
      SpeechBubbleView speechBubble = ViewBindings.findChildViewById(rootView, id);
      if (speechBubble == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, before the
      // constructor runs.
      ConstraintLayout tutorialRoot = (ConstraintLayout) rootView;

      return new TutorialBubblesBinding((ConstraintLayout) rootView, blockEnd, blockOverlay,
          blockStart, blockTopBar, imageBubble, invisibleClick, speechBubble, tutorialRoot);
    }
    // Reached only through a break, so id is the first missing child; for example a missing
    // image_bubble yields its package:id/image_bubble name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
