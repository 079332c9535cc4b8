/*
 * Binds the tutorial bottom-sheet background layout to typed fields. bind finds the single
 * HoleView child by ID, uses the root as tutorialRoot, and throws if the child is missing. Both
 * inflate overloads finish by calling bind.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.brinetia.R;
import com.brinetia.brinetia.view.views.tutorial.HoleView;

public final class TutorialBottomSheetBackgroundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HoleView tutorialBack;

  @NonNull
  public final RelativeLayout tutorialRoot;

  private TutorialBottomSheetBackgroundBinding(@NonNull RelativeLayout rootView,
      @NonNull HoleView tutorialBack, @NonNull RelativeLayout tutorialRoot) {
    this.rootView = rootView;
    this.tutorialBack = tutorialBack;
    this.tutorialRoot = tutorialRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialBottomSheetBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialBottomSheetBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view to the parent itself, so the result is the
    // layout root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.tutorial_bottom_sheet_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialBottomSheetBackgroundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so it is the only way bind can fail with the missing-view
      // exception.
      id = R.id.tutorial_back;
      HoleView tutorialBack = ViewBindings.findChildViewById(rootView, id);
      if (tutorialBack == null) {
        break missingId;
      }

      // The root is reused rather than searched for, so tutorialRoot and getRoot() are the same
      // RelativeLayout; a root of another type throws ClassCastException.
      RelativeLayout tutorialRoot = (RelativeLayout) rootView;

      return new TutorialBottomSheetBackgroundBinding((RelativeLayout) rootView, tutorialBack,
          tutorialRoot);
    }
    // The message holds the full resource name of tutorial_back, found from the ID recorded before
    // the lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
