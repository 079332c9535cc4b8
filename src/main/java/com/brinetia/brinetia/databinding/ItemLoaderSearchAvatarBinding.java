/*
 * Inflates or wraps the item_loader_search_avatar layout and binds its one ImageView, load. Both
 * inflate overloads end in bind, and attaching happens after inflation only when attachToParent is
 * true. bind finds load beneath the root and casts the root to ConstraintLayout; it returns a
 * binding with load non-null or throws a NullPointerException naming the missing id.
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

import com.brinetia.brinetia.R;

public final class ItemLoaderSearchAvatarBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout and handed back by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView load;

  private ItemLoaderSearchAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView load) {
    this.rootView = rootView;
    this.load = load;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoaderSearchAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a container to derive layout params from and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoaderSearchAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the manual addView below needs a non-null
    // parent whenever it is true.
    View root = inflater.inflate(R.layout.item_loader_search_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoaderSearchAvatarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.load;
      ImageView load = ViewBindings.findChildViewById(rootView, id);
      if (load == null) {
        break missingId;
      }

      return new ItemLoaderSearchAvatarBinding((ConstraintLayout) rootView, load);
    }
    // Only load is looked up, so a failure always reports R.id.load, resolved to its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
