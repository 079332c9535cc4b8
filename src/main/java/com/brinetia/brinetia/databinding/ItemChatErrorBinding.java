/*
 * Binds the item_chat_error layout, whose root ConstraintLayout doubles as the background field
 * and holds one required text view, error. inflate creates the tree and optionally attaches it,
 * then bind finds the error view and throws with its resource name if it is absent.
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

import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;

public final class ItemChatErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final BrinetiaTextView error;

  private ItemChatErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout background, @NonNull BrinetiaTextView error) {
    this.rootView = rootView;
    this.background = background;
    this.error = error;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root by cast, so a root of another type throws ClassCastException instead
      // of the missing-view error.
      ConstraintLayout background = (ConstraintLayout) rootView;

      id = R.id.error;
      BrinetiaTextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      return new ItemChatErrorBinding((ConstraintLayout) rootView, background, error);
    }
    // The only id that can reach here is R.id.error, since it is the single lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
