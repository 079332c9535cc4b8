/*
 * Binds the game picker item. inflate builds item_game_picker and bind finds the card, the image,
 * a selection ImageView and a bold title by id. bind returns them with the root only once all four
 * exist; otherwise the first missing id ends it with a NullPointerException naming that view.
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
import com.brinetia.brinetia.component.image.imageView.RoundCornerView;
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout;

public final class ItemGamePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShrinkableConstraintLayout card;

  @NonNull
  public final RoundCornerView gameImage;

  @NonNull
  public final ImageView gameSelected;

  @NonNull
  public final BrinetiaBoldTextView gameTitle;

  private ItemGamePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShrinkableConstraintLayout card, @NonNull RoundCornerView gameImage,
      @NonNull ImageView gameSelected, @NonNull BrinetiaBoldTextView gameTitle) {
    this.rootView = rootView;
    this.card = card;
    this.gameImage = gameImage;
    this.gameSelected = gameSelected;
    this.gameTitle = gameTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGamePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are ignored, so the item gets default
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGamePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the item root; with attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.item_game_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGamePickerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.card;
      // Order matters for the error. If game_selected is absent, card and game_image are found
      // first, id is left at R.id.game_selected, and game_title is never looked up.
      ShrinkableConstraintLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.game_image;
      RoundCornerView gameImage = ViewBindings.findChildViewById(rootView, id);
      if (gameImage == null) {
        break missingId;
      }

      id = R.id.game_selected;
      ImageView gameSelected = ViewBindings.findChildViewById(rootView, id);
      if (gameSelected == null) {
        break missingId;
      }

      id = R.id.game_title;
      BrinetiaBoldTextView gameTitle = ViewBindings.findChildViewById(rootView, id);
      if (gameTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or a ClassCastException is
      // thrown.
      return new ItemGamePickerBinding((ConstraintLayout) rootView, card, gameImage, gameSelected,
          gameTitle);
    }
    // getResourceName gives the view's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
