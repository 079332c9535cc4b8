/*
 * Gives typed access to the views of the fragment_games layout, whose root is a GamesView; no data
 * binding or view model is involved. inflate creates the hierarchy and hands it to bind. bind
 * looks up every required child by id and builds the immutable holder only if all of them exist,
 * and otherwise it throws. getRoot returns the same root view that bind received.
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
import com.brinetia.brinetia.component.image.imageView.LoaderView;
import com.brinetia.brinetia.component.layout.constraintLayout.NoAlphaShrinkableConstraintLayout;
import com.brinetia.brinetia.component.scroll.recyclerView.SmoothPaginatedRecycler;
import com.brinetia.brinetia.views.SmoothSwipeRefresh;
import com.brinetia.brinetia.view.views.game.GamesView;

public final class FragmentGamesBinding implements ViewBinding {
  @NonNull
  private final GamesView rootView;

  @NonNull
  public final View anchor;

  @NonNull
  public final ImageView boostIcon;

  @NonNull
  public final ConstraintLayout boostLayout;

  @NonNull
  public final View boostShadow;

  @NonNull
  public final BrinetiaBoldTextView boostTimer;

  @NonNull
  public final BrinetiaBoldTextView boostTitle;

  @NonNull
  public final BrinetiaTextView campaignInfo;

  @NonNull
  public final BrinetiaTextView emptyGames;

  @NonNull
  public final BrinetiaTextView followUs;

  @NonNull
  public final ImageView iconButton;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final NoAlphaShrinkableConstraintLayout searchButton;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final BrinetiaTextView searchText;

  @NonNull
  public final SmoothSwipeRefresh swipeContainer;

  @NonNull
  public final SmoothPaginatedRecycler verticalScroll;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private FragmentGamesBinding(@NonNull GamesView rootView, @NonNull View anchor,
      @NonNull ImageView boostIcon, @NonNull ConstraintLayout boostLayout, @NonNull View boostShadow,
      @NonNull BrinetiaBoldTextView boostTimer, @NonNull BrinetiaBoldTextView boostTitle,
      @NonNull BrinetiaTextView campaignInfo, @NonNull BrinetiaTextView emptyGames,
      @NonNull BrinetiaTextView followUs, @NonNull ImageView iconButton, @NonNull LoaderView loader,
      @NonNull NoAlphaShrinkableConstraintLayout searchButton, @NonNull ImageView searchImage,
      @NonNull BrinetiaTextView searchText, @NonNull SmoothSwipeRefresh swipeContainer,
      @NonNull SmoothPaginatedRecycler verticalScroll) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.boostIcon = boostIcon;
    this.boostLayout = boostLayout;
    this.boostShadow = boostShadow;
    this.boostTimer = boostTimer;
    this.boostTitle = boostTitle;
    this.campaignInfo = campaignInfo;
    this.emptyGames = emptyGames;
    this.followUs = followUs;
    this.iconButton = iconButton;
    this.loader = loader;
    this.searchButton = searchButton;
    this.searchImage = searchImage;
    this.searchText = searchText;
    this.swipeContainer = swipeContainer;
    this.verticalScroll = verticalScroll;
  }

  @Override
  @NonNull
  public GamesView getRoot() {
    // Returns the GamesView that bind cast, not the parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static FragmentGamesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout parameters are not resolved against any container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view manually. The root thus gets layout
    // parameters generated from parent, yet the root itself is returned rather than the parent.
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGamesBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block runs the lookups in a fixed order and leaves at the first null, with id
    // holding that missing view's id. The return inside the block runs only when every lookup
    // succeeds.
    missingId: {
      id = R.id.anchor;
      // ViewBindings.findChildViewById searches the views below rootView, so an id on rootView
      // itself does not satisfy a lookup.
      View anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.boost_icon;
      ImageView boostIcon = ViewBindings.findChildViewById(rootView, id);
      if (boostIcon == null) {
        break missingId;
      }

      id = R.id.boost_layout;
      ConstraintLayout boostLayout = ViewBindings.findChildViewById(rootView, id);
      if (boostLayout == null) {
        break missingId;
      }

      id = R.id.boost_shadow;
      View boostShadow = ViewBindings.findChildViewById(rootView, id);
      if (boostShadow == null) {
        break missingId;
      }

      id = R.id.boost_timer;
      BrinetiaBoldTextView boostTimer = ViewBindings.findChildViewById(rootView, id);
      if (boostTimer == null) {
        break missingId;
      }

      id = R.id.boost_title;
      BrinetiaBoldTextView boostTitle = ViewBindings.findChildViewById(rootView, id);
      if (boostTitle == null) {
        break missingId;
      }

      id = R.id.campaign_info;
      BrinetiaTextView campaignInfo = ViewBindings.findChildViewById(rootView, id);
      if (campaignInfo == null) {
        break missingId;
      }

      id = R.id.empty_games;
      BrinetiaTextView emptyGames = ViewBindings.findChildViewById(rootView, id);
      if (emptyGames == null) {
        break missingId;
      }

      id = R.id.follow_us;
      BrinetiaTextView followUs = ViewBindings.findChildViewById(rootView, id);
      if (followUs == null) {
        break missingId;
      }

      id = R.id.iconButton;
      ImageView iconButton = ViewBindings.findChildViewById(rootView, id);
      if (iconButton == null) {
        break missingId;
      }

      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.searchButton;
      NoAlphaShrinkableConstraintLayout searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.searchImage;
      ImageView searchImage = ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      id = R.id.searchText;
      BrinetiaTextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SmoothSwipeRefresh swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.vertical_scroll;
      SmoothPaginatedRecycler verticalScroll = ViewBindings.findChildViewById(rootView, id);
      if (verticalScroll == null) {
        break missingId;
      }

      // Casts the root to GamesView, so binding a view of another type throws ClassCastException
      // even after all children were found.
      return new FragmentGamesBinding((GamesView) rootView, anchor, boostIcon, boostLayout,
          boostShadow, boostTimer, boostTitle, campaignInfo, emptyGames, followUs, iconButton,
          loader, searchButton, searchImage, searchText, swipeContainer, verticalScroll);
    }
    // The message names only the first missing id in lookup order. For example, a layout that
    // lacks both the loader view and the search button fails on the loader id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
