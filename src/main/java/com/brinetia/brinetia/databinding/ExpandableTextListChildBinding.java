/*
 * Gives typed access to the expandable_text_list_child layout: a LinearLayout root containing a
 * TextList and a BrinetiaTextView. Both inflate overloads produce a root and pass it to bind. bind
 * finds the two children by id in a fixed order and throws a NullPointerException naming the first
 * one it cannot find. A returned binding therefore always has both fields set.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.text.textListView.TextList;

public final class ExpandableTextListChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextList childNumberedList;

  @NonNull
  public final BrinetiaTextView childText;

  private ExpandableTextListChildBinding(@NonNull LinearLayout rootView,
      @NonNull TextList childNumberedList, @NonNull BrinetiaTextView childText) {
    this.rootView = rootView;
    this.childNumberedList = childNumberedList;
    this.childText = childText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableTextListChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableTextListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; parent, when given,
    // still supplies layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.expandable_text_list_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableTextListChildBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here first. A null result breaks out of the labeled block with id
    // still naming that view; child_numbered_list is checked before child_text.
    int id;
    missingId: {
      id = R.id.child_numbered_list;
      TextList childNumberedList = ViewBindings.findChildViewById(rootView, id);
      if (childNumberedList == null) {
        break missingId;
      }

      id = R.id.child_text;
      BrinetiaTextView childText = ViewBindings.findChildViewById(rootView, id);
      if (childText == null) {
        break missingId;
      }

      // Built only after both lookups succeeded; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ExpandableTextListChildBinding((LinearLayout) rootView, childNumberedList,
          childText);
    }
    // Turns the failing id into its resource name, for example "<package>:id/child_text", for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
