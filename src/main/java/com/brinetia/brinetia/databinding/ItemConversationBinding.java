/*
 * Binds the item_conversation layout: a ConstraintLayout root with twelve descendant views. These
 * are four avatar-related images, a game icon and game name, a last played label, a plain View
 * named line, a name text, a shrinkable container, and a status circle with its status text.
 * inflate creates the tree and delegates to bind, which can also wrap a tree inflated elsewhere.
 * bind resolves the IDs one after another and stops at the first missing one, throwing with its
 * resource name. A returned binding therefore has all twelve fields filled.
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

import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout;

public final class ItemConversationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView avatarBadge;

  @NonNull
  public final ImageView avatarFrame;

  @NonNull
  public final ImageView avatarOutline;

  @NonNull
  public final ImageView gameIcon;

  @NonNull
  public final BrinetiaBoldTextView gameName;

  @NonNull
  public final BrinetiaBoldTextView lastPlayed;

  @NonNull
  public final View line;

  @NonNull
  public final BrinetiaTextView name;

  /**
   * shrinkable is a descendant found by ID, not the root, so getRoot() and shrinkable are distinct
   * views.
   */
  @NonNull
  public final ShrinkableConstraintLayout shrinkable;

  @NonNull
  public final ImageView statusCircle;

  @NonNull
  public final BrinetiaTextView statusWord;

  private ItemConversationBinding(@NonNull ConstraintLayout root, @NonNull ImageView avatar,
      @NonNull ImageView avatarBadge, @NonNull ImageView avatarFrame,
      @NonNull ImageView avatarOutline, @NonNull ImageView gameIcon,
      @NonNull BrinetiaBoldTextView gameName, @NonNull BrinetiaBoldTextView lastPlayed,
      @NonNull View line, @NonNull BrinetiaTextView name,
      @NonNull ShrinkableConstraintLayout shrinkable, @NonNull ImageView statusCircle,
      @NonNull BrinetiaTextView statusWord) {
    this.root = root;
    this.avatar = avatar;
    this.avatarBadge = avatarBadge;
    this.avatarFrame = avatarFrame;
    this.avatarOutline = avatarOutline;
    this.gameIcon = gameIcon;
    this.gameName = gameName;
    this.lastPlayed = lastPlayed;
    this.line = line;
    this.name = name;
    this.shrinkable = shrinkable;
    this.statusCircle = statusCircle;
    this.statusWord = statusWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the result has no parent layout params and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here. With true, LayoutInflater would return the parent
    // rather than this layout's root, and bind would then look for the IDs in the parent.
    View root = inflater.inflate(R.layout.item_conversation, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails at this addView call, so a parent is
      // required in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so its value after a break identifies the view that was not
    // found.
    int id;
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

      id = R.id.game_icon;
      ImageView gameIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.game_name;
      BrinetiaBoldTextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.last_played;
      BrinetiaBoldTextView lastPlayed = ViewBindings.findChildViewById(rootView, id);
      if (lastPlayed == null) {
        break missingId;
      }

      // line is bound as a plain View, the same way ItemContestDropDownBinding binds its own line
      // ID. The lookup is scoped to this rootView, so the two never mix.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.name;
      BrinetiaTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.shrinkable;
      ShrinkableConstraintLayout shrinkable = ViewBindings.findChildViewById(rootView, id);
      if (shrinkable == null) {
        break missingId;
      }

      id = R.id.status_circle;
      ImageView statusCircle = ViewBindings.findChildViewById(rootView, id);
      if (statusCircle == null) {
        break missingId;
      }

      id = R.id.status_word;
      BrinetiaTextView statusWord = ViewBindings.findChildViewById(rootView, id);
      if (statusWord == null) {
        break missingId;
      }

      // Every one of the twelve lookups has returned a view. The cast requires the layout root to
      // be a ConstraintLayout, otherwise it throws ClassCastException.
      return new ItemConversationBinding((ConstraintLayout) rootView, avatar, avatarBadge,
          avatarFrame, avatarOutline, gameIcon, gameName, lastPlayed, line, name, shrinkable,
          statusCircle, statusWord);
    }
    // Example: if avatar is found but avatar_badge is not, the block breaks with id set to
    // R.id.avatar_badge. getResourceName gives its full package:id/avatar_badge form, and the
    // message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(("Missing required view with ID: ").concat(missingId));
  }
}
