/*
 * Holds typed references to the views of the leaderboard_item layout, which is one leaderboard
 * row. inflate creates the tree and passes its root to bind. bind looks up the eight required
 * children by id and constructs the binding; it is also what LeaderboardBinding calls on its
 * included leaderboard_me view. A missing child aborts bind with an exception naming that id, so a
 * returned binding has every field set.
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

import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout;

public final class LeaderboardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods on it without a cast.
   */
  @NonNull
  public final View background;

  @NonNull
  public final ImageView leaderboardAvatar;

  /**
   * The id leaderboard_click is also required by LeaderboardTopItemBinding, so both row layouts
   * must declare a view with that id.
   */
  @NonNull
  public final ShrinkableConstraintLayout leaderboardClick;

  @NonNull
  public final BrinetiaTextView leaderboardName;

  @NonNull
  public final BrinetiaTextView leaderboardPoints;

  @NonNull
  public final BrinetiaTextView leaderboardPointsWord;

  @NonNull
  public final BrinetiaTextView leaderboardRank;

  @NonNull
  public final BrinetiaTextView leaderboardYou;

  /**
   * Private, so instances come only from bind after all eight lookups have succeeded.
   */
  private LeaderboardItemBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull ImageView leaderboardAvatar,
      @NonNull ShrinkableConstraintLayout leaderboardClick,
      @NonNull BrinetiaTextView leaderboardName, @NonNull BrinetiaTextView leaderboardPoints,
      @NonNull BrinetiaTextView leaderboardPointsWord, @NonNull BrinetiaTextView leaderboardRank,
      @NonNull BrinetiaTextView leaderboardYou) {
    this.rootView = rootView;
    this.background = background;
    this.leaderboardAvatar = leaderboardAvatar;
    this.leaderboardClick = leaderboardClick;
    this.leaderboardName = leaderboardName;
    this.leaderboardPoints = leaderboardPoints;
    this.leaderboardPointsWord = leaderboardPointsWord;
    this.leaderboardRank = leaderboardRank;
    this.leaderboardYou = leaderboardYou;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderboardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root gets no container layout parameters, and the caller
    // must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaderboardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false so that the layout root, not the parent, is what reaches bind; it is
    // added to parent below only when requested.
    View root = inflater.inflate(R.layout.leaderboard_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderboardItemBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so when a break leaves the labeled block, this holds the id
    // that failed. If both background and leaderboard_you were missing, only background would be
    // reported, because it is checked first.
    int id;
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.leaderboard_avatar;
      ImageView leaderboardAvatar = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardAvatar == null) {
        break missingId;
      }

      id = R.id.leaderboard_click;
      ShrinkableConstraintLayout leaderboardClick = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardClick == null) {
        break missingId;
      }

      id = R.id.leaderboard_name;
      BrinetiaTextView leaderboardName = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardName == null) {
        break missingId;
      }

      id = R.id.leaderboard_points;
      BrinetiaTextView leaderboardPoints = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardPoints == null) {
        break missingId;
      }

      id = R.id.leaderboard_points_word;
      BrinetiaTextView leaderboardPointsWord = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardPointsWord == null) {
        break missingId;
      }

      id = R.id.leaderboard_rank;
      BrinetiaTextView leaderboardRank = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardRank == null) {
        break missingId;
      }

      id = R.id.leaderboard_you;
      BrinetiaTextView leaderboardYou = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardYou == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type fails with
      // ClassCastException rather than the missing-view exception.
      return new LeaderboardItemBinding((ConstraintLayout) rootView, background, leaderboardAvatar,
          leaderboardClick, leaderboardName, leaderboardPoints, leaderboardPointsWord,
          leaderboardRank, leaderboardYou);
    }
    // Turns the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
