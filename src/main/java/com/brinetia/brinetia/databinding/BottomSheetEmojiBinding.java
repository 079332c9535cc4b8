/*
 * Wraps the bottom_sheet_emoji layout and exposes its app bar, emoji pager and tab strip as typed
 * fields, next to an InterceptConstraintLayout root that is also published as parent. inflate
 * builds the view tree and passes its root to bind. bind checks the three children in order and
 * throws on the first one that is missing.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.layout.constraintLayout.InterceptConstraintLayout;
import com.brinetia.brinetia.emoji.EmojiViewPager;

public final class BottomSheetEmojiBinding implements ViewBinding {
  @NonNull
  private final InterceptConstraintLayout rootView;

  @NonNull
  public final AppBarLayout emojiBar;

  @NonNull
  public final EmojiViewPager emojiPager;

  @NonNull
  public final TabLayout emojiTabs;

  /**
   * The same object as the private rootView. It is filled by casting the root, not by an id
   * lookup.
   */
  @NonNull
  public final InterceptConstraintLayout parent;

  private BottomSheetEmojiBinding(@NonNull InterceptConstraintLayout rootView,
      @NonNull AppBarLayout emojiBar, @NonNull EmojiViewPager emojiPager,
      @NonNull TabLayout emojiTabs, @NonNull InterceptConstraintLayout parent) {
    this.rootView = rootView;
    this.emojiBar = emojiBar;
    this.emojiPager = emojiPager;
    this.emojiTabs = emojiTabs;
    this.parent = parent;
  }

  @Override
  @NonNull
  public InterceptConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the add can happen explicitly below. Asking to attach
    // with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetEmojiBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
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

      // The root needs no lookup. If bind is given a root of another type, this cast throws a
      // ClassCastException after the three children have all been found.
      InterceptConstraintLayout parent = (InterceptConstraintLayout) rootView;

      return new BottomSheetEmojiBinding((InterceptConstraintLayout) rootView, emojiBar, emojiPager,
          emojiTabs, parent);
    }
    // For example, a missing emoji_tabs yields a message that ends in that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
