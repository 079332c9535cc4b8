/*
 * Binds the buy_or_reset_progress layout to two ShrinkableBrinetiaButton fields, buy and reset.
 * The path is inflate then bind: the root is inflated from the layout, optionally added to a
 * parent, and bind fetches both buttons by id beneath it. The root must be a LinearLayout for the
 * cast in bind to succeed.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.controller.button.ShrinkableBrinetiaButton;

public final class BuyOrResetProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShrinkableBrinetiaButton buy;

  @NonNull
  public final ShrinkableBrinetiaButton reset;

  private BuyOrResetProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ShrinkableBrinetiaButton buy, @NonNull ShrinkableBrinetiaButton reset) {
    this.rootView = rootView;
    this.buy = buy;
    this.reset = reset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyOrResetProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyOrResetProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attachment happens in the next step, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.buy_or_reset_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyOrResetProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run buy first and then reset, so when both are absent the message names only buy.
      id = R.id.buy;
      ShrinkableBrinetiaButton buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.reset;
      ShrinkableBrinetiaButton reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      return new BuyOrResetProgressBinding((LinearLayout) rootView, buy, reset);
    }
    // getResourceName yields the package:type/entry form, so a missing reset button gives a
    // message ending in com.brinetia.brinetia:id/reset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
