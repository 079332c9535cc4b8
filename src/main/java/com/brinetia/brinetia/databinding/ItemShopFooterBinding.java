/*
 * Wraps the item_shop_footer layout: the inflate overloads inflate it, optionally add it to a
 * parent, and hand it to bind, which only checks for null and casts the root.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;

/**
 * Binding for item_shop_footer, whose whole layout is a single BrinetiaTextView with no child
 * views to look up.
 */
public final class ItemShopFooterBinding implements ViewBinding {
  @NonNull
  private final BrinetiaTextView rootView;

  private ItemShopFooterBinding(@NonNull BrinetiaTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BrinetiaTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards keeps parent-derived layout params while
    // sending every path through bind; a true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.item_shop_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopFooterBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at runtime, so null is caught here and reported as a
    // NullPointerException whose message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a BrinetiaTextView.
    return new ItemShopFooterBinding((BrinetiaTextView) rootView);
  }
}
