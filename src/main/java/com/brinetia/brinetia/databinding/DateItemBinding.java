/*
 * Binds the date_item layout: a RelativeLayout root holding a date_holder layout and a date_number
 * text view. inflate produces the tree, and bind resolves both children in order. bind either
 * returns a binding or throws a NullPointerException naming the first absent id.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;

public final class DateItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dateHolder;

  @NonNull
  public final BrinetiaTextView dateNumber;

  private DateItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout dateHolder,
      @NonNull BrinetiaTextView dateNumber) {
    this.rootView = rootView;
    this.dateHolder = dateHolder;
    this.dateNumber = dateNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params only; when attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.date_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateItemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // There are two lookups in order. A missing date_holder breaks at once, so date_number is not
    // searched, and the error names date_holder even if both are absent.
    missingId: {
      id = R.id.date_holder;
      RelativeLayout dateHolder = ViewBindings.findChildViewById(rootView, id);
      if (dateHolder == null) {
        break missingId;
      }

      id = R.id.date_number;
      BrinetiaTextView dateNumber = ViewBindings.findChildViewById(rootView, id);
      if (dateNumber == null) {
        break missingId;
      }

      // The root is cast only here, after both children have been found.
      return new DateItemBinding((RelativeLayout) rootView, dateHolder, dateNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
