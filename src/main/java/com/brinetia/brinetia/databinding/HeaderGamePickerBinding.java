/*
 * Wraps the header_game_picker layout and exposes one bold and two regular text views as final
 * fields. inflate builds the layout and passes its root to bind. bind finds the three children in
 * turn and constructs the binding only when every one is present; otherwise it throws with the
 * missing ID.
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
import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;

public final class HeaderGamePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrinetiaBoldTextView skip;

  @NonNull
  public final BrinetiaTextView subtitle;

  @NonNull
  public final BrinetiaTextView title;

  private HeaderGamePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrinetiaBoldTextView skip, @NonNull BrinetiaTextView subtitle,
      @NonNull BrinetiaTextView title) {
    this.rootView = rootView;
    this.skip = skip;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderGamePickerBinding bind(@NonNull View rootView) {
    // This is the last ID tried. If skip is absent, the message reports skip even when subtitle
    // and title are missing as well, because the lookups stop at the first failure.
    int id;
    missingId: {
      id = R.id.skip;
      BrinetiaBoldTextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.subtitle;
      BrinetiaTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      BrinetiaTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast, not checked, so a layout whose root is not a ConstraintLayout fails here
      // with ClassCastException, after all three children were already found.
      return new HeaderGamePickerBinding((ConstraintLayout) rootView, skip, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HeaderGamePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderGamePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_game_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
