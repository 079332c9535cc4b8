/*
 * Binds the dialog_button_group layout, whose root ConstraintLayout holds a negative and a
 * positive ShrinkableBrinetiaButton. Both inflate methods route into bind, which takes the root as
 * buttonsHolder by a cast, looks up the two buttons by id and builds the object only when both are
 * found. rootView and buttonsHolder are the same ConstraintLayout, so getRoot() and buttonsHolder
 * refer to one object.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.controller.button.ShrinkableBrinetiaButton;

public final class DialogButtonGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buttonsHolder;

  @NonNull
  public final ShrinkableBrinetiaButton negative;

  @NonNull
  public final ShrinkableBrinetiaButton positive;

  private DialogButtonGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonsHolder, @NonNull ShrinkableBrinetiaButton negative,
      @NonNull ShrinkableBrinetiaButton positive) {
    this.rootView = rootView;
    this.buttonsHolder = buttonsHolder;
    this.negative = negative;
    this.positive = positive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogButtonGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogButtonGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that bind gets the layout's root; attaching
    // happens below through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_button_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogButtonGroupBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // The root is cast rather than looked up, so a root that is not a ConstraintLayout fails
      // here with ClassCastException before either button lookup.
      ConstraintLayout buttonsHolder = (ConstraintLayout) rootView;

      // negative is checked before positive, so if both are missing only negative is named in the
      // exception.
      id = R.id.negative;
      ShrinkableBrinetiaButton negative = ViewBindings.findChildViewById(rootView, id);
      if (negative == null) {
        break missingId;
      }

      id = R.id.positive;
      ShrinkableBrinetiaButton positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      // Reached only after both buttons are found; rootView and buttonsHolder are passed as the
      // same object.
      return new DialogButtonGroupBinding((ConstraintLayout) rootView, buttonsHolder, negative,
          positive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
