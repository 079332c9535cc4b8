/*
 * Binds eleven named views of the view_image_speech_bubble layout under a ConstraintLayout root:
 * two tail images, an inner bubble layout, three gradient views, four text views and a welcome
 * image. Both inflate overloads inflate the layout and hand the root to bind. bind looks up every
 * child by id in a fixed order and builds the binding only if all are found. Otherwise it throws a
 * NullPointerException naming the first id that was missing.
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

public final class ViewImageSpeechBubbleBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as ConstraintLayout, narrowing ViewBinding's View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomTail;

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
  public final BrinetiaTextView nextButton;

  @NonNull
  public final BrinetiaTextView skipButton;

  @NonNull
  public final BrinetiaTextView title;

  @NonNull
  public final ImageView topTail;

  @NonNull
  public final ImageView welcomeImage;

  private ViewImageSpeechBubbleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomTail, @NonNull ConstraintLayout bubble, @NonNull View gradient,
      @NonNull View gradientBottom, @NonNull View gradientTop, @NonNull BrinetiaTextView message,
      @NonNull BrinetiaTextView nextButton, @NonNull BrinetiaTextView skipButton,
      @NonNull BrinetiaTextView title, @NonNull ImageView topTail, @NonNull ImageView welcomeImage) {
    this.rootView = rootView;
    this.bottomTail = bottomTail;
    this.bubble = bubble;
    this.gradient = gradient;
    this.gradientBottom = gradientBottom;
    this.gradientTop = gradientTop;
    this.message = message;
    this.nextButton = nextButton;
    this.skipButton = skipButton;
    this.title = title;
    this.topTail = topTail;
    this.welcomeImage = welcomeImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageSpeechBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImageSpeechBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the explicit addView below attaches, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_image_speech_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImageSpeechBubbleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // The lookups search the root's descendants only, so a view whose id sits on the root itself
    // is not found here.
    missingId: {
      id = R.id.bottom_tail;
      ImageView bottomTail = ViewBindings.findChildViewById(rootView, id);
      if (bottomTail == null) {
        break missingId;
      }

      id = R.id.bubble;
      // bubble is a ConstraintLayout found among the descendants, separate from the root, which is
      // also a ConstraintLayout.
      ConstraintLayout bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.gradient;
      // The three gradient fields are typed as plain View, so a view of any class carrying these
      // ids satisfies the lookup.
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

      id = R.id.next_button;
      // nextButton and skipButton are typed as BrinetiaTextView; a view of another class with
      // these ids makes the assignment throw ClassCastException instead of the missing-view
      // exception.
      BrinetiaTextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.skip_button;
      // If skip_button and title are both missing while earlier views are found, the exception
      // names skip_button, and title, top_tail and welcome_image are not checked.
      BrinetiaTextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.title;
      BrinetiaTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_tail;
      ImageView topTail = ViewBindings.findChildViewById(rootView, id);
      if (topTail == null) {
        break missingId;
      }

      id = R.id.welcome_image;
      ImageView welcomeImage = ViewBindings.findChildViewById(rootView, id);
      if (welcomeImage == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast requires a ConstraintLayout root.
      return new ViewImageSpeechBubbleBinding((ConstraintLayout) rootView, bottomTail, bubble,
          gradient, gradientBottom, gradientTop, message, nextButton, skipButton, title, topTail,
          welcomeImage);
    }
    // id still holds the id of the failed lookup, since each step sets it just before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
