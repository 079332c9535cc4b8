/*
 * Binds the views of a chat message option row: a clickable layout, an icon and a label under a
 * plain ConstraintLayout root. Inflation always goes through bind, which finds the three children
 * in the order click, icon, text and throws on the first one absent, naming it by its resource
 * name.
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
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout;

public final class ItemChatMessageOptionBinding implements ViewBinding {
  /**
   * Unlike the chat item bindings that reuse their root as a background field, this root is not
   * exposed as a field and is reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShrinkableConstraintLayout click;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final BrinetiaTextView text;

  private ItemChatMessageOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShrinkableConstraintLayout click, @NonNull ImageView icon,
      @NonNull BrinetiaTextView text) {
    this.rootView = rootView;
    this.click = click;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMessageOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMessageOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; the root is added to it afterwards when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_message_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMessageOptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first child view that is not found.
    int id;
    missingId: {
      id = R.id.click;
      ShrinkableConstraintLayout click = ViewBindings.findChildViewById(rootView, id);
      if (click == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      BrinetiaTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a missing child is reported before a
      // wrong root type would be.
      return new ItemChatMessageOptionBinding((ConstraintLayout) rootView, click, icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
