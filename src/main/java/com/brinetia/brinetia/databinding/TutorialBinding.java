/*
 * Wraps an inflated tutorial layout so its fourteen child views can be reached as typed fields
 * instead of by repeated ID lookups. Callers either inflate the layout through one of the two
 * inflate overloads, or hand an already inflated view to bind; both paths end in bind. bind looks
 * up thirteen child views by ID in a fixed order and uses the root itself as the fourteenth. It
 * stops at the first view it cannot find and throws, so an instance only exists when every field
 * is filled.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.view.views.tutorial.BlockView;
import com.brinetia.brinetia.view.views.tutorial.HoleView;

public final class TutorialBinding implements ViewBinding {
  /**
   * Holds the same object as tutorialRoot; getRoot returns it already typed as RelativeLayout, so
   * callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView tutorialArrow;

  @NonNull
  public final HoleView tutorialBack;

  @NonNull
  public final BlockView tutorialBlock;

  @NonNull
  public final BlockView tutorialBottomBlock;

  @NonNull
  public final View tutorialButton;

  @NonNull
  public final BrinetiaTextView tutorialIntro;

  @NonNull
  public final BrinetiaBoldTextView tutorialNext;

  @NonNull
  public final View tutorialNextButton;

  @NonNull
  public final ImageView tutorialProgress;

  /**
   * Not found by ID: bind casts the root view into this field, so tutorialRoot and getRoot() are
   * one view.
   */
  @NonNull
  public final RelativeLayout tutorialRoot;

  @NonNull
  public final BrinetiaBoldTextView tutorialSkip;

  @NonNull
  public final View tutorialSkipButton;

  @NonNull
  public final BrinetiaTextView tutorialText;

  @NonNull
  public final BrinetiaBoldTextView tutorialWelcome;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup has returned a view.
   */
  private TutorialBinding(@NonNull RelativeLayout rootView, @NonNull ImageView tutorialArrow,
      @NonNull HoleView tutorialBack, @NonNull BlockView tutorialBlock,
      @NonNull BlockView tutorialBottomBlock, @NonNull View tutorialButton,
      @NonNull BrinetiaTextView tutorialIntro, @NonNull BrinetiaBoldTextView tutorialNext,
      @NonNull View tutorialNextButton, @NonNull ImageView tutorialProgress,
      @NonNull RelativeLayout tutorialRoot, @NonNull BrinetiaBoldTextView tutorialSkip,
      @NonNull View tutorialSkipButton, @NonNull BrinetiaTextView tutorialText,
      @NonNull BrinetiaBoldTextView tutorialWelcome) {
    this.rootView = rootView;
    this.tutorialArrow = tutorialArrow;
    this.tutorialBack = tutorialBack;
    this.tutorialBlock = tutorialBlock;
    this.tutorialBottomBlock = tutorialBottomBlock;
    this.tutorialButton = tutorialButton;
    this.tutorialIntro = tutorialIntro;
    this.tutorialNext = tutorialNext;
    this.tutorialNextButton = tutorialNextButton;
    this.tutorialProgress = tutorialProgress;
    this.tutorialRoot = tutorialRoot;
    this.tutorialSkip = tutorialSkip;
    this.tutorialSkipButton = tutorialSkipButton;
    this.tutorialText = tutorialText;
    this.tutorialWelcome = tutorialWelcome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a parent and is left
   * unattached.
   */
  @NonNull
  public static TutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so the returned view is the layout root rather
    // than the parent; the parent is used only to build layout params, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.tutorial, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialBinding bind(@NonNull View rootView) {
    // Records the ID being looked up, so after a break it names the first view that was missing.
    int id;
    // Each null lookup breaks out of this labeled block to the throw below; the block itself can
    // only end by returning a new binding.
    missingId: {
      id = R.id.tutorial_arrow;
      // The lookup searches the views under rootView, and its generic return type is assigned
      // straight to the typed local, so a view of another class under this ID would fail with a
      // ClassCastException here.
      ImageView tutorialArrow = ViewBindings.findChildViewById(rootView, id);
      if (tutorialArrow == null) {
        break missingId;
      }

      id = R.id.tutorial_back;
      HoleView tutorialBack = ViewBindings.findChildViewById(rootView, id);
      if (tutorialBack == null) {
        break missingId;
      }

      id = R.id.tutorial_block;
      BlockView tutorialBlock = ViewBindings.findChildViewById(rootView, id);
      if (tutorialBlock == null) {
        break missingId;
      }

      id = R.id.tutorial_bottom_block;
      BlockView tutorialBottomBlock = ViewBindings.findChildViewById(rootView, id);
      if (tutorialBottomBlock == null) {
        break missingId;
      }

      id = R.id.tutorial_button;
      View tutorialButton = ViewBindings.findChildViewById(rootView, id);
      if (tutorialButton == null) {
        break missingId;
      }

      id = R.id.tutorial_intro;
      BrinetiaTextView tutorialIntro = ViewBindings.findChildViewById(rootView, id);
      if (tutorialIntro == null) {
        break missingId;
      }

      id = R.id.tutorial_next;
      BrinetiaBoldTextView tutorialNext = ViewBindings.findChildViewById(rootView, id);
      if (tutorialNext == null) {
        break missingId;
      }

      id = R.id.tutorial_next_button;
      View tutorialNextButton = ViewBindings.findChildViewById(rootView, id);
      if (tutorialNextButton == null) {
        break missingId;
      }

      id = R.id.tutorial_progress;
      ImageView tutorialProgress = ViewBindings.findChildViewById(rootView, id);
      if (tutorialProgress == null) {
        break missingId;
      }

      // Cast instead of looked up; a root that is not a RelativeLayout throws ClassCastException
      // here.
      RelativeLayout tutorialRoot = (RelativeLayout) rootView;

      id = R.id.tutorial_skip;
      BrinetiaBoldTextView tutorialSkip = ViewBindings.findChildViewById(rootView, id);
      if (tutorialSkip == null) {
        break missingId;
      }

      id = R.id.tutorial_skip_button;
      View tutorialSkipButton = ViewBindings.findChildViewById(rootView, id);
      if (tutorialSkipButton == null) {
        break missingId;
      }

      id = R.id.tutorial_text;
      BrinetiaTextView tutorialText = ViewBindings.findChildViewById(rootView, id);
      if (tutorialText == null) {
        break missingId;
      }

      id = R.id.tutorial_welcome;
      BrinetiaBoldTextView tutorialWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tutorialWelcome == null) {
        break missingId;
      }

      return new TutorialBinding((RelativeLayout) rootView, tutorialArrow, tutorialBack,
          tutorialBlock, tutorialBottomBlock, tutorialButton, tutorialIntro, tutorialNext,
          tutorialNextButton, tutorialProgress, tutorialRoot, tutorialSkip, tutorialSkipButton,
          tutorialText, tutorialWelcome);
    }
    // Example: if tutorial_block is absent, id still holds R.id.tutorial_block, and
    // getResourceName turns it into the package:id/tutorial_block form that is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
