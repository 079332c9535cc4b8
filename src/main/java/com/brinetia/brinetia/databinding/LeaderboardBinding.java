/*
 * Holds typed references to the leaderboard layout, in which the three top-place cards and the
 * leaderboard_me row are included sub-layouts exposed as their own bindings rather than raw views.
 * inflate builds the tree and hands its root to bind. bind finds each child by id and, for each
 * included one, calls the nested binding's bind on the view it found. Any missing view, at this
 * level or inside an included layout, throws before an instance is returned.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.brinetia.R;

public final class LeaderboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dotDotDot;

  /**
   * Bound from the view with id first_place_card. The second and third cards are separate
   * instances of the same binding type, each over its own included view.
   */
  @NonNull
  public final LeaderboardTopItemBinding firstPlaceCard;

  /**
   * Uses the single-row binding type, unlike the three top-place cards.
   */
  @NonNull
  public final LeaderboardItemBinding leaderboardMe;

  @NonNull
  public final LinearLayout leaderboardRanks;

  @NonNull
  public final LeaderboardTopItemBinding secondPlaceCard;

  @NonNull
  public final LeaderboardTopItemBinding thirdPlaceCard;

  private LeaderboardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView dotDotDot,
      @NonNull LeaderboardTopItemBinding firstPlaceCard,
      @NonNull LeaderboardItemBinding leaderboardMe, @NonNull LinearLayout leaderboardRanks,
      @NonNull LeaderboardTopItemBinding secondPlaceCard,
      @NonNull LeaderboardTopItemBinding thirdPlaceCard) {
    this.rootView = rootView;
    this.dotDotDot = dotDotDot;
    this.firstPlaceCard = firstPlaceCard;
    this.leaderboardMe = leaderboardMe;
    this.leaderboardRanks = leaderboardRanks;
    this.secondPlaceCard = secondPlaceCard;
    this.thirdPlaceCard = thirdPlaceCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false so that the returned view is the layout root; it is added to parent
    // below only when requested.
    View root = inflater.inflate(R.layout.leaderboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderboardBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break the message names the first missing
    // view in lookup order.
    int id;
    missingId: {
      id = R.id.dot_dot_dot;
      ImageView dotDotDot = ViewBindings.findChildViewById(rootView, id);
      if (dotDotDot == null) {
        break missingId;
      }

      id = R.id.first_place_card;
      View firstPlaceCard = ViewBindings.findChildViewById(rootView, id);
      if (firstPlaceCard == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children and throws with its own missing
      // id, so an error raised here can name an id from leaderboard_top_item rather than from this
      // layout.
      LeaderboardTopItemBinding binding_firstPlaceCard = LeaderboardTopItemBinding.bind(firstPlaceCard);

      id = R.id.leaderboard_me;
      View leaderboardMe = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardMe == null) {
        break missingId;
      }
      LeaderboardItemBinding binding_leaderboardMe = LeaderboardItemBinding.bind(leaderboardMe);

      id = R.id.leaderboard_ranks;
      LinearLayout leaderboardRanks = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardRanks == null) {
        break missingId;
      }

      id = R.id.second_place_card;
      View secondPlaceCard = ViewBindings.findChildViewById(rootView, id);
      if (secondPlaceCard == null) {
        break missingId;
      }
      LeaderboardTopItemBinding binding_secondPlaceCard = LeaderboardTopItemBinding.bind(secondPlaceCard);

      id = R.id.third_place_card;
      View thirdPlaceCard = ViewBindings.findChildViewById(rootView, id);
      if (thirdPlaceCard == null) {
        break missingId;
      }
      LeaderboardTopItemBinding binding_thirdPlaceCard = LeaderboardTopItemBinding.bind(thirdPlaceCard);

      // The root is cast to ConstraintLayout, so a root of another type fails with
      // ClassCastException rather than the missing-view exception.
      return new LeaderboardBinding((ConstraintLayout) rootView, dotDotDot, binding_firstPlaceCard,
          binding_leaderboardMe, leaderboardRanks, binding_secondPlaceCard, binding_thirdPlaceCard);
    }
    // Resolves the numeric id to its resource name so that the exception message names the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
