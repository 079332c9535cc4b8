/*
 * Gives typed access to the top_bar_four_buttons layout, whose root is a RedesignedTopBar. The
 * root holds three plain separator views and four buttons, each wrapped in its own
 * ItemTopBarBinding. inflate builds the tree and always hands it to bind, which can also wrap a
 * view inflated elsewhere. bind checks the separators first, then the buttons in order, and throws
 * naming the first ID it cannot find. The root is reachable both through getRoot and through
 * topContainer, which point at the same object.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.brinetia.R;
import com.brinetia.brinetia.view.views.user.RedesignedTopBar;

public final class TopBarFourButtonsBinding implements ViewBinding {
  /**
   * The root is a custom RedesignedTopBar rather than a standard layout class, so the returned
   * root has that type.
   */
  @NonNull
  private final RedesignedTopBar rootView;

  /**
   * The separators are kept as plain View because bind reads them without casting to a narrower
   * type.
   */
  @NonNull
  public final View firstSeparator;

  @NonNull
  public final View secondSeparator;

  @NonNull
  public final View thirdSeparator;

  /**
   * Each button field holds a nested binding built from the child found under its ID, not the
   * child view itself.
   */
  @NonNull
  public final ItemTopBarBinding topBarButton1;

  @NonNull
  public final ItemTopBarBinding topBarButton2;

  @NonNull
  public final ItemTopBarBinding topBarButton3;

  @NonNull
  public final ItemTopBarBinding topBarButton4;

  /**
   * Set from the root itself during bind, so it always equals the value getRoot returns.
   */
  @NonNull
  public final RedesignedTopBar topContainer;

  private TopBarFourButtonsBinding(@NonNull RedesignedTopBar rootView,
      @NonNull View firstSeparator, @NonNull View secondSeparator, @NonNull View thirdSeparator,
      @NonNull ItemTopBarBinding topBarButton1, @NonNull ItemTopBarBinding topBarButton2,
      @NonNull ItemTopBarBinding topBarButton3, @NonNull ItemTopBarBinding topBarButton4,
      @NonNull RedesignedTopBar topContainer) {
    this.rootView = rootView;
    this.firstSeparator = firstSeparator;
    this.secondSeparator = secondSeparator;
    this.thirdSeparator = thirdSeparator;
    this.topBarButton1 = topBarButton1;
    this.topBarButton2 = topBarButton2;
    this.topBarButton3 = topBarButton3;
    this.topBarButton4 = topBarButton4;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public RedesignedTopBar getRoot() {
    return rootView;
  }

  @NonNull
  public static TopBarFourButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopBarFourButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated unattached and then added to the parent only on request;
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.top_bar_four_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopBarFourButtonsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup records the missing ID and breaks out of this block, so the code below it
    // runs only on failure.
    missingId: {
      // Separators are looked up before any button, so if both third_separator and
      // top_bar_button_1 are missing the message names third_separator.
      View firstSeparator = ViewBindings.findChildViewById(rootView, R.id.first_separator);
      if (firstSeparator == null) {
        id = R.id.first_separator;
        break missingId;
      }
      View secondSeparator = ViewBindings.findChildViewById(rootView, R.id.second_separator);
      if (secondSeparator == null) {
        id = R.id.second_separator;
        break missingId;
      }
      View thirdSeparator = ViewBindings.findChildViewById(rootView, R.id.third_separator);
      if (thirdSeparator == null) {
        id = R.id.third_separator;
        break missingId;
      }
      View topBarButton1 = ViewBindings.findChildViewById(rootView, R.id.top_bar_button_1);
      if (topBarButton1 == null) {
        id = R.id.top_bar_button_1;
        break missingId;
      }
      // The nested binding is created right after its child is found, so a button's own bind runs
      // before the next button is looked up.
      ItemTopBarBinding binding_topBarButton1 = ItemTopBarBinding.bind(topBarButton1);

      View topBarButton2 = ViewBindings.findChildViewById(rootView, R.id.top_bar_button_2);
      if (topBarButton2 == null) {
        id = R.id.top_bar_button_2;
        break missingId;
      }
      ItemTopBarBinding binding_topBarButton2 = ItemTopBarBinding.bind(topBarButton2);

      View topBarButton3 = ViewBindings.findChildViewById(rootView, R.id.top_bar_button_3);
      if (topBarButton3 == null) {
        id = R.id.top_bar_button_3;
        break missingId;
      }
      ItemTopBarBinding binding_topBarButton3 = ItemTopBarBinding.bind(topBarButton3);

      View topBarButton4 = ViewBindings.findChildViewById(rootView, R.id.top_bar_button_4);
      if (topBarButton4 == null) {
        id = R.id.top_bar_button_4;
        break missingId;
      }
      ItemTopBarBinding binding_topBarButton4 = ItemTopBarBinding.bind(topBarButton4);

      // No ID lookup is done for topContainer because it is the root; a root of any other type
      // throws a ClassCastException here.
      RedesignedTopBar topContainer = (RedesignedTopBar) rootView;

      // rootView and topContainer receive the same object.
      return new TopBarFourButtonsBinding((RedesignedTopBar) rootView, firstSeparator,
          secondSeparator, thirdSeparator, binding_topBarButton1, binding_topBarButton2,
          binding_topBarButton3, binding_topBarButton4, topContainer);
    }
    // The resource name of the first missing ID goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
