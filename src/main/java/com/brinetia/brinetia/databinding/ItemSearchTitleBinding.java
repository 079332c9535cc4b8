/*
 * Binds the item_search_title layout, whose root is itself the only bound view: a BrinetiaTextView
 * exposed both through getRoot and as the title field. Inflation passes the new root to bind,
 * which only wraps it without any ID lookups.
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

public final class ItemSearchTitleBinding implements ViewBinding {
  @NonNull
  private final BrinetiaTextView rootView;

  /**
   * The same object as rootView, so setting text on title changes the view that getRoot returns.
   */
  @NonNull
  public final BrinetiaTextView title;

  private ItemSearchTitleBinding(@NonNull BrinetiaTextView rootView,
      @NonNull BrinetiaTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public BrinetiaTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the text view rather than the parent; with
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_search_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchTitleBinding bind(@NonNull View rootView) {
    // A cast of null would succeed, so without this check a null argument would be stored in the
    // binding; the check fails early with a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a BrinetiaTextView. No
    // missing-ID error is possible, since nothing is looked up.
    BrinetiaTextView title = (BrinetiaTextView) rootView;

    return new ItemSearchTitleBinding((BrinetiaTextView) rootView, title);
  }
}
