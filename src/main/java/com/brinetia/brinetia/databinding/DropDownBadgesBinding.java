/*
 * Gives typed access to the drop_down_badges layout: a BadgesTopBarView root and four children
 * held in final fields. Both inflate overloads end in bind. bind finds each child by ID in a fixed
 * order and only then calls the private constructor, so every instance holds all five views. A
 * missing child makes bind throw a NullPointerException that names the resource.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.image.imageView.LoaderView;
import com.brinetia.brinetia.component.scroll.recyclerView.PaginatedRecycler;
import com.brinetia.brinetia.view.views.badge.BadgesTopBarView;

public final class DropDownBadgesBinding implements ViewBinding {
  @NonNull
  private final BadgesTopBarView rootView;

  @NonNull
  public final BrinetiaTextView gameBadgesDescription;

  @NonNull
  public final PaginatedRecycler gameBadgesScroll;

  @NonNull
  public final BrinetiaBoldTextView gameBadgesTitle;

  @NonNull
  public final LoaderView loader;

  private DropDownBadgesBinding(@NonNull BadgesTopBarView rootView,
      @NonNull BrinetiaTextView gameBadgesDescription, @NonNull PaginatedRecycler gameBadgesScroll,
      @NonNull BrinetiaBoldTextView gameBadgesTitle, @NonNull LoaderView loader) {
    this.rootView = rootView;
    this.gameBadgesDescription = gameBadgesDescription;
    this.gameBadgesScroll = gameBadgesScroll;
    this.gameBadgesTitle = gameBadgesTitle;
    this.loader = loader;
  }

  @Override
  @NonNull
  public BadgesTopBarView getRoot() {
    return rootView;
  }

  @NonNull
  public static DropDownBadgesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and stays detached
    // for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropDownBadgesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root's layout params fit it, while addView below
    // does the attaching. attachToParent true with a null parent fails at that addView call.
    View root = inflater.inflate(R.layout.drop_down_badges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropDownBadgesBinding bind(@NonNull View rootView) {
    // Leaving this block means a required child view is missing; id holds its ID.
    int id;
    // The lookups stop at the first miss. If only game_badges_scroll is absent, the description
    // found just before is dropped and id still holds R.id.game_badges_scroll, so that name is
    // reported.
    missingId: {
      id = R.id.game_badges_description;
      BrinetiaTextView gameBadgesDescription = ViewBindings.findChildViewById(rootView, id);
      if (gameBadgesDescription == null) {
        break missingId;
      }

      id = R.id.game_badges_scroll;
      PaginatedRecycler gameBadgesScroll = ViewBindings.findChildViewById(rootView, id);
      if (gameBadgesScroll == null) {
        break missingId;
      }

      id = R.id.game_badges_title;
      BrinetiaBoldTextView gameBadgesTitle = ViewBindings.findChildViewById(rootView, id);
      if (gameBadgesTitle == null) {
        break missingId;
      }

      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a BadgesTopBarView, or it throws
      // ClassCastException even when all four children were found.
      return new DropDownBadgesBinding((BadgesTopBarView) rootView, gameBadgesDescription,
          gameBadgesScroll, gameBadgesTitle, loader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
