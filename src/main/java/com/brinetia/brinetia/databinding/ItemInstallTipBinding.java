/*
 * Inflates or wraps the item_install_tip layout and holds typed references to its three child
 * views. Both inflate overloads end in bind. bind looks up each id beneath the given root and
 * casts the root to ConstraintLayout. It then returns a binding whose fields are all non-null, or
 * throws a NullPointerException naming the first id it could not find.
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

import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;

public final class ItemInstallTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrinetiaTextView renderingText;

  @NonNull
  public final ImageView tipImage;

  @NonNull
  public final BrinetiaTextView tipText;

  private ItemInstallTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrinetiaTextView renderingText, @NonNull ImageView tipImage,
      @NonNull BrinetiaTextView tipText) {
    this.rootView = rootView;
    this.renderingText = renderingText;
    this.tipImage = tipImage;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstallTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstallTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by hand below, so attachToParent set true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_install_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstallTipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.renderingText;
      BrinetiaTextView renderingText = ViewBindings.findChildViewById(rootView, id);
      if (renderingText == null) {
        break missingId;
      }

      id = R.id.tipImage;
      ImageView tipImage = ViewBindings.findChildViewById(rootView, id);
      if (tipImage == null) {
        break missingId;
      }

      id = R.id.tipText;
      BrinetiaTextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      return new ItemInstallTipBinding((ConstraintLayout) rootView, renderingText, tipImage,
          tipText);
    }
    // Ids are checked in field order, so if tipImage and tipText are both absent the message names
    // tipImage's id; getResourceName gives the full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
