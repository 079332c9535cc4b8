/*
 * Binds the fragment_game_details_bottom_sheet layout, whose top view is an
 * InterceptConstraintLayout, to a holder of typed view references. Both inflate overloads end in
 * bind, which finds each required child by id in field order and throws on the first absent one,
 * naming it. The private constructor runs only when all are found. The root is stored twice, as
 * the private rootView behind getRoot and as the public gameDetailsBottomSheet, so both refer to
 * one object.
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
import com.brinetia.brinetia.component.layout.constraintLayout.InterceptConstraintLayout;
import com.brinetia.brinetia.component.scroll.recyclerView.PaginatedRecycler;
import com.brinetia.brinetia.view.views.game.GameDetailsButton;
import com.brinetia.brinetia.view.views.game.BrinetiaS3VideoView;

public final class FragmentGameDetailsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final InterceptConstraintLayout rootView;

  @NonNull
  public final View anchor;

  @NonNull
  public final ImageView boostIcon;

  @NonNull
  public final View buttonBackground;

  @NonNull
  public final PaginatedRecycler contentView;

  @NonNull
  public final BrinetiaBoldTextView endsInBottomSheet;

  @NonNull
  public final ConstraintLayout endsInLayout;

  @NonNull
  public final ImageView gameDetailsBackgroundImage;

  /**
   * Same object as getRoot(); bind assigns it from the root instead of searching for it.
   */
  @NonNull
  public final InterceptConstraintLayout gameDetailsBottomSheet;

  @NonNull
  public final GameDetailsButton gameDetailsInstallButton;

  @NonNull
  public final ImageView playSymbol;

  @NonNull
  public final ConstraintLayout tutorialContainer;

  @NonNull
  public final View videoDimmer;

  @NonNull
  public final ImageView videoLoader;

  @NonNull
  public final BrinetiaS3VideoView videoView;

  /**
   * Stores references only; bind has already null-checked each one.
   */
  private FragmentGameDetailsBottomSheetBinding(@NonNull InterceptConstraintLayout rootView,
      @NonNull View anchor, @NonNull ImageView boostIcon, @NonNull View buttonBackground,
      @NonNull PaginatedRecycler contentView, @NonNull BrinetiaBoldTextView endsInBottomSheet,
      @NonNull ConstraintLayout endsInLayout, @NonNull ImageView gameDetailsBackgroundImage,
      @NonNull InterceptConstraintLayout gameDetailsBottomSheet,
      @NonNull GameDetailsButton gameDetailsInstallButton, @NonNull ImageView playSymbol,
      @NonNull ConstraintLayout tutorialContainer, @NonNull View videoDimmer,
      @NonNull ImageView videoLoader, @NonNull BrinetiaS3VideoView videoView) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.boostIcon = boostIcon;
    this.buttonBackground = buttonBackground;
    this.contentView = contentView;
    this.endsInBottomSheet = endsInBottomSheet;
    this.endsInLayout = endsInLayout;
    this.gameDetailsBackgroundImage = gameDetailsBackgroundImage;
    this.gameDetailsBottomSheet = gameDetailsBottomSheet;
    this.gameDetailsInstallButton = gameDetailsInstallButton;
    this.playSymbol = playSymbol;
    this.tutorialContainer = tutorialContainer;
    this.videoDimmer = videoDimmer;
    this.videoLoader = videoLoader;
    this.videoView = videoView;
  }

  /**
   * Returns the root typed as InterceptConstraintLayout, so callers get that class without
   * casting.
   */
  @Override
  @NonNull
  public InterceptConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root detached and without
    // parent-built layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout params only and attaches separately below. When attachToParent is
    // true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_game_details_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root may already be in parent at this point, and it stays there if bind throws.
    return bind(root);
  }

  @NonNull
  public static FragmentGameDetailsBottomSheetBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception below.
    int id;
    // Ids are tried in the order anchor, boost_icon, button_background and onward. With two views
    // missing, only the earlier one in this order is reported.
    missingId: {
      id = R.id.anchor;
      View anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.boost_icon;
      ImageView boostIcon = ViewBindings.findChildViewById(rootView, id);
      if (boostIcon == null) {
        break missingId;
      }

      id = R.id.button_background;
      View buttonBackground = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackground == null) {
        break missingId;
      }

      id = R.id.content_view;
      PaginatedRecycler contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.ends_in_bottom_sheet;
      BrinetiaBoldTextView endsInBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (endsInBottomSheet == null) {
        break missingId;
      }

      id = R.id.ends_in_layout;
      ConstraintLayout endsInLayout = ViewBindings.findChildViewById(rootView, id);
      if (endsInLayout == null) {
        break missingId;
      }

      id = R.id.game_details_background_image;
      ImageView gameDetailsBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (gameDetailsBackgroundImage == null) {
        break missingId;
      }

      // The sheet is the root itself, and findChildViewById looks only below the root, so a lookup
      // here would return null. The cast yields the root instead and needs no null check. If the
      // root is another class, the cast throws ClassCastException before the remaining lookups
      // run.
      InterceptConstraintLayout gameDetailsBottomSheet = (InterceptConstraintLayout) rootView;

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

      id = R.id.tutorial_container;
      ConstraintLayout tutorialContainer = ViewBindings.findChildViewById(rootView, id);
      if (tutorialContainer == null) {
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

      // The same root is passed twice, once as rootView and once as gameDetailsBottomSheet.
      return new FragmentGameDetailsBottomSheetBinding((InterceptConstraintLayout) rootView, anchor,
          boostIcon, buttonBackground, contentView, endsInBottomSheet, endsInLayout,
          gameDetailsBackgroundImage, gameDetailsBottomSheet, gameDetailsInstallButton, playSymbol,
          tutorialContainer, videoDimmer, videoLoader, videoView);
    }
    // Reached only by a break, so id names the view that was missing. getResourceName expands it
    // to the full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
