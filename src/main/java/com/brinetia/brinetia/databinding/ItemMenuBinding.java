/*
 * Binds the item_menu layout, whose root is a single text view with no children to look up, so the
 * binding holds only that root view.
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

public final class ItemMenuBinding implements ViewBinding {
  @NonNull
  private final BrinetiaTextView root;

  private ItemMenuBinding(@NonNull BrinetiaTextView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public BrinetiaTextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the returned view is the BrinetiaTextView root that bind() casts.
    View root = inflater.inflate(R.layout.item_menu, parent, false);
    // Attaching after inflation requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null rootView would produce a binding
    // whose getRoot returns null. Here it fails at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a BrinetiaTextView.
    return new ItemMenuBinding((BrinetiaTextView) rootView);
  }
}
