/*
 * Gives typed access to the suggestion_title layout through a ConstraintLayout root and a bold
 * text view with the ID suggestion. inflate builds the view tree and always finishes in bind,
 * which can also be used on a view inflated elsewhere. The result either holds both views or bind
 * throws naming the missing ID.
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

/**
 * Same shape as SuggestionItemBinding, but the suggestion view here must be a
 * BrinetiaBoldTextView.
 */
public final class SuggestionTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrinetiaBoldTextView suggestion;

  private SuggestionTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrinetiaBoldTextView suggestion) {
    this.rootView = rootView;
    this.suggestion = suggestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuggestionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always unattached; the root is then added to the parent only if attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.suggestion_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestionTitleBinding bind(@NonNull View rootView) {
    int id;
    // Reaching the end of this block means a lookup failed; id then holds the ID that could not be
    // found.
    missingId: {
      // Assigning to a BrinetiaBoldTextView casts the found view, so a plain view under this ID
      // fails with a ClassCastException rather than a null result.
      BrinetiaBoldTextView suggestion = ViewBindings.findChildViewById(rootView, R.id.suggestion);
      if (suggestion == null) {
        id = R.id.suggestion;
        break missingId;
      }
      // A root that is not a ConstraintLayout makes this cast throw.
      return new SuggestionTitleBinding((ConstraintLayout) rootView, suggestion);
    }
    // The resource name replaces the raw integer in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
