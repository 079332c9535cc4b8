/*
 * Binds the three child views of the dialog_rectangle_bubble layout, bubbleStem, gameName and
 * mainRectangle, to final fields. inflate builds the tree and calls bind. bind checks each ID in
 * that order and throws NullPointerException naming the first view it cannot find, so a returned
 * binding never has a null field.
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

public final class DialogRectangleBubbleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bubbleStem;

  @NonNull
  public final BrinetiaTextView gameName;

  @NonNull
  public final ImageView mainRectangle;

  private DialogRectangleBubbleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bubbleStem, @NonNull BrinetiaTextView gameName,
      @NonNull ImageView mainRectangle) {
    this.rootView = rootView;
    this.bubbleStem = bubbleStem;
    this.gameName = gameName;
    this.mainRectangle = mainRectangle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRectangleBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRectangleBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call and is done by addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_rectangle_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRectangleBubbleBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the ID of the missing view.
    int id;
    missingId: {
      id = R.id.bubble_stem;
      ImageView bubbleStem = ViewBindings.findChildViewById(rootView, id);
      if (bubbleStem == null) {
        break missingId;
      }

      id = R.id.game_name;
      BrinetiaTextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.main_rectangle;
      ImageView mainRectangle = ViewBindings.findChildViewById(rootView, id);
      if (mainRectangle == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a ConstraintLayout for the
      // cast to pass.
      return new DialogRectangleBubbleBinding((ConstraintLayout) rootView, bubbleStem, gameName,
          mainRectangle);
    }
    // If game_name is missing, bubble_stem was already found and id holds R.id.game_name, so that
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
