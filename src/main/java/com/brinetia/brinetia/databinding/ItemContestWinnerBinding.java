/*
 * Binds the item_contest_winner layout, exposing ten views under a ConstraintLayout root: six
 * ImageViews, three bold text views and an inner ConstraintLayout. The views come either from
 * inflate, which builds the tree and passes its root on, or from calling bind directly on an
 * existing tree. bind walks the IDs in a fixed order. It either returns a binding with every field
 * set, or throws for the first ID that is missing.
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

public final class ItemContestWinnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView avatarCircle;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView contestGradient;

  @NonNull
  public final ImageView contestIcon;

  /**
   * ends_in is bound here as a bold text view, while ItemContestDropDownBinding binds the same ID
   * as a plain BrinetiaTextView. Each binding expects the type used in its own layout.
   */
  @NonNull
  public final BrinetiaBoldTextView endsIn;

  @NonNull
  public final ConstraintLayout endsInLayout;

  @NonNull
  public final BrinetiaBoldTextView grandWinner;

  @NonNull
  public final ImageView prizeImage;

  @NonNull
  public final BrinetiaBoldTextView winnerName;

  private ItemContestWinnerBinding(@NonNull ConstraintLayout root, @NonNull ImageView avatarCircle,
      @NonNull ImageView avatarImage, @NonNull ImageView backgroundImage,
      @NonNull ImageView contestGradient, @NonNull ImageView contestIcon,
      @NonNull BrinetiaBoldTextView endsIn, @NonNull ConstraintLayout endsInLayout,
      @NonNull BrinetiaBoldTextView grandWinner, @NonNull ImageView prizeImage,
      @NonNull BrinetiaBoldTextView winnerName) {
    this.root = root;
    this.avatarCircle = avatarCircle;
    this.avatarImage = avatarImage;
    this.backgroundImage = backgroundImage;
    this.contestGradient = contestGradient;
    this.contestIcon = contestIcon;
    this.endsIn = endsIn;
    this.endsInLayout = endsInLayout;
    this.grandWinner = grandWinner;
    this.prizeImage = prizeImage;
    this.winnerName = winnerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemContestWinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContestWinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root. When a parent is given,
    // it only contributes layout params at this step.
    View root = inflater.inflate(R.layout.item_contest_winner, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContestWinnerBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.avatar_circle;
      ImageView avatarCircle = ViewBindings.findChildViewById(rootView, id);
      if (avatarCircle == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.contest_gradient;
      ImageView contestGradient = ViewBindings.findChildViewById(rootView, id);
      if (contestGradient == null) {
        break missingId;
      }

      id = R.id.contest_icon;
      ImageView contestIcon = ViewBindings.findChildViewById(rootView, id);
      if (contestIcon == null) {
        break missingId;
      }

      id = R.id.ends_in;
      BrinetiaBoldTextView endsIn = ViewBindings.findChildViewById(rootView, id);
      if (endsIn == null) {
        break missingId;
      }

      id = R.id.ends_in_layout;
      ConstraintLayout endsInLayout = ViewBindings.findChildViewById(rootView, id);
      if (endsInLayout == null) {
        break missingId;
      }

      id = R.id.grand_winner;
      BrinetiaBoldTextView grandWinner = ViewBindings.findChildViewById(rootView, id);
      if (grandWinner == null) {
        break missingId;
      }

      // prize_image is also used by the contest drop-down layout. Because the search is scoped to
      // this rootView, only this row's image is returned.
      id = R.id.prize_image;
      ImageView prizeImage = ViewBindings.findChildViewById(rootView, id);
      if (prizeImage == null) {
        break missingId;
      }

      id = R.id.winner_name;
      BrinetiaBoldTextView winnerName = ViewBindings.findChildViewById(rootView, id);
      if (winnerName == null) {
        break missingId;
      }

      // The root cast runs only after all ten lookups pass, so a missing child is reported before
      // a wrong root type could be.
      return new ItemContestWinnerBinding((ConstraintLayout) rootView, avatarCircle, avatarImage,
          backgroundImage, contestGradient, contestIcon, endsIn, endsInLayout, grandWinner,
          prizeImage, winnerName);
    }
    // Example: avatar_circle is checked first. If it is absent, id is R.id.avatar_circle, none of
    // the other nine IDs are tried, and the exception names avatar_circle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(("Missing required view with ID: ").concat(missingId));
  }
}
