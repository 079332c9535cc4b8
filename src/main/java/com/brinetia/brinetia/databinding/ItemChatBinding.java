/*
 * Wraps one inflated item_chat layout, exposing its four avatar images, name, message, time,
 * online dot and reaction FlexboxLayout as typed fields. inflate creates the tree from the layout
 * resource, optionally attaches it to a parent, and passes the root to bind. bind resolves each
 * child by id in order and stops at the first missing one; otherwise it builds the binding through
 * the private constructor. The root is an InterceptConstraintLayout and is exposed both through
 * getRoot and as the background field.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.layout.constraintLayout.InterceptConstraintLayout;

public final class ItemChatBinding implements ViewBinding {
  @NonNull
  private final InterceptConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView avatarBadge;

  @NonNull
  public final ImageView avatarFrame;

  @NonNull
  public final ImageView avatarOutline;

  /**
   * Same object as rootView; bind takes it from a cast of the root, not from an id lookup.
   */
  @NonNull
  public final InterceptConstraintLayout background;

  @NonNull
  public final BrinetiaTextView message;

  @NonNull
  public final BrinetiaBoldTextView name;

  @NonNull
  public final ImageView onlineDot;

  @NonNull
  public final FlexboxLayout reactionsFlex;

  @NonNull
  public final BrinetiaTextView time;

  private ItemChatBinding(@NonNull InterceptConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView avatarBadge, @NonNull ImageView avatarFrame,
      @NonNull ImageView avatarOutline, @NonNull InterceptConstraintLayout background,
      @NonNull BrinetiaTextView message, @NonNull BrinetiaBoldTextView name,
      @NonNull ImageView onlineDot, @NonNull FlexboxLayout reactionsFlex,
      @NonNull BrinetiaTextView time) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarBadge = avatarBadge;
    this.avatarFrame = avatarFrame;
    this.avatarOutline = avatarOutline;
    this.background = background;
    this.message = message;
    this.name = name;
    this.onlineDot = onlineDot;
    this.reactionsFlex = reactionsFlex;
    this.time = time;
  }

  @Override
  @NonNull
  public InterceptConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated against the parent but never attached here. When attachToParent is true, the method
    // adds the root itself so that bind still receives the item root rather than the parent. A
    // null parent in that case throws NullPointerException.
    View root = inflater.inflate(R.layout.item_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set for the error below.
    int id;
    // The order of lookups decides which id the error reports. With avatar and time both absent,
    // the block exits at avatar, and that name appears in the message.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_badge;
      ImageView avatarBadge = ViewBindings.findChildViewById(rootView, id);
      if (avatarBadge == null) {
        break missingId;
      }

      id = R.id.avatar_frame;
      ImageView avatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrame == null) {
        break missingId;
      }

      id = R.id.avatar_outline;
      ImageView avatarOutline = ViewBindings.findChildViewById(rootView, id);
      if (avatarOutline == null) {
        break missingId;
      }

      // The root needs no lookup. If the inflated root is not an InterceptConstraintLayout, this
      // cast throws ClassCastException before any later child is checked.
      InterceptConstraintLayout background = (InterceptConstraintLayout) rootView;

      id = R.id.message;
      BrinetiaTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.name;
      BrinetiaBoldTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.online_dot;
      ImageView onlineDot = ViewBindings.findChildViewById(rootView, id);
      if (onlineDot == null) {
        break missingId;
      }

      id = R.id.reactions_flex;
      FlexboxLayout reactionsFlex = ViewBindings.findChildViewById(rootView, id);
      if (reactionsFlex == null) {
        break missingId;
      }

      id = R.id.time;
      BrinetiaTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null views.
      return new ItemChatBinding((InterceptConstraintLayout) rootView, avatar, avatarBadge,
          avatarFrame, avatarOutline, background, message, name, onlineDot, reactionsFlex, time);
    }
    // Only reached through a break, so id holds the last assigned value, which is the one whose
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
