/*
 * Binds the views of the new-messages divider row: two bar views around a text label, with the
 * root itself used as the background. bind checks end_bar, start_bar and text in that order and
 * builds the binding only when all three exist; a missing one ends in a NullPointerException
 * carrying its resource name.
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

public final class ItemChatNewMessagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout background;

  /**
   * Declared as a plain View, so any widget type with this ID satisfies the lookup without a cast
   * failing.
   */
  @NonNull
  public final View endBar;

  @NonNull
  public final View startBar;

  @NonNull
  public final BrinetiaTextView text;

  private ItemChatNewMessagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout background, @NonNull View endBar, @NonNull View startBar,
      @NonNull BrinetiaTextView text) {
    this.rootView = rootView;
    this.background = background;
    this.endBar = endBar;
    this.startBar = startBar;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatNewMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatNewMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches; attaching below requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_new_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatNewMessagesBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first child view that is not found.
    int id;
    missingId: {
      // Same object as the root; if the layout's root is not a ConstraintLayout, this cast throws
      // before any child is checked.
      ConstraintLayout background = (ConstraintLayout) rootView;

      id = R.id.end_bar;
      View endBar = ViewBindings.findChildViewById(rootView, id);
      if (endBar == null) {
        break missingId;
      }

      id = R.id.start_bar;
      View startBar = ViewBindings.findChildViewById(rootView, id);
      if (startBar == null) {
        break missingId;
      }

      id = R.id.text;
      BrinetiaTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemChatNewMessagesBinding((ConstraintLayout) rootView, background, endBar,
          startBar, text);
    }
    // id still holds the value set just before the failed lookup, so the name matches the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
