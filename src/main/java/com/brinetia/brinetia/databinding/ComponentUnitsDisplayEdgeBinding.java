/*
 * Binds the edge variant of the units display layout, exposing the root as unitsLayout plus a logo
 * image and a bold text view. It uses the same child ids, units_logo and units_view, as the plain
 * units display binding, but inflates a different layout, R.layout.component_units_display_edge.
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

public final class ComponentUnitsDisplayEdgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout unitsLayout;

  @NonNull
  public final ImageView unitsLogo;

  @NonNull
  public final BrinetiaBoldTextView unitsView;

  private ComponentUnitsDisplayEdgeBinding(@NonNull ConstraintLayout rootView,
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
  public static ComponentUnitsDisplayEdgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentUnitsDisplayEdgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so that bind always sees the inflated root. Passing
    // attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.component_units_display_edge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentUnitsDisplayEdgeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The first null lookup jumps past the return to the throw, carrying that view's id. The root
    // is cast first, so a root of another type fails with ClassCastException instead.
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

      return new ComponentUnitsDisplayEdgeBinding((ConstraintLayout) rootView, unitsLayout,
          unitsLogo, unitsView);
    }
    // Example: if units_view is missing from the edge layout, id still holds R.id.units_view and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
