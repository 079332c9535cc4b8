/*
 * Gives typed access to the drop_down_contests layout: its ContestsView root, the contest_holder
 * LinearLayout and the loader. inflate builds the view tree and passes it to bind. bind looks up
 * both children before the private constructor stores them, so a binding exists only when both are
 * present. Otherwise bind throws a NullPointerException naming the first missing ID.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.image.imageView.LoaderView;
import com.brinetia.brinetia.view.views.contest.ContestsView;

public final class DropDownContestsBinding implements ViewBinding {
  @NonNull
  private final ContestsView rootView;

  @NonNull
  public final LinearLayout contestHolder;

  @NonNull
  public final LoaderView loader;

  private DropDownContestsBinding(@NonNull ContestsView rootView,
      @NonNull LinearLayout contestHolder, @NonNull LoaderView loader) {
    this.rootView = rootView;
    this.contestHolder = contestHolder;
    this.loader = loader;
  }

  @Override
  @NonNull
  public ContestsView getRoot() {
    return rootView;
  }

  @NonNull
  public static DropDownContestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropDownContestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drop_down_contests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropDownContestsBinding bind(@NonNull View rootView) {
    // Leaving this block means a required child view is missing; id holds its ID.
    int id;
    missingId: {
      id = R.id.contest_holder;
      // The declared type sets what findChildViewById returns. A view with this ID that is not a
      // LinearLayout throws ClassCastException here rather than reaching the null check.
      LinearLayout contestHolder = ViewBindings.findChildViewById(rootView, id);
      if (contestHolder == null) {
        break missingId;
      }

      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // The root cast requires a ContestsView. getRoot then returns it with that type, so callers
      // need no cast.
      return new DropDownContestsBinding((ContestsView) rootView, contestHolder, loader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
