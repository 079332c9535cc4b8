/*
 * Binds row_game_list_compose, which has the same emoji, title texts and title container as
 * row_game_list but holds a ComposeView in place of the recycler. The path is the same: inflate
 * builds the layout, bind resolves each child by ID in alphabetical order, and the private
 * constructor stores the results. Because compose_view_row sorts first, its absence is reported
 * ahead of any other missing view.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.brinetia.R;

public final class RowGameListComposeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Hosts Jetpack Compose content inside this view-based row. The binding only stores the
   * reference and sets no content on it.
   */
  @NonNull
  public final ComposeView composeViewRow;

  @NonNull
  public final ImageView listEmoji;

  @NonNull
  public final BrinetiaBoldTextView listTitle;

  @NonNull
  public final BrinetiaBoldTextView madeForText;

  @NonNull
  public final BrinetiaBoldTextView newPlaylistText;

  @NonNull
  public final ConstraintLayout titleContainer;

  private RowGameListComposeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeViewRow, @NonNull ImageView listEmoji,
      @NonNull BrinetiaBoldTextView listTitle, @NonNull BrinetiaBoldTextView madeForText,
      @NonNull BrinetiaBoldTextView newPlaylistText, @NonNull ConstraintLayout titleContainer) {
    this.rootView = rootView;
    this.composeViewRow = composeViewRow;
    this.listEmoji = listEmoji;
    this.listTitle = listTitle;
    this.madeForText = madeForText;
    this.newPlaylistText = newPlaylistText;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGameListComposeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row detached, with no parent available for deriving layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGameListComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_game_list_compose, parent, false);
    // A non-null parent is required here whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGameListComposeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // This lookup comes first, so a layout without compose_view_row fails before any text view
      // is checked.
      id = R.id.compose_view_row;
      ComposeView composeViewRow = ViewBindings.findChildViewById(rootView, id);
      if (composeViewRow == null) {
        break missingId;
      }

      id = R.id.list_emoji;
      ImageView listEmoji = ViewBindings.findChildViewById(rootView, id);
      if (listEmoji == null) {
        break missingId;
      }

      id = R.id.list_title;
      BrinetiaBoldTextView listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      id = R.id.made_for_text;
      BrinetiaBoldTextView madeForText = ViewBindings.findChildViewById(rootView, id);
      if (madeForText == null) {
        break missingId;
      }

      id = R.id.new_playlist_text;
      BrinetiaBoldTextView newPlaylistText = ViewBindings.findChildViewById(rootView, id);
      if (newPlaylistText == null) {
        break missingId;
      }

      id = R.id.title_container;
      ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new RowGameListComposeBinding((ConstraintLayout) rootView, composeViewRow, listEmoji,
          listTitle, madeForText, newPlaylistText, titleContainer);
    }
    // id still names the lookup that broke out, which getResourceName converts into a readable
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
