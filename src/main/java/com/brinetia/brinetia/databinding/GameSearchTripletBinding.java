/*
 * Binds the game_search_triplet layout, whose three children left_game, middle_game and right_game
 * are each bound in turn through GameSearchItemBinding.bind. bind finds one child, binds it as an
 * item, then moves on to the next. A failure can therefore come from this class, when a child is
 * absent, or from the nested bind, when a child is present but lacks one of its own ten views.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.brinetia.R;

public final class GameSearchTripletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These fields hold nested bindings rather than views; the root view of each item is reached
   * through its getRoot.
   */
  @NonNull
  public final GameSearchItemBinding leftGame;

  @NonNull
  public final GameSearchItemBinding middleGame;

  @NonNull
  public final GameSearchItemBinding rightGame;

  private GameSearchTripletBinding(@NonNull ConstraintLayout rootView,
      @NonNull GameSearchItemBinding leftGame, @NonNull GameSearchItemBinding middleGame,
      @NonNull GameSearchItemBinding rightGame) {
    this.rootView = rootView;
    this.leftGame = leftGame;
    this.middleGame = middleGame;
    this.rightGame = rightGame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameSearchTripletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameSearchTripletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.game_search_triplet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameSearchTripletBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.left_game;
      View leftGame = ViewBindings.findChildViewById(rootView, id);
      if (leftGame == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException naming the missing inner id, so that
      // error leaves this method directly rather than through the break; it also requires
      // left_game's view to be a RelativeLayout.
      GameSearchItemBinding binding_leftGame = GameSearchItemBinding.bind(leftGame);

      id = R.id.middle_game;
      View middleGame = ViewBindings.findChildViewById(rootView, id);
      if (middleGame == null) {
        break missingId;
      }
      // The middle item is fully bound before right_game is looked up, so an inner failure here is
      // reported before any check on right_game.
      GameSearchItemBinding binding_middleGame = GameSearchItemBinding.bind(middleGame);

      id = R.id.right_game;
      View rightGame = ViewBindings.findChildViewById(rootView, id);
      if (rightGame == null) {
        break missingId;
      }
      // The right item is bound the same way, completing all three items before the final return.
      GameSearchItemBinding binding_rightGame = GameSearchItemBinding.bind(rightGame);

      return new GameSearchTripletBinding((ConstraintLayout) rootView, binding_leftGame,
          binding_middleGame, binding_rightGame);
    }
    // Reached only from a break, so the name reported is left_game, middle_game or right_game,
    // never an id inside an item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
