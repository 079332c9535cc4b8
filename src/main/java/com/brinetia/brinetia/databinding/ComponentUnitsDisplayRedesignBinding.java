/*
 * Binds the redesigned units display layout to typed references named for currency: the root
 * ConstraintLayout as currencyLayoutSmall, a logo image and a bold text view. inflate builds
 * R.layout.component_units_display_redesign. bind resolves the children currency_logo_small and
 * currency_view_small once and refuses to build the binding if either is missing.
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

public final class ComponentUnitsDisplayRedesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout currencyLayoutSmall;

  @NonNull
  public final ImageView currencyLogoSmall;

  @NonNull
  public final BrinetiaBoldTextView currencyViewSmall;

  private ComponentUnitsDisplayRedesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout currencyLayoutSmall, @NonNull ImageView currencyLogoSmall,
      @NonNull BrinetiaBoldTextView currencyViewSmall) {
    this.rootView = rootView;
    this.currencyLayoutSmall = currencyLayoutSmall;
    this.currencyLogoSmall = currencyLogoSmall;
    this.currencyViewSmall = currencyViewSmall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentUnitsDisplayRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentUnitsDisplayRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so that the root, not the parent, reaches bind. addView then
    // attaches it when asked, and a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.component_units_display_redesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentUnitsDisplayRedesignBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The cast happens before the lookups, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than with the missing-view message.
      ConstraintLayout currencyLayoutSmall = (ConstraintLayout) rootView;

      id = R.id.currency_logo_small;
      ImageView currencyLogoSmall = ViewBindings.findChildViewById(rootView, id);
      if (currencyLogoSmall == null) {
        break missingId;
      }

      id = R.id.currency_view_small;
      BrinetiaBoldTextView currencyViewSmall = ViewBindings.findChildViewById(rootView, id);
      if (currencyViewSmall == null) {
        break missingId;
      }

      return new ComponentUnitsDisplayRedesignBinding((ConstraintLayout) rootView,
          currencyLayoutSmall, currencyLogoSmall, currencyViewSmall);
    }
    // id still holds the id of the first failed lookup; currency_logo_small is checked before
    // currency_view_small.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
