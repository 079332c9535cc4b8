/*
 * Binds the views of the GIF chat item layout to typed fields so callers can reach them without
 * repeated lookups. A caller either inflates the layout through one of the two inflate methods,
 * both of which end in bind, or passes an already inflated root to bind directly. bind resolves
 * each required child by ID and builds the instance only once all of them are found; otherwise it
 * throws, naming the first missing ID. The fields are final and set once in the private
 * constructor, so a binding always reflects the view tree it was built from.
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
import com.brinetia.brinetia.view.views.chat.BrinetiaGifView;

public final class ItemChatGifBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the same object as background.
   */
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
   * Points at the root itself rather than at a child, because bind casts the root view into this
   * slot.
   */
  @NonNull
  public final InterceptConstraintLayout background;

  @NonNull
  public final BrinetiaGifView gif;

  @NonNull
  public final BrinetiaBoldTextView name;

  @NonNull
  public final ImageView onlineDot;

  @NonNull
  public final FlexboxLayout reactionsFlex;

  @NonNull
  public final BrinetiaTextView time;

  private ItemChatGifBinding(@NonNull InterceptConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView avatarBadge, @NonNull ImageView avatarFrame,
      @NonNull ImageView avatarOutline, @NonNull InterceptConstraintLayout background,
      @NonNull BrinetiaGifView gif, @NonNull BrinetiaBoldTextView name,
      @NonNull ImageView onlineDot, @NonNull FlexboxLayout reactionsFlex,
      @NonNull BrinetiaTextView time) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarBadge = avatarBadge;
    this.avatarFrame = avatarFrame;
    this.avatarOutline = avatarOutline;
    this.background = background;
    this.gif = gif;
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
  public static ItemChatGifBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always sending false lets the inflater build layout params from the
    // parent without attaching; attaching is done separately below. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_chat_gif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatGifBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first child view that is not found.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the failing
    // view. If avatar and avatar_frame are both absent, the message reports avatar because it is
    // checked first.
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

      // Casts rather than looks up, since background is the root. A root of another type throws
      // ClassCastException here, before any of the lookups after it run.
      InterceptConstraintLayout background = (InterceptConstraintLayout) rootView;

      id = R.id.gif;
      BrinetiaGifView gif = ViewBindings.findChildViewById(rootView, id);
      if (gif == null) {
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

      return new ItemChatGifBinding((InterceptConstraintLayout) rootView, avatar, avatarBadge,
          avatarFrame, avatarOutline, background, gif, name, onlineDot, reactionsFlex, time);
    }
    // Turns the numeric ID into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
