/*
 * Binds the large units display layout: the root ConstraintLayout as unitsLayoutBig, a logo image
 * and a bold text view. inflate creates the tree and bind resolves both children by id once. If
 * either child is absent, bind fails with the missing view's resource name.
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

public final class ComponentUnitsDisplayBigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout unitsLayoutBig;

  @NonNull
  public final ImageView unitsLogoBig;

  @NonNull
  public final BrinetiaBoldTextView unitsViewBig;

  private ComponentUnitsDisplayBigBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout unitsLayoutBig, @NonNull ImageView unitsLogoBig,
      @NonNull BrinetiaBoldTextView unitsViewBig) {
    this.rootView = rootView;
    this.unitsLayoutBig = unitsLayoutBig;
    this.unitsLogoBig = unitsLogoBig;
    this.unitsViewBig = unitsViewBig;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentUnitsDisplayBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentUnitsDisplayBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind receives the layout root. Attaching happens by addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.component_units_display_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentUnitsDisplayBigBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // Unchecked cast: a root of another view type throws ClassCastException before either
      // lookup.
      ConstraintLayout unitsLayoutBig = (ConstraintLayout) rootView;

      id = R.id.units_logo_big;
      ImageView unitsLogoBig = ViewBindings.findChildViewById(rootView, id);
      if (unitsLogoBig == null) {
        break missingId;
      }

      id = R.id.units_view_big;
      BrinetiaBoldTextView unitsViewBig = ViewBindings.findChildViewById(rootView, id);
      if (unitsViewBig == null) {
        break missingId;
      }

      return new ComponentUnitsDisplayBigBinding((ConstraintLayout) rootView, unitsLayoutBig,
          unitsLogoBig, unitsViewBig);
    }
    // Reached only through a break. id names units_logo_big or units_view_big, whichever was first
    // found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
