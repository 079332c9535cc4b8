/*
 * Gives typed access to the top_bar_loyalty_status layout, whose root is a RedesignedTopBar. The
 * root holds four plain separator views and five buttons: the first wrapped in an
 * ItemTopBarImageOnlyBinding and the other four in ItemTopBarBinding. inflate builds the tree and
 * always finishes in bind, which can also wrap a view inflated elsewhere. bind checks all
 * separators first and then the buttons, and throws naming the first ID it cannot find.
 * topContainer and getRoot both give the same root object.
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

public final class TopBarLoyaltyStatusBinding implements ViewBinding {
  @NonNull
  private final RedesignedTopBar rootView;

  /**
   * The separators are plain View references because bind does no narrower cast on them.
   */
  @NonNull
  public final View firstSeparator;

  @NonNull
  public final View fourthSeparator;

  @NonNull
  public final View secondSeparator;

  @NonNull
  public final View thirdSeparator;

  /**
   * Only the first button uses the image-only binding; the other four share the ItemTopBarBinding
   * type, so the layout under top_bar_button_1 must match a different binding.
   */
  @NonNull
  public final ItemTopBarImageOnlyBinding topBarButton1;

  @NonNull
  public final ItemTopBarBinding topBarButton2;

  @NonNull
  public final ItemTopBarBinding topBarButton3;

  @NonNull
  public final ItemTopBarBinding topBarButton4;

  @NonNull
  public final ItemTopBarBinding topBarButton5;

  /**
   * Set from the root in bind, so it is always the same object that getRoot returns.
   */
  @NonNull
  public final RedesignedTopBar topContainer;

  private TopBarLoyaltyStatusBinding(@NonNull RedesignedTopBar rootView,
      @NonNull View firstSeparator, @NonNull View fourthSeparator, @NonNull View secondSeparator,
      @NonNull View thirdSeparator, @NonNull ItemTopBarImageOnlyBinding topBarButton1,
      @NonNull ItemTopBarBinding topBarButton2, @NonNull ItemTopBarBinding topBarButton3,
      @NonNull ItemTopBarBinding topBarButton4, @NonNull ItemTopBarBinding topBarButton5,
      @NonNull RedesignedTopBar topContainer) {
    this.rootView = rootView;
    this.firstSeparator = firstSeparator;
    this.fourthSeparator = fourthSeparator;
    this.secondSeparator = secondSeparator;
    this.thirdSeparator = thirdSeparator;
    this.topBarButton1 = topBarButton1;
    this.topBarButton2 = topBarButton2;
    this.topBarButton3 = topBarButton3;
    this.topBarButton4 = topBarButton4;
    this.topBarButton5 = topBarButton5;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public RedesignedTopBar getRoot() {
    return rootView;
  }

  @NonNull
  public static TopBarLoyaltyStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopBarLoyaltyStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always unattached; the root is added to the parent only when attachToParent is
    // true, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.top_bar_loyalty_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopBarLoyaltyStatusBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup records the missing ID and breaks out here to the throw after the block;
    // only a complete set of lookups returns from inside.
    missingId: {
      View firstSeparator = ViewBindings.findChildViewById(rootView, R.id.first_separator);
      if (firstSeparator == null) {
        id = R.id.first_separator;
        break missingId;
      }
      // The separators are checked in the order first, fourth, second, third, so if both
      // second_separator and fourth_separator are missing the message names fourth_separator.
      View fourthSeparator = ViewBindings.findChildViewById(rootView, R.id.fourth_separator);
      if (fourthSeparator == null) {
        id = R.id.fourth_separator;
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
      // The same child-view check happens here as for the other buttons, but the found view is
      // wrapped with ItemTopBarImageOnlyBinding instead of ItemTopBarBinding.
      ItemTopBarImageOnlyBinding binding_topBarButton1 = ItemTopBarImageOnlyBinding.bind(topBarButton1);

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

      // The fifth button is checked last, so its absence is reported only after every separator
      // and the other four buttons were found.
      View topBarButton5 = ViewBindings.findChildViewById(rootView, R.id.top_bar_button_5);
      if (topBarButton5 == null) {
        id = R.id.top_bar_button_5;
        break missingId;
      }
      ItemTopBarBinding binding_topBarButton5 = ItemTopBarBinding.bind(topBarButton5);

      // topContainer needs no lookup because it is the root itself; a root that is not a
      // RedesignedTopBar throws a ClassCastException here.
      RedesignedTopBar topContainer = (RedesignedTopBar) rootView;

      // rootView and topContainer are passed the same object.
      return new TopBarLoyaltyStatusBinding((RedesignedTopBar) rootView, firstSeparator,
          fourthSeparator, secondSeparator, thirdSeparator, binding_topBarButton1,
          binding_topBarButton2, binding_topBarButton3, binding_topBarButton4,
          binding_topBarButton5, topContainer);
    }
    // The first missing ID is converted to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
