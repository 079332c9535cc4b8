/*
 * Binds the item_search_game_category layout, whose root is a ConstraintLayout, to typed fields
 * for its four required children. The inflate overloads build the tree and pass its root to bind.
 * bind looks up each child by ID and throws a NullPointerException naming the first one not found.
 * The root is also exposed as the public background field.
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

public final class ItemSearchGameCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind assigns the root itself here rather than looking up an ID,
   * so background and getRoot refer to one view.
   */
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final ImageView categoryArrow;

  @NonNull
  public final ShrinkableConstraintLayout categoryCard;

  @NonNull
  public final ImageView categoryImage;

  @NonNull
  public final BrinetiaTextView categoryTitle;

  private ItemSearchGameCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout background, @NonNull ImageView categoryArrow,
      @NonNull ShrinkableConstraintLayout categoryCard, @NonNull ImageView categoryImage,
      @NonNull BrinetiaTextView categoryTitle) {
    this.rootView = rootView;
    this.background = background;
    this.categoryArrow = categoryArrow;
    this.categoryCard = categoryCard;
    this.categoryImage = categoryImage;
    this.categoryTitle = categoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchGameCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchGameCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not the parent, is returned and passed to
    // bind; a non-null parent still supplies LayoutParams for the root. Attaching with a null
    // parent fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_search_game_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchGameCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the missing view; lookups run in the
    // order below, so with categoryArrow and categoryTitle both absent, categoryArrow is reported.
    missingId: {
      // The root is used directly, with no ID check, so this step cannot break out; a root that is
      // not a ConstraintLayout throws ClassCastException here, before any lookup.
      ConstraintLayout background = (ConstraintLayout) rootView;

      id = R.id.categoryArrow;
      ImageView categoryArrow = ViewBindings.findChildViewById(rootView, id);
      if (categoryArrow == null) {
        break missingId;
      }

      id = R.id.categoryCard;
      ShrinkableConstraintLayout categoryCard = ViewBindings.findChildViewById(rootView, id);
      if (categoryCard == null) {
        break missingId;
      }

      id = R.id.categoryImage;
      ImageView categoryImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryImage == null) {
        break missingId;
      }

      id = R.id.categoryTitle;
      BrinetiaTextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views.
      return new ItemSearchGameCategoryBinding((ConstraintLayout) rootView, background,
          categoryArrow, categoryCard, categoryImage, categoryTitle);
    }
    // Turns the integer ID into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
