/*
 * Gives typed access to the entry_field layout: a RelativeLayout root holding a description text
 * view and an EmailEditText input. The inflate overloads create the layout and hand its root to
 * bind, which finds both children by id and builds the binding only when both are present.
 * Otherwise it throws a NullPointerException naming the first missing id.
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
import com.brinetia.brinetia.component.text.editText.EmailEditText;

public final class EntryFieldBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BrinetiaTextView description;

  @NonNull
  public final EmailEditText input;

  private EntryFieldBinding(@NonNull RelativeLayout rootView, @NonNull BrinetiaTextView description,
      @NonNull EmailEditText input) {
    this.rootView = rootView;
    this.description = description;
    this.input = input;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EntryFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EntryFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed to false so the layout root is what comes back. Attaching happens
    // below only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.entry_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EntryFieldBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that was not found.
    // description is checked first, so if both are missing the error names description.
    int id;
    missingId: {
      id = R.id.description;
      BrinetiaTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.input;
      EmailEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout and throws ClassCastException
      // otherwise.
      return new EntryFieldBinding((RelativeLayout) rootView, description, input);
    }
    // Converts the numeric id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
