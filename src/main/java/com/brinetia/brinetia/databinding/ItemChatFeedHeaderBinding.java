/*
 * Binds the item_chat_feed_header layout: a root ConstraintLayout, exposed again as friendsHeader,
 * holding a title, a plain View named line, a search bar with its hint and image, and a
 * ChildSmoothPaginatedRecycler named roomRecycler. Callers get an instance through inflate, which
 * creates the tree and may attach it to a parent, or through bind on an existing tree. bind checks
 * each child in order and throws at the first missing id. The binding only stores the views it
 * found.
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
import com.brinetia.brinetia.component.scroll.recyclerView.ChildSmoothPaginatedRecycler;

public final class ItemChatFeedHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout friendsHeader;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ChildSmoothPaginatedRecycler roomRecycler;

  @NonNull
  public final ConstraintLayout searchBar;

  @NonNull
  public final BrinetiaTextView searchHint;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final BrinetiaBoldTextView title;

  private ItemChatFeedHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout friendsHeader, @NonNull View line,
      @NonNull ChildSmoothPaginatedRecycler roomRecycler, @NonNull ConstraintLayout searchBar,
      @NonNull BrinetiaTextView searchHint, @NonNull ImageView searchImage,
      @NonNull BrinetiaBoldTextView title) {
    this.rootView = rootView;
    this.friendsHeader = friendsHeader;
    this.line = line;
    this.roomRecycler = roomRecycler;
    this.searchBar = searchBar;
    this.searchHint = searchHint;
    this.searchImage = searchImage;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatFeedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the header is not attached and callers must add getRoot() to a
    // container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatFeedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_feed_header, parent, false);
    // Adds the root manually instead of letting the inflater attach it, so root stays the header
    // view that bind expects. A null parent with true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatFeedHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set for the error below.
    int id;
    missingId: {
      // friendsHeader is the root itself rather than a searched child, so it and getRoot() return
      // the same object.
      ConstraintLayout friendsHeader = (ConstraintLayout) rootView;

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.room_recycler;
      ChildSmoothPaginatedRecycler roomRecycler = ViewBindings.findChildViewById(rootView, id);
      if (roomRecycler == null) {
        break missingId;
      }

      id = R.id.search_bar;
      ConstraintLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_hint;
      BrinetiaTextView searchHint = ViewBindings.findChildViewById(rootView, id);
      if (searchHint == null) {
        break missingId;
      }

      id = R.id.search_image;
      ImageView searchImage = ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      id = R.id.title;
      BrinetiaBoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All six child lookups succeeded; both the rootView parameter and friendsHeader receive the
      // same cast root.
      return new ItemChatFeedHeaderBinding((ConstraintLayout) rootView, friendsHeader, line,
          roomRecycler, searchBar, searchHint, searchImage, title);
    }
    // Turns the failing id into its package:type/entry form for the message. getResourceName
    // throws Resources.NotFoundException instead if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
