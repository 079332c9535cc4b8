/*
 * Binds a section header made of a title text and a plain View named line inside a
 * ConstraintLayout root. inflate builds the item_recycler_header layout and passes its root to
 * bind. bind looks up both children by id and throws, naming the missing one, if either is absent.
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

public final class ItemRecyclerHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final BrinetiaBoldTextView title;

  private ItemRecyclerHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull BrinetiaBoldTextView title) {
    this.rootView = rootView;
    this.line = line;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds an unattached header; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; a true attachToParent with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.item_recycler_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerHeaderBinding bind(@NonNull View rootView) {
    // Tracks which lookup is running, so the error message can name it.
    int id;
    missingId: {
      id = R.id.line;
      // Typed as plain View, so the lookup succeeds for any view class that has the line id.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.title;
      BrinetiaBoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemRecyclerHeaderBinding((ConstraintLayout) rootView, line, title);
    }
    // Reached only when line or title was not found; line is checked first, so it is the one named
    // if both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
