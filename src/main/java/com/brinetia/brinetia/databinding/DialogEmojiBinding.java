/*
 * Binds the three required children of the dialog_emoji layout, an AppBarLayout, an EmojiViewPager
 * and a TabLayout, to final fields. inflate builds the view tree and calls bind. bind looks up
 * each child by id and either returns a complete binding or throws, naming the first id it could
 * not find. The root is exposed through getRoot as a ConstraintLayout.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.emoji.EmojiViewPager;

public final class DialogEmojiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout emojiBar;

  @NonNull
  public final EmojiViewPager emojiPager;

  @NonNull
  public final TabLayout emojiTabs;

  private DialogEmojiBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout emojiBar,
      @NonNull EmojiViewPager emojiPager, @NonNull TabLayout emojiTabs) {
    this.rootView = rootView;
    this.emojiBar = emojiBar;
    this.emojiPager = emojiPager;
    this.emojiTabs = emojiTabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides LayoutParams here; the view is added below, because attaching
    // during inflate would return the parent rather than this root.
    View root = inflater.inflate(R.layout.dialog_emoji, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmojiBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    // emoji_bar is tried first, then emoji_pager, then emoji_tabs; the first null ends the block,
    // so with both pager and tabs absent the message names emoji_pager.
    missingId: {
      id = R.id.emoji_bar;
      AppBarLayout emojiBar = ViewBindings.findChildViewById(rootView, id);
      if (emojiBar == null) {
        break missingId;
      }

      id = R.id.emoji_pager;
      EmojiViewPager emojiPager = ViewBindings.findChildViewById(rootView, id);
      if (emojiPager == null) {
        break missingId;
      }

      id = R.id.emoji_tabs;
      TabLayout emojiTabs = ViewBindings.findChildViewById(rootView, id);
      if (emojiTabs == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new DialogEmojiBinding((ConstraintLayout) rootView, emojiBar, emojiPager, emojiTabs);
    }
    // id still holds the id that returned null, turned into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
