/*
 * Binds the units display layout to typed references: the root ConstraintLayout as unitsLayout, a
 * logo image and a bold text view. bind looks up the two children by id once and builds the
 * binding only when both exist.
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

import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.brinetia.R;

public final class ComponentUnitsDisplayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout unitsLayout;

  @NonNull
  public final ImageView unitsLogo;

  @NonNull
  public final BrinetiaBoldTextView unitsView;

  private ComponentUnitsDisplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout unitsLayout, @NonNull ImageView unitsLogo,
      @NonNull BrinetiaBoldTextView unitsView) {
    this.rootView = rootView;
    this.unitsLayout = unitsLayout;
    this.unitsLogo = unitsLogo;
    this.unitsView = unitsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentUnitsDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentUnitsDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. attachToParent true with a null parent
    // fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.component_units_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentUnitsDisplayBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run logo first, then text, so if both are missing the exception names units_logo.
    // The cast just below throws ClassCastException before either lookup if the root is not a
    // ConstraintLayout.
    missingId: {
      ConstraintLayout unitsLayout = (ConstraintLayout) rootView;

      id = R.id.units_logo;
      ImageView unitsLogo = ViewBindings.findChildViewById(rootView, id);
      if (unitsLogo == null) {
        break missingId;
      }

      id = R.id.units_view;
      BrinetiaBoldTextView unitsView = ViewBindings.findChildViewById(rootView, id);
      if (unitsView == null) {
        break missingId;
      }

      return new ComponentUnitsDisplayBinding((ConstraintLayout) rootView, unitsLayout, unitsLogo,
          unitsView);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
