/*
 * Wraps the activity_install layout in an object with one final field per required view. inflate()
 * builds the tree from the layout resource and hands its root to bind(), which finds seven child
 * views by id and passes them, with the root, to the private constructor. Instances keep no other
 * state and never change after construction. If any looked-up id is absent, bind() throws rather
 * than return a partly filled object, so callers can use every field without null checks.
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
import com.brinetia.brinetia.component.layout.relativeLayout.TouchCaptureRelativeLayout;

public final class ActivityInstallBinding implements ViewBinding {
  /**
   * Typed as the custom root class: bind() casts the given view to it, and getRoot() returns it
   * without widening it to View.
   */
  @NonNull
  private final TouchCaptureRelativeLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RelativeLayout installBackButton;

  @NonNull
  public final ImageView mistBlink;

  @NonNull
  public final RelativeLayout playGameView;

  @NonNull
  public final BrinetiaBoldTextView playGameWord;

  @NonNull
  public final ImageView progressLoad;

  @NonNull
  public final BrinetiaTextView progressText;

  private ActivityInstallBinding(@NonNull TouchCaptureRelativeLayout rootView,
      @NonNull ImageView backImage, @NonNull RelativeLayout installBackButton,
      @NonNull ImageView mistBlink, @NonNull RelativeLayout playGameView,
      @NonNull BrinetiaBoldTextView playGameWord, @NonNull ImageView progressLoad,
      @NonNull BrinetiaTextView progressText) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.installBackButton = installBackButton;
    this.mistBlink = mistBlink;
    this.playGameView = playGameView;
    this.playGameWord = playGameWord;
    this.progressLoad = progressLoad;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public TouchCaptureRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's own root rather than
    // parent, while parent, if given, still supplies layout params. The root is then attached by
    // hand, so bind() receives the right view. When attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.activity_install, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstallBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before the lookup and breaks on null, so after the block id holds
    // the id of the first missing view. For example, with back_image present and
    // install_back_button absent, the message names install_back_button.
    missingId: {
      id = R.id.back_image;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.install_back_button;
      RelativeLayout installBackButton = ViewBindings.findChildViewById(rootView, id);
      if (installBackButton == null) {
        break missingId;
      }

      id = R.id.mist_blink;
      ImageView mistBlink = ViewBindings.findChildViewById(rootView, id);
      if (mistBlink == null) {
        break missingId;
      }

      id = R.id.play_game_view;
      RelativeLayout playGameView = ViewBindings.findChildViewById(rootView, id);
      if (playGameView == null) {
        break missingId;
      }

      id = R.id.play_game_word;
      BrinetiaBoldTextView playGameWord = ViewBindings.findChildViewById(rootView, id);
      if (playGameWord == null) {
        break missingId;
      }

      id = R.id.progress_load;
      ImageView progressLoad = ViewBindings.findChildViewById(rootView, id);
      if (progressLoad == null) {
        break missingId;
      }

      id = R.id.progress_text;
      BrinetiaTextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      return new ActivityInstallBinding((TouchCaptureRelativeLayout) rootView, backImage,
          installBackButton, mistBlink, playGameView, playGameWord, progressLoad, progressText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
