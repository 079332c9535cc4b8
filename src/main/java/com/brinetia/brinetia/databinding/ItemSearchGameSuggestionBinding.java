/*
 * Binds the item_search_game_suggestion layout to typed fields: the ConstraintLayout root, exposed
 * both through getRoot and as background, plus four children found by ID. Inflation passes the new
 * root to bind. bind checks the children in a fixed order and throws a NullPointerException naming
 * the first absent ID, so a returned binding has no null fields.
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

public final class ItemSearchGameSuggestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself, assigned in bind by a cast rather than by lookup, so it is the
   * same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout background;

  /**
   * Looked up under R.id.categoryImage, an ID also used by ItemSearchGameCategoryBinding;
   * findChildViewById searches only under this layout's root, so the two layouts do not clash.
   */
  @NonNull
  public final ImageView categoryImage;

  @NonNull
  public final ShrinkableConstraintLayout suggestionCard;

  @NonNull
  public final ImageView suggestionImage;

  @NonNull
  public final BrinetiaTextView suggestionQuery;

  private ItemSearchGameSuggestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout background, @NonNull ImageView categoryImage,
      @NonNull ShrinkableConstraintLayout suggestionCard, @NonNull ImageView suggestionImage,
      @NonNull BrinetiaTextView suggestionQuery) {
    this.rootView = rootView;
    this.background = background;
    this.categoryImage = categoryImage;
    this.suggestionCard = suggestionCard;
    this.suggestionImage = suggestionImage;
    this.suggestionQuery = suggestionQuery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchGameSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchGameSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root instead of the parent, which
    // bind needs; the optional parent only supplies LayoutParams, and attaching happens afterward
    // through addView.
    View root = inflater.inflate(R.layout.item_search_game_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchGameSuggestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves id at the ID whose lookup returned null, and the code after the block
    // turns it into the error message; if only suggestionImage is absent, the exception names
    // suggestionImage.
    missingId: {
      // A cast, not a lookup, so a root of another type fails with ClassCastException rather than
      // the missing-ID error.
      ConstraintLayout background = (ConstraintLayout) rootView;

      id = R.id.categoryImage;
      ImageView categoryImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryImage == null) {
        break missingId;
      }

      id = R.id.suggestionCard;
      ShrinkableConstraintLayout suggestionCard = ViewBindings.findChildViewById(rootView, id);
      if (suggestionCard == null) {
        break missingId;
      }

      id = R.id.suggestionImage;
      ImageView suggestionImage = ViewBindings.findChildViewById(rootView, id);
      if (suggestionImage == null) {
        break missingId;
      }

      id = R.id.suggestionQuery;
      BrinetiaTextView suggestionQuery = ViewBindings.findChildViewById(rootView, id);
      if (suggestionQuery == null) {
        break missingId;
      }

      return new ItemSearchGameSuggestionBinding((ConstraintLayout) rootView, background,
          categoryImage, suggestionCard, suggestionImage, suggestionQuery);
    }
    // getResourceName gives the ID's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
