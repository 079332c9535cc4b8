/*
 * Binds the bullet point layout: an image marker and its text inside a ConstraintLayout root. The
 * inflate overloads create the view tree and pass it to bind. bind checks that both children exist
 * before any instance is built, so a returned binding never has a null field. Unlike sibling
 * bindings, no field aliases the root; it is reachable only through getRoot().
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;

public final class ComponentBulletPointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bulletPoint;

  @NonNull
  public final BrinetiaTextView bulletPointText;

  private ComponentBulletPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bulletPoint, @NonNull BrinetiaTextView bulletPointText) {
    this.rootView = rootView;
    this.bulletPoint = bulletPoint;
    this.bulletPointText = bulletPointText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentBulletPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentBulletPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is accepted when attachToParent is false. The root then has no parent-derived
    // layout params.
    View root = inflater.inflate(R.layout.component_bullet_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentBulletPointBinding bind(@NonNull View rootView) {
    // When a required child view is missing, id holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.bullet_point;
      // The marker is checked first, so a layout missing both children reports bullet_point and
      // never reaches bullet_point_text.
      AppCompatImageView bulletPoint = ViewBindings.findChildViewById(rootView, id);
      if (bulletPoint == null) {
        break missingId;
      }

      id = R.id.bullet_point_text;
      BrinetiaTextView bulletPointText = ViewBindings.findChildViewById(rootView, id);
      if (bulletPointText == null) {
        break missingId;
      }

      // The root is cast only here, after both children were found. A root of another type
      // therefore fails with ClassCastException and not with the missing-view message.
      return new ComponentBulletPointBinding((ConstraintLayout) rootView, bulletPoint,
          bulletPointText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
