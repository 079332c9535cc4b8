/*
 * Holds typed references to the views of the leaderboard_top_item layout; LeaderboardBinding binds
 * each of its three top-place cards through it. inflate builds the tree and hands its root to
 * bind. bind looks up seven children by id, takes the root itself as topCard, and then constructs
 * the binding. A missing child throws an exception naming its id before any instance exists.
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
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout;

public final class LeaderboardTopItemBinding implements ViewBinding {
  /**
   * Returned by getRoot, and set from the same view as topCard, so the two fields are one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShrinkableConstraintLayout leaderboardClick;

  @NonNull
  public final ImageView topAvatar;

  /**
   * Not looked up by id; bind sets it to the root view cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout topCard;

  @NonNull
  public final BrinetiaTextView topGxp;

  @NonNull
  public final BrinetiaBoldTextView topGxpWord;

  @NonNull
  public final BrinetiaTextView topName;

  @NonNull
  public final ImageView topOutline;

  @NonNull
  public final BrinetiaTextView topRank;

  private LeaderboardTopItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShrinkableConstraintLayout leaderboardClick, @NonNull ImageView topAvatar,
      @NonNull ConstraintLayout topCard, @NonNull BrinetiaTextView topGxp,
      @NonNull BrinetiaBoldTextView topGxpWord, @NonNull BrinetiaTextView topName,
      @NonNull ImageView topOutline, @NonNull BrinetiaTextView topRank) {
    this.rootView = rootView;
    this.leaderboardClick = leaderboardClick;
    this.topAvatar = topAvatar;
    this.topCard = topCard;
    this.topGxp = topGxp;
    this.topGxpWord = topGxpWord;
    this.topName = topName;
    this.topOutline = topOutline;
    this.topRank = topRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderboardTopItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must place the returned root into a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaderboardTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false so that bind receives the layout root, not the parent; the root is
    // added below only when requested.
    View root = inflater.inflate(R.layout.leaderboard_top_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderboardTopItemBinding bind(@NonNull View rootView) {
    // Holds the id under lookup, so a break leaves the first missing one here for the message.
    int id;
    missingId: {
      id = R.id.leaderboard_click;
      ShrinkableConstraintLayout leaderboardClick = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardClick == null) {
        break missingId;
      }

      id = R.id.top_avatar;
      ImageView topAvatar = ViewBindings.findChildViewById(rootView, id);
      if (topAvatar == null) {
        break missingId;
      }

      // A direct cast with no lookup, so a root of another type fails with ClassCastException
      // rather than the missing-view exception.
      ConstraintLayout topCard = (ConstraintLayout) rootView;

      id = R.id.top_gxp;
      BrinetiaTextView topGxp = ViewBindings.findChildViewById(rootView, id);
      if (topGxp == null) {
        break missingId;
      }

      id = R.id.top_gxp_word;
      BrinetiaBoldTextView topGxpWord = ViewBindings.findChildViewById(rootView, id);
      if (topGxpWord == null) {
        break missingId;
      }

      id = R.id.top_name;
      BrinetiaTextView topName = ViewBindings.findChildViewById(rootView, id);
      if (topName == null) {
        break missingId;
      }

      id = R.id.top_outline;
      ImageView topOutline = ViewBindings.findChildViewById(rootView, id);
      if (topOutline == null) {
        break missingId;
      }

      id = R.id.top_rank;
      BrinetiaTextView topRank = ViewBindings.findChildViewById(rootView, id);
      if (topRank == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and topCard refer to the
      // same view.
      return new LeaderboardTopItemBinding((ConstraintLayout) rootView, leaderboardClick, topAvatar,
          topCard, topGxp, topGxpWord, topName, topOutline, topRank);
    }
    // Resolves the numeric id to its resource name so that the exception names the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
