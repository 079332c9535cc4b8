/*
 * Binds row_game_picker: a category title plus three included game items, each wrapped in its own
 * ItemGamePickerBinding rather than exposed as a raw view. bind finds each include by ID, checks
 * it for null and immediately builds the nested binding from it. A missing include is therefore
 * reported under this layout's ID, while the include's own children are handled by
 * ItemGamePickerBinding.bind. The nested bindings go to the private constructor, and getRoot
 * returns the ConstraintLayout root.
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

public final class RowGamePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrinetiaBoldTextView categoryTitle;

  /**
   * Fields follow alphabetical ID order (one, three, two), and the constructor takes them in that
   * same order, so arguments must not be rearranged into numeric order.
   */
  @NonNull
  public final ItemGamePickerBinding gameOne;

  @NonNull
  public final ItemGamePickerBinding gameThree;

  @NonNull
  public final ItemGamePickerBinding gameTwo;

  private RowGamePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrinetiaBoldTextView categoryTitle, @NonNull ItemGamePickerBinding gameOne,
      @NonNull ItemGamePickerBinding gameThree, @NonNull ItemGamePickerBinding gameTwo) {
    this.rootView = rootView;
    this.categoryTitle = categoryTitle;
    this.gameOne = gameOne;
    this.gameThree = gameThree;
    this.gameTwo = gameTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGamePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGamePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachment happens in the next step, and
    // only when requested.
    View root = inflater.inflate(R.layout.row_game_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGamePickerBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.category_title;
      BrinetiaBoldTextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.game_one;
      // Looked up as a plain View, because only its children are resolved, by the nested bind
      // below.
      View gameOne = ViewBindings.findChildViewById(rootView, id);
      if (gameOne == null) {
        break missingId;
      }
      // Built before game_three is looked up, so any exception thrown inside this nested bind ends
      // the method before the remaining includes are checked.
      ItemGamePickerBinding binding_gameOne = ItemGamePickerBinding.bind(gameOne);

      id = R.id.game_three;
      View gameThree = ViewBindings.findChildViewById(rootView, id);
      if (gameThree == null) {
        break missingId;
      }
      ItemGamePickerBinding binding_gameThree = ItemGamePickerBinding.bind(gameThree);

      id = R.id.game_two;
      View gameTwo = ViewBindings.findChildViewById(rootView, id);
      if (gameTwo == null) {
        break missingId;
      }
      ItemGamePickerBinding binding_gameTwo = ItemGamePickerBinding.bind(gameTwo);

      // game_three is passed before game_two to match the constructor. Swapping them would still
      // compile but would exchange the two fields.
      return new RowGamePickerBinding((ConstraintLayout) rootView, categoryTitle, binding_gameOne,
          binding_gameThree, binding_gameTwo);
    }
    // The message names this layout's include ID, never an ID from inside an include.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
