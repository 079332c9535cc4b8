/*
 * Binds the emoji image, three bold text views, title container and ChildSmoothPaginatedRecycler
 * of the row_game_list layout to typed fields. inflate builds the view and passes it to bind,
 * which fetches each child by ID in alphabetical order. If a child is absent, bind throws a
 * NullPointerException naming the first one missing. The private constructor receives only views
 * that were found, and getRoot returns the root that bind cast to ConstraintLayout.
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
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.scroll.recyclerView.ChildSmoothPaginatedRecycler;

public final class RowGameListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView listEmoji;

  @NonNull
  public final BrinetiaBoldTextView listTitle;

  @NonNull
  public final BrinetiaBoldTextView madeForText;

  @NonNull
  public final BrinetiaBoldTextView newPlaylistText;

  /**
   * Because this field is typed as ChildSmoothPaginatedRecycler, the view with ID recycler must be
   * that class. Otherwise bind throws a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ChildSmoothPaginatedRecycler recycler;

  @NonNull
  public final ConstraintLayout titleContainer;

  private RowGameListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView listEmoji,
      @NonNull BrinetiaBoldTextView listTitle, @NonNull BrinetiaBoldTextView madeForText,
      @NonNull BrinetiaBoldTextView newPlaylistText, @NonNull ChildSmoothPaginatedRecycler recycler,
      @NonNull ConstraintLayout titleContainer) {
    this.rootView = rootView;
    this.listEmoji = listEmoji;
    this.listTitle = listTitle;
    this.madeForText = madeForText;
    this.newPlaylistText = newPlaylistText;
    this.recycler = recycler;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGameListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, leaving the row detached with no layout parameters
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_game_list, parent, false);
    // attachToParent true needs a non-null parent, and bind then runs on a row that is already
    // added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGameListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // If list_title and recycler are both absent, the checks stop at list_title because it comes
    // first alphabetically, and the message names only list_title.
    missingId: {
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

      id = R.id.recycler;
      ChildSmoothPaginatedRecycler recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.title_container;
      ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // Throws a ClassCastException when the root is not a ConstraintLayout, even though every
      // child lookup passed.
      return new RowGameListBinding((ConstraintLayout) rootView, listEmoji, listTitle, madeForText,
          newPlaylistText, recycler, titleContainer);
    }
    // Reached only through a break, so id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
