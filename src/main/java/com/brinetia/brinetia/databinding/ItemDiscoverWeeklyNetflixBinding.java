/*
 * Binds the item_discover_weekly_netflix layout: a rounded-corner game image, a shrinkable
 * container, a bold game title and a bold units word, under a ConstraintLayout root. Both inflate
 * overloads route the inflated view through bind. bind looks up all four ids in order and builds
 * the binding only when each one resolves; otherwise it throws naming the first missing id.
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

import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.image.imageView.RoundCornerView;
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout;

public final class ItemDiscoverWeeklyNetflixBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerView gameImage;

  @NonNull
  public final ShrinkableConstraintLayout gameShrink;

  @NonNull
  public final BrinetiaBoldTextView gameTitle;

  @NonNull
  public final BrinetiaBoldTextView unitsWord;

  /**
   * Only bind creates instances, after confirming all four views exist.
   */
  private ItemDiscoverWeeklyNetflixBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerView gameImage, @NonNull ShrinkableConstraintLayout gameShrink,
      @NonNull BrinetiaBoldTextView gameTitle, @NonNull BrinetiaBoldTextView unitsWord) {
    this.rootView = rootView;
    this.gameImage = gameImage;
    this.gameShrink = gameShrink;
    this.gameTitle = gameTitle;
    this.unitsWord = unitsWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoverWeeklyNetflixBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached item with no parent layout parameters applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoverWeeklyNetflixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameter types. Attachment is done explicitly
    // so that bind receives the item root rather than the parent.
    View root = inflater.inflate(R.layout.item_discover_weekly_netflix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoverWeeklyNetflixBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    // The order is game_image, game_shrink, game_title, units_word; a layout missing both
    // game_shrink and units_word reports game_shrink.
    missingId: {
      id = R.id.game_image;
      RoundCornerView gameImage = ViewBindings.findChildViewById(rootView, id);
      if (gameImage == null) {
        break missingId;
      }

      id = R.id.game_shrink;
      ShrinkableConstraintLayout gameShrink = ViewBindings.findChildViewById(rootView, id);
      if (gameShrink == null) {
        break missingId;
      }

      id = R.id.game_title;
      BrinetiaBoldTextView gameTitle = ViewBindings.findChildViewById(rootView, id);
      if (gameTitle == null) {
        break missingId;
      }

      id = R.id.units_word;
      BrinetiaBoldTextView unitsWord = ViewBindings.findChildViewById(rootView, id);
      if (unitsWord == null) {
        break missingId;
      }

      // After all four lookups pass, the root is cast to ConstraintLayout, which throws if the
      // layout's top element has another type.
      return new ItemDiscoverWeeklyNetflixBinding((ConstraintLayout) rootView, gameImage,
          gameShrink, gameTitle, unitsWord);
    }
    // The message is built from whichever id the last failed lookup left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
