/*
 * Binds the item_more layout, a ConstraintLayout root containing a View named line, a
 * ShrinkableConstraintLayout named shrink and a text view named title. Both inflate overloads end
 * in bind. bind resolves the three children by ID in that order and returns a binding holding
 * them. Otherwise it throws a NullPointerException naming the first one absent.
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
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout;

public final class ItemMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View line;

  /**
   * The lookup result is assigned straight to this class. A view carrying the shrink ID but of
   * another class would throw ClassCastException instead of the missing-ID error.
   */
  @NonNull
  public final ShrinkableConstraintLayout shrink;

  @NonNull
  public final BrinetiaTextView title;

  private ItemMoreBinding(@NonNull ConstraintLayout root, @NonNull View line,
      @NonNull ShrinkableConstraintLayout shrink, @NonNull BrinetiaTextView title) {
    this.root = root;
    this.line = line;
    this.shrink = shrink;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation is done unattached so root is the layout's own top view. When attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.shrink;
      ShrinkableConstraintLayout shrink = ViewBindings.findChildViewById(rootView, id);
      if (shrink == null) {
        break missingId;
      }

      id = R.id.title;
      BrinetiaTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three lookups pass, so a missing child
      // is reported before a wrong root type.
      return new ItemMoreBinding((ConstraintLayout) rootView, line, shrink, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
