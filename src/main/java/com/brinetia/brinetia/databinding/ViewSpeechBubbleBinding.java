/*
 * Binds the view_speech_bubble layout to twelve public fields. Eleven of them are found by id
 * among the root's descendants, and one, speechBubble, is the root itself. Both inflate overloads
 * end in bind, which checks the ids in a fixed order. bind returns a complete binding or throws a
 * NullPointerException naming the first id it could not find. The root must be a ConstraintLayout,
 * because bind casts it for both rootView and speechBubble.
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

public final class ViewSpeechBubbleBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it as ConstraintLayout. The same object is also public as
   * speechBubble.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomTail;

  @NonNull
  public final ImageView bottomTailMargin;

  @NonNull
  public final ConstraintLayout bubble;

  @NonNull
  public final View gradient;

  @NonNull
  public final View gradientBottom;

  @NonNull
  public final View gradientTop;

  @NonNull
  public final BrinetiaTextView message;

  @NonNull
  public final BrinetiaTextView messageInstallBanner;

  @NonNull
  public final BrinetiaTextView nextButton;

  /**
   * Holds the root view, not a child, so it is always the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout speechBubble;

  @NonNull
  public final ImageView topTail;

  @NonNull
  public final ImageView xButton;

  private ViewSpeechBubbleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomTail, @NonNull ImageView bottomTailMargin,
      @NonNull ConstraintLayout bubble, @NonNull View gradient, @NonNull View gradientBottom,
      @NonNull View gradientTop, @NonNull BrinetiaTextView message,
      @NonNull BrinetiaTextView messageInstallBanner, @NonNull BrinetiaTextView nextButton,
      @NonNull ConstraintLayout speechBubble, @NonNull ImageView topTail,
      @NonNull ImageView xButton) {
    this.rootView = rootView;
    this.bottomTail = bottomTail;
    this.bottomTailMargin = bottomTailMargin;
    this.bubble = bubble;
    this.gradient = gradient;
    this.gradientBottom = gradientBottom;
    this.gradientTop = gradientTop;
    this.message = message;
    this.messageInstallBanner = messageInstallBanner;
    this.nextButton = nextButton;
    this.speechBubble = speechBubble;
    this.topTail = topTail;
    this.xButton = xButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpeechBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout attributes unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSpeechBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the later addView attaches, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_speech_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSpeechBubbleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups search the root's descendants only, which is why the root's own view is taken by
    // cast further down rather than by id.
    missingId: {
      id = R.id.bottom_tail;
      ImageView bottomTail = ViewBindings.findChildViewById(rootView, id);
      if (bottomTail == null) {
        break missingId;
      }

      id = R.id.bottom_tail_margin;
      ImageView bottomTailMargin = ViewBindings.findChildViewById(rootView, id);
      if (bottomTailMargin == null) {
        break missingId;
      }

      id = R.id.bubble;
      // bubble is an inner ConstraintLayout found by id, distinct from the root that speechBubble
      // refers to.
      ConstraintLayout bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.gradient;
      // The gradient fields accept any View class carrying these ids.
      View gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.gradient_bottom;
      View gradientBottom = ViewBindings.findChildViewById(rootView, id);
      if (gradientBottom == null) {
        break missingId;
      }

      id = R.id.gradient_top;
      View gradientTop = ViewBindings.findChildViewById(rootView, id);
      if (gradientTop == null) {
        break missingId;
      }

      id = R.id.message;
      BrinetiaTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.message_install_banner;
      // If message_install_banner is missing while everything before it is found, the exception
      // names message_install_banner, and next_button, top_tail and x_button are never checked.
      BrinetiaTextView messageInstallBanner = ViewBindings.findChildViewById(rootView, id);
      if (messageInstallBanner == null) {
        break missingId;
      }

      id = R.id.next_button;
      BrinetiaTextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // Not looked up, so it cannot be missing. It also leaves id unchanged, so a later failure
      // reports top_tail or x_button. The cast throws ClassCastException for a root that is not a
      // ConstraintLayout.
      ConstraintLayout speechBubble = (ConstraintLayout) rootView;

      id = R.id.top_tail;
      ImageView topTail = ViewBindings.findChildViewById(rootView, id);
      if (topTail == null) {
        break missingId;
      }

      id = R.id.x_button;
      // x_button is typed as ImageView; a view of another class with this id makes the assignment
      // throw ClassCastException.
      ImageView xButton = ViewBindings.findChildViewById(rootView, id);
      if (xButton == null) {
        break missingId;
      }

      // rootView and speechBubble receive the same root object.
      return new ViewSpeechBubbleBinding((ConstraintLayout) rootView, bottomTail, bottomTailMargin,
          bubble, gradient, gradientBottom, gradientTop, message, messageInstallBanner, nextButton,
          speechBubble, topTail, xButton);
    }
    // id holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
