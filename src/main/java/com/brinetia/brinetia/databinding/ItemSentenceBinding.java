/*
 * Binds the item_sentence layout, whose root ConstraintLayout also serves as the background field,
 * plus two children found by id. Both inflate overloads lead to bind, which returns a binding only
 * when both children exist and otherwise throws a NullPointerException naming the missing id.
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

import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;

public final class ItemSentenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final View line;

  @NonNull
  public final BrinetiaTextView message;

  private ItemSentenceBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout background,
      @NonNull View line, @NonNull BrinetiaTextView message) {
    this.rootView = rootView;
    this.background = background;
    this.line = line;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and attaches manually below; with attachToParent true the
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSentenceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The root itself is the background, so background and getRoot return the same object; the
      // cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even if line and message are present.
      ConstraintLayout background = (ConstraintLayout) rootView;

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.message;
      BrinetiaTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as background.
      return new ItemSentenceBinding((ConstraintLayout) rootView, background, line, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
