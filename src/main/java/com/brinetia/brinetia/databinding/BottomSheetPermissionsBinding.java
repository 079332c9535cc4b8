/*
 * Wraps the bottom_sheet_permissions layout, exposing eighteen child views and its
 * InterceptConstraintLayout root as typed final fields. Most of the children form two parallel
 * groups, overlay and usage, each with a container, description, image, number, title and toggle,
 * plus a few shared views such as the sheet title, dividers and install button. The inflate
 * overloads build the view tree and pass its root to bind, which resolves every child in a fixed
 * order. bind throws on the first missing child, so a returned binding never holds a null field.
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
import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.controller.button.ShrinkableBrinetiaButton;
import com.brinetia.brinetia.component.layout.constraintLayout.InterceptConstraintLayout;
import com.brinetia.brinetia.view.views.game.GameDetailsButton;

public final class BottomSheetPermissionsBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, and it is the same object as the public parent field.
   */
  @NonNull
  private final InterceptConstraintLayout rootView;

  @NonNull
  public final GameDetailsButton installButton;

  @NonNull
  public final View numberConnector;

  /**
   * First of the six overlay fields. The usage fields starting at usageContainer mirror them type
   * for type.
   */
  @NonNull
  public final ConstraintLayout overlayContainer;

  @NonNull
  public final BrinetiaTextView overlayDescription;

  @NonNull
  public final ImageView overlayBrinetiaImage;

  @NonNull
  public final BrinetiaBoldTextView overlayNumber;

  @NonNull
  public final BrinetiaBoldTextView overlayTitle;

  @NonNull
  public final ShrinkableBrinetiaButton overlayToggle;

  /**
   * Set by casting the root in bind, so no id lookup or missing-view check applies to it.
   */
  @NonNull
  public final InterceptConstraintLayout parent;

  @NonNull
  public final BrinetiaTextView permissionsExplanation;

  @NonNull
  public final View sheetPermissionsDivider;

  @NonNull
  public final BrinetiaBoldTextView sheetTitle;

  @NonNull
  public final View sheetTitleDivider;

  @NonNull
  public final ConstraintLayout usageContainer;

  @NonNull
  public final BrinetiaTextView usageDescription;

  @NonNull
  public final ImageView usageBrinetiaImage;

  @NonNull
  public final BrinetiaBoldTextView usageNumber;

  @NonNull
  public final BrinetiaBoldTextView usageTitle;

  @NonNull
  public final ShrinkableBrinetiaButton usageToggle;

  /**
   * Twenty arguments are assigned by position, and many share a type (six BrinetiaBoldTextView,
   * three View, three BrinetiaTextView). Swapping two of the same type here or at the call in bind
   * would compile but bind the wrong views.
   */
  private BottomSheetPermissionsBinding(@NonNull InterceptConstraintLayout rootView,
      @NonNull GameDetailsButton installButton, @NonNull View numberConnector,
      @NonNull ConstraintLayout overlayContainer, @NonNull BrinetiaTextView overlayDescription,
      @NonNull ImageView overlayBrinetiaImage, @NonNull BrinetiaBoldTextView overlayNumber,
      @NonNull BrinetiaBoldTextView overlayTitle, @NonNull ShrinkableBrinetiaButton overlayToggle,
      @NonNull InterceptConstraintLayout parent, @NonNull BrinetiaTextView permissionsExplanation,
      @NonNull View sheetPermissionsDivider, @NonNull BrinetiaBoldTextView sheetTitle,
      @NonNull View sheetTitleDivider, @NonNull ConstraintLayout usageContainer,
      @NonNull BrinetiaTextView usageDescription, @NonNull ImageView usageBrinetiaImage,
      @NonNull BrinetiaBoldTextView usageNumber, @NonNull BrinetiaBoldTextView usageTitle,
      @NonNull ShrinkableBrinetiaButton usageToggle) {
    this.rootView = rootView;
    this.installButton = installButton;
    this.numberConnector = numberConnector;
    this.overlayContainer = overlayContainer;
    this.overlayDescription = overlayDescription;
    this.overlayBrinetiaImage = overlayBrinetiaImage;
    this.overlayNumber = overlayNumber;
    this.overlayTitle = overlayTitle;
    this.overlayToggle = overlayToggle;
    this.parent = parent;
    this.permissionsExplanation = permissionsExplanation;
    this.sheetPermissionsDivider = sheetPermissionsDivider;
    this.sheetTitle = sheetTitle;
    this.sheetTitleDivider = sheetTitleDivider;
    this.usageContainer = usageContainer;
    this.usageDescription = usageDescription;
    this.usageBrinetiaImage = usageBrinetiaImage;
    this.usageNumber = usageNumber;
    this.usageTitle = usageTitle;
    this.usageToggle = usageToggle;
  }

  @Override
  @NonNull
  public InterceptConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater while supplying parent keeps layout params from the parent
    // without attaching, and the manual add below does the attach. If attachToParent is true with
    // a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPermissionsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in the order of the constructor's parameters, so when several views are
      // absent, the error names the one that comes earliest in this sequence.
      id = R.id.installButton;
      GameDetailsButton installButton = ViewBindings.findChildViewById(rootView, id);
      if (installButton == null) {
        break missingId;
      }

      id = R.id.numberConnector;
      View numberConnector = ViewBindings.findChildViewById(rootView, id);
      if (numberConnector == null) {
        break missingId;
      }

      id = R.id.overlayContainer;
      ConstraintLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      id = R.id.overlayDescription;
      BrinetiaTextView overlayDescription = ViewBindings.findChildViewById(rootView, id);
      if (overlayDescription == null) {
        break missingId;
      }

      id = R.id.overlayBrinetiaImage;
      ImageView overlayBrinetiaImage = ViewBindings.findChildViewById(rootView, id);
      if (overlayBrinetiaImage == null) {
        break missingId;
      }

      id = R.id.overlayNumber;
      BrinetiaBoldTextView overlayNumber = ViewBindings.findChildViewById(rootView, id);
      if (overlayNumber == null) {
        break missingId;
      }

      id = R.id.overlayTitle;
      BrinetiaBoldTextView overlayTitle = ViewBindings.findChildViewById(rootView, id);
      if (overlayTitle == null) {
        break missingId;
      }

      id = R.id.overlayToggle;
      ShrinkableBrinetiaButton overlayToggle = ViewBindings.findChildViewById(rootView, id);
      if (overlayToggle == null) {
        break missingId;
      }

      // This cast comes after the overlay lookups and before permissionsExplanation. A root of the
      // wrong type therefore throws a ClassCastException only once all eight views before it have
      // been found.
      InterceptConstraintLayout parent = (InterceptConstraintLayout) rootView;

      id = R.id.permissionsExplanation;
      BrinetiaTextView permissionsExplanation = ViewBindings.findChildViewById(rootView, id);
      if (permissionsExplanation == null) {
        break missingId;
      }

      id = R.id.sheetPermissionsDivider;
      View sheetPermissionsDivider = ViewBindings.findChildViewById(rootView, id);
      if (sheetPermissionsDivider == null) {
        break missingId;
      }

      id = R.id.sheetTitle;
      BrinetiaBoldTextView sheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (sheetTitle == null) {
        break missingId;
      }

      id = R.id.sheetTitleDivider;
      View sheetTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (sheetTitleDivider == null) {
        break missingId;
      }

      id = R.id.usageContainer;
      ConstraintLayout usageContainer = ViewBindings.findChildViewById(rootView, id);
      if (usageContainer == null) {
        break missingId;
      }

      id = R.id.usageDescription;
      BrinetiaTextView usageDescription = ViewBindings.findChildViewById(rootView, id);
      if (usageDescription == null) {
        break missingId;
      }

      id = R.id.usageBrinetiaImage;
      ImageView usageBrinetiaImage = ViewBindings.findChildViewById(rootView, id);
      if (usageBrinetiaImage == null) {
        break missingId;
      }

      id = R.id.usageNumber;
      BrinetiaBoldTextView usageNumber = ViewBindings.findChildViewById(rootView, id);
      if (usageNumber == null) {
        break missingId;
      }

      id = R.id.usageTitle;
      BrinetiaBoldTextView usageTitle = ViewBindings.findChildViewById(rootView, id);
      if (usageTitle == null) {
        break missingId;
      }

      id = R.id.usageToggle;
      ShrinkableBrinetiaButton usageToggle = ViewBindings.findChildViewById(rootView, id);
      if (usageToggle == null) {
        break missingId;
      }

      // The root is cast again, giving rootView and parent the same reference.
      return new BottomSheetPermissionsBinding((InterceptConstraintLayout) rootView, installButton,
          numberConnector, overlayContainer, overlayDescription, overlayBrinetiaImage, overlayNumber,
          overlayTitle, overlayToggle, parent, permissionsExplanation, sheetPermissionsDivider,
          sheetTitle, sheetTitleDivider, usageContainer, usageDescription, usageBrinetiaImage,
          usageNumber, usageTitle, usageToggle);
    }
    // id still holds the failed lookup, so a missing usageToggle, for example, gives a message
    // ending in its id:usageToggle resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
