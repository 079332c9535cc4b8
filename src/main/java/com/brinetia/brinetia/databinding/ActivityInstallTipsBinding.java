/*
 * Binds the activity_install_tips layout: inflate() creates the view tree, and bind() resolves six
 * required children by id, then builds an immutable holder whose public fields and getRoot() give
 * typed access to them. The lookups run in a fixed order and stop at the first one that fails,
 * turning it into an exception that names the missing resource.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.layout.relativeLayout.TouchCaptureRelativeLayout;
import com.brinetia.brinetia.view.views.game.InstallTipsView;

public final class ActivityInstallTipsBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot(), which returns this exact layout type
   * to callers.
   */
  @NonNull
  private final TouchCaptureRelativeLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RelativeLayout installBackButton;

  @NonNull
  public final ProgressBar loadProgress;

  @NonNull
  public final BrinetiaTextView progressText;

  @NonNull
  public final BrinetiaTextView renderingText;

  @NonNull
  public final InstallTipsView tipsLinearLayout;

  private ActivityInstallTipsBinding(@NonNull TouchCaptureRelativeLayout rootView,
      @NonNull ImageView backImage, @NonNull RelativeLayout installBackButton,
      @NonNull ProgressBar loadProgress, @NonNull BrinetiaTextView progressText,
      @NonNull BrinetiaTextView renderingText, @NonNull InstallTipsView tipsLinearLayout) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.installBackButton = installBackButton;
    this.loadProgress = loadProgress;
    this.progressText = progressText;
    this.renderingText = renderingText;
    this.tipsLinearLayout = tipsLinearLayout;
  }

  @Override
  @NonNull
  public TouchCaptureRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstallTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstallTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching is done separately so that the inflater
    // returns the inflated root, which is what bind() expects.
    View root = inflater.inflate(R.layout.activity_install_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstallTipsBinding bind(@NonNull View rootView) {
    int id;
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

      // findChildViewById only searches below rootView, at any depth. The assignment's type drives
      // the generic cast, so a view with this id but another class throws ClassCastException here
      // instead of reaching the null test.
      id = R.id.loadProgress;
      ProgressBar loadProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadProgress == null) {
        break missingId;
      }

      id = R.id.progress_text;
      BrinetiaTextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.rendering_text;
      BrinetiaTextView renderingText = ViewBindings.findChildViewById(rootView, id);
      if (renderingText == null) {
        break missingId;
      }

      id = R.id.tipsLinearLayout;
      InstallTipsView tipsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLinearLayout == null) {
        break missingId;
      }

      // All six children were found; the cast of rootView also requires the layout's root to be a
      // TouchCaptureRelativeLayout.
      return new ActivityInstallTipsBinding((TouchCaptureRelativeLayout) rootView, backImage,
          installBackButton, loadProgress, progressText, renderingText, tipsLinearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
