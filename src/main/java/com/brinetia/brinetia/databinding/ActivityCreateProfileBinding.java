/*
 * Binds the create profile layout to typed fields for a progress image and a view pager of type
 * NoSwipeViewPager. The inflate overloads build the tree from the layout resource and pass its
 * root to bind, which looks up both children and throws if either is absent. The root is cast to
 * TouchCaptureConstraintLayout and stored for getRoot().
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.layout.constraintLayout.TouchCaptureConstraintLayout;
import com.brinetia.brinetia.view.viewPager.signUp.NoSwipeViewPager;

public final class ActivityCreateProfileBinding implements ViewBinding {
  @NonNull
  private final TouchCaptureConstraintLayout rootView;

  @NonNull
  public final ImageView progressBar;

  @NonNull
  public final NoSwipeViewPager viewPager;

  private ActivityCreateProfileBinding(@NonNull TouchCaptureConstraintLayout rootView,
      @NonNull ImageView progressBar, @NonNull NoSwipeViewPager viewPager) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public TouchCaptureConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot stays false so inflate returns the
    // root, and a non-null parent is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_create_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // progress_bar is checked first, so if both children are missing the exception names
      // progress_bar alone.
      id = R.id.progress_bar;
      ImageView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoSwipeViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is another type; it runs only after
      // both children are found.
      return new ActivityCreateProfileBinding((TouchCaptureConstraintLayout) rootView, progressBar,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
