/*
 * Wraps the small units-display layout so callers read typed fields instead of repeating
 * findViewById. inflate builds the tree from R.layout.component_units_display_small and hands its
 * root to bind. bind fills one final field per required child and throws if any is absent. getRoot
 * returns the top ConstraintLayout for placing on screen.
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

public final class ComponentUnitsDisplaySmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout currencyLayoutSmall;

  @NonNull
  public final ImageView currencyLogoSmall;

  @NonNull
  public final BrinetiaBoldTextView currencyViewSmall;

  private ComponentUnitsDisplaySmallBinding(@NonNull ConstraintLayout rootView,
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
  public static ComponentUnitsDisplaySmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentUnitsDisplaySmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply layout params for the
    // root, and addView attaches it separately; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.component_units_display_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentUnitsDisplaySmallBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-view error.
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

      return new ComponentUnitsDisplaySmallBinding((ConstraintLayout) rootView,
          currencyLayoutSmall, currencyLogoSmall, currencyViewSmall);
    }
    // Reached only through a break, so id holds the first lookup that came back null; a layout
    // lacking currency_view_small yields a message naming that id in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
