/*
 * Binds the actionbar_points layout, whose root is a MainTopBar, to typed fields. The inflate
 * overloads build the layout and call bind, which takes the root itself as mainTopBar and then
 * finds five more views by id before constructing the binding. As a result, rootView and
 * mainTopBar always refer to the same object. A missing child ends binding with an exception that
 * names its id.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.view.views.user.MainTopBar;

public final class ActionbarPointsBinding implements ViewBinding {
  @NonNull
  private final MainTopBar rootView;

  /**
   * Same object as rootView, kept as a public field so callers can use the top bar without calling
   * getRoot.
   */
  @NonNull
  public final MainTopBar mainTopBar;

  @NonNull
  public final ImageView playerImage;

  @NonNull
  public final BrinetiaBoldTextView playerLevelView;

  @NonNull
  public final BrinetiaBoldTextView playerLevelViewShadow;

  @NonNull
  public final View profileTab;

  @NonNull
  public final ImageView progressNavPxp;

  private ActionbarPointsBinding(@NonNull MainTopBar rootView, @NonNull MainTopBar mainTopBar,
      @NonNull ImageView playerImage, @NonNull BrinetiaBoldTextView playerLevelView,
      @NonNull BrinetiaBoldTextView playerLevelViewShadow, @NonNull View profileTab,
      @NonNull ImageView progressNavPxp) {
    this.rootView = rootView;
    this.mainTopBar = mainTopBar;
    this.playerImage = playerImage;
    this.playerLevelView = playerLevelView;
    this.playerLevelViewShadow = playerLevelViewShadow;
    this.profileTab = profileTab;
    this.progressNavPxp = progressNavPxp;
  }

  @Override
  @NonNull
  public MainTopBar getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller must place getRoot itself.
   */
  @NonNull
  public static ActionbarPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters here. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.actionbar_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarPointsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The root is cast first, before any lookup, so a root that is not a MainTopBar throws
      // ClassCastException even if every child exists. The root needs no id lookup of its own.
      MainTopBar mainTopBar = (MainTopBar) rootView;

      id = R.id.player_image;
      ImageView playerImage = ViewBindings.findChildViewById(rootView, id);
      if (playerImage == null) {
        break missingId;
      }

      id = R.id.player_level_view;
      BrinetiaBoldTextView playerLevelView = ViewBindings.findChildViewById(rootView, id);
      if (playerLevelView == null) {
        break missingId;
      }

      id = R.id.player_level_view_shadow;
      BrinetiaBoldTextView playerLevelViewShadow = ViewBindings.findChildViewById(rootView, id);
      if (playerLevelViewShadow == null) {
        break missingId;
      }

      id = R.id.profile_tab;
      View profileTab = ViewBindings.findChildViewById(rootView, id);
      if (profileTab == null) {
        break missingId;
      }

      id = R.id.progress_nav_pxp;
      ImageView progressNavPxp = ViewBindings.findChildViewById(rootView, id);
      if (progressNavPxp == null) {
        break missingId;
      }

      return new ActionbarPointsBinding((MainTopBar) rootView, mainTopBar, playerImage,
          playerLevelView, playerLevelViewShadow, profileTab, progressNavPxp);
    }
    // Reached only after a break, with id holding the first failed lookup. For example, if
    // progress_nav_pxp is absent but the other four views exist, the message names
    // progress_nav_pxp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
