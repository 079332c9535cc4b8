/*
 * Binds the views of the plain text chat item layout: the root serves as the background, and a
 * message text view and a reaction container are looked up under it. inflate hands the new tree to
 * bind, which returns a binding only once both children are found and otherwise throws, naming the
 * first one missing.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.layout.constraintLayout.InterceptConstraintLayout;

public final class ItemChatSimpleBinding implements ViewBinding {
  @NonNull
  private final InterceptConstraintLayout rootView;

  /**
   * Holds the root itself, so background and getRoot return the same view.
   */
  @NonNull
  public final InterceptConstraintLayout background;

  @NonNull
  public final BrinetiaTextView message;

  @NonNull
  public final FlexboxLayout reactionsFlex;

  private ItemChatSimpleBinding(@NonNull InterceptConstraintLayout rootView,
      @NonNull InterceptConstraintLayout background, @NonNull BrinetiaTextView message,
      @NonNull FlexboxLayout reactionsFlex) {
    this.rootView = rootView;
    this.background = background;
    this.message = message;
    this.reactionsFlex = reactionsFlex;
  }

  @Override
  @NonNull
  public InterceptConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is added to it next when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatSimpleBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first child view that is not found.
    int id;
    missingId: {
      // The root is cast before any search, so a root of another type throws ClassCastException
      // even when both children exist.
      InterceptConstraintLayout background = (InterceptConstraintLayout) rootView;

      id = R.id.message;
      BrinetiaTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.reactions_flex;
      FlexboxLayout reactionsFlex = ViewBindings.findChildViewById(rootView, id);
      if (reactionsFlex == null) {
        break missingId;
      }

      return new ItemChatSimpleBinding((InterceptConstraintLayout) rootView, background, message,
          reactionsFlex);
    }
    // Only reached through a break, with id set to message or reactions_flex, whichever failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
