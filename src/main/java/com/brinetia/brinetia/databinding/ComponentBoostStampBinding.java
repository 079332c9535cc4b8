/*
 * Binds the boost stamp layout, giving its image and text children and its root container as typed
 * fields. A caller either inflates the layout through one of the inflate overloads or hands an
 * already inflated root to bind. bind looks up each required child once, and the resulting binding
 * keeps those references for its lifetime. boostLayout is not a separate child: it is the root
 * view itself, cast to ConstraintLayout.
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

public final class ComponentBoostStampBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView boostImage;

  @NonNull
  public final ConstraintLayout boostLayout;

  @NonNull
  public final BrinetiaTextView boostText;

  private ComponentBoostStampBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView boostImage, @NonNull ConstraintLayout boostLayout,
      @NonNull BrinetiaTextView boostText) {
    this.rootView = rootView;
    this.boostImage = boostImage;
    this.boostLayout = boostLayout;
    this.boostText = boostText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentBoostStampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentBoostStampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout params come from parent, but attaching is done by hand so that the same bind path
    // serves both attached and detached views.
    View root = inflater.inflate(R.layout.component_boost_stamp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentBoostStampBinding bind(@NonNull View rootView) {
    // When a required child view is missing, id holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.boost_image;
      ImageView boostImage = ViewBindings.findChildViewById(rootView, id);
      if (boostImage == null) {
        break missingId;
      }

      // This is the same object that getRoot() returns. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      ConstraintLayout boostLayout = (ConstraintLayout) rootView;

      id = R.id.boost_text;
      BrinetiaTextView boostText = ViewBindings.findChildViewById(rootView, id);
      if (boostText == null) {
        break missingId;
      }

      return new ComponentBoostStampBinding((ConstraintLayout) rootView, boostImage, boostLayout,
          boostText);
    }
    // id still holds whichever lookup failed last. For example, if boost_image is present and
    // boost_text is absent, the message carries the resource name of boost_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
