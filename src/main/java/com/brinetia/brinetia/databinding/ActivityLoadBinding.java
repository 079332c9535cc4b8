/*
 * Binds the two required children of the activity_load layout, an ImageView and a text view, under
 * a TouchCaptureRelativeLayout root. inflate creates the tree and passes its root to bind. bind
 * looks both views up by ID and throws a NullPointerException naming the first one that is absent.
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

import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.layout.relativeLayout.TouchCaptureRelativeLayout;

public final class ActivityLoadBinding implements ViewBinding {
  @NonNull
  private final TouchCaptureRelativeLayout rootView;

  @NonNull
  public final ImageView loader;

  @NonNull
  public final BrinetiaTextView optimize;

  private ActivityLoadBinding(@NonNull TouchCaptureRelativeLayout rootView,
      @NonNull ImageView loader, @NonNull BrinetiaTextView optimize) {
    this.rootView = rootView;
    this.loader = loader;
    this.optimize = optimize;
  }

  @Override
  @NonNull
  public TouchCaptureRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the root is added by hand after
    // inflating.
    View root = inflater.inflate(R.layout.activity_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the code after this block reports the exact missing view;
    // loader is checked before optimize.
    missingId: {
      id = R.id.loader;
      ImageView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.optimize;
      BrinetiaTextView optimize = ViewBindings.findChildViewById(rootView, id);
      if (optimize == null) {
        break missingId;
      }

      // The root must be a TouchCaptureRelativeLayout, or this cast throws ClassCastException.
      return new ActivityLoadBinding((TouchCaptureRelativeLayout) rootView, loader, optimize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
