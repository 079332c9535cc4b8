/*
 * Binds views that the view_chat_icon_with_emoji layout places directly inside a caller-supplied
 * parent, so the parent itself becomes the binding's root, typed only as View. inflate adds the
 * layout's views to parent and then binds parent. bind requires emoji, emoji_background, game_icon
 * and guide under that root. No overload without a parent exists, since the parent is the root
 * that gets bound.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;

import java.util.Objects;

public final class ViewChatIconWithEmojiBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BrinetiaTextView emoji;

  @NonNull
  public final ImageView emojiBackground;

  @NonNull
  public final ImageView gameIcon;

  @NonNull
  public final Guideline guide;

  private ViewChatIconWithEmojiBinding(@NonNull View rootView, @NonNull BrinetiaTextView emoji,
      @NonNull ImageView emojiBackground, @NonNull ImageView gameIcon, @NonNull Guideline guide) {
    this.rootView = rootView;
    this.emoji = emoji;
    this.emojiBackground = emojiBackground;
    this.gameIcon = gameIcon;
    this.guide = guide;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatIconWithEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before the inflater is called.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, this two-argument inflate attaches the inflated views to parent, so
    // no separate addView step follows.
    inflater.inflate(R.layout.view_chat_icon_with_emoji, parent);
    // parent, not an inflated child, is bound, so all four ids are searched among parent's
    // descendants, which can include views parent held before this call.
    return bind(parent);
  }

  @NonNull
  public static ViewChatIconWithEmojiBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.emoji;
      BrinetiaTextView emoji = ViewBindings.findChildViewById(rootView, id);
      if (emoji == null) {
        break missingId;
      }

      id = R.id.emoji_background;
      ImageView emojiBackground = ViewBindings.findChildViewById(rootView, id);
      if (emojiBackground == null) {
        break missingId;
      }

      id = R.id.game_icon;
      ImageView gameIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.guide;
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      // No cast: the root is stored as a plain View, so a parent of any ViewGroup type is
      // accepted.
      return new ViewChatIconWithEmojiBinding(rootView, emoji, emojiBackground, gameIcon, guide);
    }
    // id holds the id whose lookup failed; later ids were not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
