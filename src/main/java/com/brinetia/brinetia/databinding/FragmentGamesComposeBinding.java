/*
 * Gives typed access to the views of the fragment_games_compose layout. inflate builds the view
 * tree and hands its root to bind, which looks up all fourteen required children by id and passes
 * them, with the root cast to GamesView, to the private constructor. Each reference is final and
 * set once, so callers read views through fields instead of repeating lookups. If any child is
 * absent, bind throws and no binding object exists.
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
import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.image.imageView.LoaderView;
import com.brinetia.brinetia.component.layout.constraintLayout.NoAlphaShrinkableConstraintLayout;
import com.brinetia.brinetia.view.views.game.GamesView;

public final class FragmentGamesComposeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as GamesView so callers need no
   * cast.
   */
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
  public final LoaderView loader;

  @NonNull
  public final NoAlphaShrinkableConstraintLayout searchButton;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final BrinetiaTextView searchText;

  @NonNull
  public final ComposeView verticalScrollComposeView;

  /**
   * Private, so bind is the only way in, and every field it fills has already passed a null check.
   */
  private FragmentGamesComposeBinding(@NonNull GamesView rootView, @NonNull View anchor,
      @NonNull ImageView boostIcon, @NonNull ConstraintLayout boostLayout,
      @NonNull View boostShadow, @NonNull BrinetiaBoldTextView boostTimer,
      @NonNull BrinetiaBoldTextView boostTitle, @NonNull BrinetiaTextView campaignInfo,
      @NonNull BrinetiaTextView emptyGames, @NonNull BrinetiaTextView followUs,
      @NonNull LoaderView loader, @NonNull NoAlphaShrinkableConstraintLayout searchButton,
      @NonNull ImageView searchImage, @NonNull BrinetiaTextView searchText,
      @NonNull ComposeView verticalScrollComposeView) {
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
    this.loader = loader;
    this.searchButton = searchButton;
    this.searchImage = searchImage;
    this.searchText = searchText;
    this.verticalScrollComposeView = verticalScrollComposeView;
  }

  @Override
  @NonNull
  public GamesView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGamesComposeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGamesComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asked to attach. With false
    // the inflater returns the layout's own root, and bind needs that root. The parent is still
    // passed so the root's layout parameters are resolved against it.
    View root = inflater.inflate(R.layout.fragment_games_compose, parent, false);
    if (attachToParent) {
      // A caller that passes attachToParent true must also pass a non-null parent, or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGamesComposeBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // Each lookup sets id before it tests for null. If anchor is found but boost_icon is not, the
    // break leaves id equal to R.id.boost_icon, and only that name is reported. Views later in the
    // list are never looked up.
    missingId: {
      id = R.id.anchor;
      // findChildViewById searches the root's descendants, not the root itself. Its result takes
      // its type from the variable. A view with this id but of the wrong class throws
      // ClassCastException at the assignment, not the missing-view exception below.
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

      id = R.id.vertical_scroll_compose_view;
      ComposeView verticalScrollComposeView = ViewBindings.findChildViewById(rootView, id);
      if (verticalScrollComposeView == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast still throws ClassCastException
      // if the layout root is not a GamesView.
      return new FragmentGamesComposeBinding((GamesView) rootView, anchor, boostIcon, boostLayout,
          boostShadow, boostTimer, boostTitle, campaignInfo, emptyGames, followUs, loader,
          searchButton, searchImage, searchText, verticalScrollComposeView);
    }
    // getResourceName gives the full "package:id/entry" form, so the message ends in something
    // like ":id/boost_icon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
