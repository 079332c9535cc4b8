/*
 * Binds a tile layout for a recently played game: a gradient image, level and title texts, a
 * ProgressBar and a RoundCornerShrinkable container. inflate creates the tree from its layout
 * resource and passes the root to bind. bind resolves the five required children by id and throws
 * a NullPointerException naming the first one absent. The fields are final and set once in the
 * private constructor, so a binding always reflects the tree it was built from.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.image.imageView.RoundCornerShrinkable;

public final class ItemRecentlyPlayedNetflixBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView gameGradient;

  @NonNull
  public final BrinetiaTextView gameLevel;

  @NonNull
  public final ProgressBar gameProgress;

  @NonNull
  public final RoundCornerShrinkable gameShrink;

  @NonNull
  public final BrinetiaBoldTextView gameTitle;

  private ItemRecentlyPlayedNetflixBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView gameGradient, @NonNull BrinetiaTextView gameLevel,
      @NonNull ProgressBar gameProgress, @NonNull RoundCornerShrinkable gameShrink,
      @NonNull BrinetiaBoldTextView gameTitle) {
    this.rootView = rootView;
    this.gameGradient = gameGradient;
    this.gameLevel = gameLevel;
    this.gameProgress = gameProgress;
    this.gameShrink = gameShrink;
    this.gameTitle = gameTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, not a copy.
    return rootView;
  }

  @NonNull
  public static ItemRecentlyPlayedNetflixBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentlyPlayedNetflixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attachment happens in the next step,
    // and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_recently_played_netflix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentlyPlayedNetflixBinding bind(@NonNull View rootView) {
    // Keeps the last id tried, so a failed lookup can be reported by name.
    int id;
    // The checks run in field order from game_gradient to game_title; the first null breaks out
    // and the later ids are not examined.
    missingId: {
      id = R.id.game_gradient;
      ImageView gameGradient = ViewBindings.findChildViewById(rootView, id);
      if (gameGradient == null) {
        break missingId;
      }

      id = R.id.game_level;
      BrinetiaTextView gameLevel = ViewBindings.findChildViewById(rootView, id);
      if (gameLevel == null) {
        break missingId;
      }

      id = R.id.game_progress;
      ProgressBar gameProgress = ViewBindings.findChildViewById(rootView, id);
      if (gameProgress == null) {
        break missingId;
      }

      id = R.id.game_shrink;
      // The lookup returns whatever view has this id, typed as RoundCornerShrinkable, so a view of
      // another class with this id would fail with a ClassCastException rather than a missing-id
      // error.
      RoundCornerShrinkable gameShrink = ViewBindings.findChildViewById(rootView, id);
      if (gameShrink == null) {
        break missingId;
      }

      id = R.id.game_title;
      BrinetiaBoldTextView gameTitle = ViewBindings.findChildViewById(rootView, id);
      if (gameTitle == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout, as getRoot promises.
      return new ItemRecentlyPlayedNetflixBinding((ConstraintLayout) rootView, gameGradient,
          gameLevel, gameProgress, gameShrink, gameTitle);
    }
    // Converts the failing numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
