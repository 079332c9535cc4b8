/*
 * Binds a header title row whose root ConstraintLayout doubles as its background field. inflate
 * builds the item_recycler_header_title layout and passes the root to bind. bind takes the
 * background straight from the root and then looks up the title text and the divider line by id.
 * The binding is built only when both children are found; otherwise it throws, naming the missing
 * id.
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

public final class ItemRecyclerHeaderTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, so styling background also changes what getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final BrinetiaBoldTextView recyclerHeaderTitle;

  @NonNull
  public final View recyclerHeaderTitleLine;

  private ItemRecyclerHeaderTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout background, @NonNull BrinetiaBoldTextView recyclerHeaderTitle,
      @NonNull View recyclerHeaderTitleLine) {
    this.rootView = rootView;
    this.background = background;
    this.recyclerHeaderTitle = recyclerHeaderTitle;
    this.recyclerHeaderTitleLine = recyclerHeaderTitleLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerHeaderTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerHeaderTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides the root's layout params; attachToParent set to true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.item_recycler_header_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerHeaderTitleBinding bind(@NonNull View rootView) {
    // Only the two child lookups assign id; the background step cannot fail on a missing id.
    int id;
    missingId: {
      // The root view itself serves as the background layout.
      ConstraintLayout background = (ConstraintLayout) rootView;

      // The root cast above runs before any lookup, so a root of the wrong type throws
      // ClassCastException before a missing child could be reported.
      id = R.id.recycler_header_title;
      BrinetiaBoldTextView recyclerHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHeaderTitle == null) {
        break missingId;
      }

      id = R.id.recycler_header_title_line;
      View recyclerHeaderTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHeaderTitleLine == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as background, so both fields refer to
      // one view.
      return new ItemRecyclerHeaderTitleBinding((ConstraintLayout) rootView, background, recyclerHeaderTitle, recyclerHeaderTitleLine);
    }
    // id holds either the title id or the line id, depending on which lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
