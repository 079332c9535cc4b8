/*
 * Binds the fragment_game_details layout to a holder of typed view references. Either inflate
 * overload inflates the layout and passes its root to bind. bind looks up each required child by
 * id in a fixed order, stops at the first one absent and throws with its resource name. The
 * private constructor runs only when every lookup succeeds, so every public field is non-null once
 * an instance exists. The fields are final and point into the one inflated tree, whose top view
 * getRoot returns.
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
import com.brinetia.brinetia.component.scroll.recyclerView.PaginatedRecycler;
import com.brinetia.brinetia.view.views.game.GameDetailsButton;
import com.brinetia.brinetia.view.views.game.BrinetiaS3VideoView;

/**
 * Instances come only from bind, because the constructor is private. Each one stays tied to the
 * single view tree it was built from, since every field is final.
 */
public final class FragmentGameDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View anchor;

  @NonNull
  public final ConstraintLayout boostBanner;

  @NonNull
  public final ImageView boostIcon;

  @NonNull
  public final View boostShadow;

  @NonNull
  public final BrinetiaBoldTextView boostTimer;

  @NonNull
  public final BrinetiaBoldTextView boostTitle;

  @NonNull
  public final View buttonBackground;

  @NonNull
  public final BrinetiaTextView campaignInfo;

  @NonNull
  public final PaginatedRecycler contentView;

  @NonNull
  public final ImageView gameDetailsBackgroundImage;

  @NonNull
  public final GameDetailsButton gameDetailsInstallButton;

  @NonNull
  public final ImageView playSymbol;

  @NonNull
  public final View videoDimmer;

  @NonNull
  public final ImageView videoLoader;

  @NonNull
  public final BrinetiaS3VideoView videoView;

  private FragmentGameDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull View anchor,
      @NonNull ConstraintLayout boostBanner, @NonNull ImageView boostIcon,
      @NonNull View boostShadow, @NonNull BrinetiaBoldTextView boostTimer,
      @NonNull BrinetiaBoldTextView boostTitle, @NonNull View buttonBackground,
      @NonNull BrinetiaTextView campaignInfo, @NonNull PaginatedRecycler contentView,
      @NonNull ImageView gameDetailsBackgroundImage,
      @NonNull GameDetailsButton gameDetailsInstallButton, @NonNull ImageView playSymbol,
      @NonNull View videoDimmer, @NonNull ImageView videoLoader,
      @NonNull BrinetiaS3VideoView videoView) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.boostBanner = boostBanner;
    this.boostIcon = boostIcon;
    this.boostShadow = boostShadow;
    this.boostTimer = boostTimer;
    this.boostTitle = boostTitle;
    this.buttonBackground = buttonBackground;
    this.campaignInfo = campaignInfo;
    this.contentView = contentView;
    this.gameDetailsBackgroundImage = gameDetailsBackgroundImage;
    this.gameDetailsInstallButton = gameDetailsInstallButton;
    this.playSymbol = playSymbol;
    this.videoDimmer = videoDimmer;
    this.videoLoader = videoLoader;
    this.videoView = videoView;
  }

  /**
   * Returns the same root object that bind received, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and no attach: no parent applies the root's layout params, and the
    // caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true. A non-null parent is still used
    // to build the root's layout params, and addView does the attaching next. With attachToParent
    // true the parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_game_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentGameDetailsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception below.
    int id;
    // Lookups run in field order. For example, if anchor and boost_banner exist but boost_icon
    // does not, id holds R.id.boost_icon at the break and later views are never searched.
    missingId: {
      id = R.id.anchor;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // descendant has the id.
      View anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.boost_banner;
      ConstraintLayout boostBanner = ViewBindings.findChildViewById(rootView, id);
      if (boostBanner == null) {
        break missingId;
      }

      id = R.id.boost_icon;
      ImageView boostIcon = ViewBindings.findChildViewById(rootView, id);
      if (boostIcon == null) {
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

      id = R.id.button_background;
      View buttonBackground = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackground == null) {
        break missingId;
      }

      id = R.id.campaign_info;
      BrinetiaTextView campaignInfo = ViewBindings.findChildViewById(rootView, id);
      if (campaignInfo == null) {
        break missingId;
      }

      id = R.id.content_view;
      PaginatedRecycler contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.game_details_background_image;
      ImageView gameDetailsBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (gameDetailsBackgroundImage == null) {
        break missingId;
      }

      id = R.id.game_details_install_button;
      GameDetailsButton gameDetailsInstallButton = ViewBindings.findChildViewById(rootView, id);
      if (gameDetailsInstallButton == null) {
        break missingId;
      }

      id = R.id.play_symbol;
      ImageView playSymbol = ViewBindings.findChildViewById(rootView, id);
      if (playSymbol == null) {
        break missingId;
      }

      id = R.id.video_dimmer;
      View videoDimmer = ViewBindings.findChildViewById(rootView, id);
      if (videoDimmer == null) {
        break missingId;
      }

      id = R.id.video_loader;
      ImageView videoLoader = ViewBindings.findChildViewById(rootView, id);
      if (videoLoader == null) {
        break missingId;
      }

      id = R.id.video_view;
      BrinetiaS3VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A layout whose top view is not a
      // ConstraintLayout therefore fails with ClassCastException rather than the missing-view
      // exception.
      return new FragmentGameDetailsBinding((ConstraintLayout) rootView, anchor, boostBanner,
          boostIcon, boostShadow, boostTimer, boostTitle, buttonBackground, campaignInfo,
          contentView, gameDetailsBackgroundImage, gameDetailsInstallButton, playSymbol,
          videoDimmer, videoLoader, videoView);
    }
    // Reached only through a break, so id is always the last one assigned. getResourceName expands
    // that int into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
