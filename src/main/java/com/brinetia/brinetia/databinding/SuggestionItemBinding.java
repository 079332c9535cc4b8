/*
 * Gives typed access to the suggestion_item layout: a ConstraintLayout root and one text view with
 * the ID suggestion. inflate creates the layout and passes it to bind, and bind can also be called
 * on a view inflated elsewhere. bind either returns a complete binding or throws naming the
 * missing view.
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

public final class SuggestionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrinetiaTextView suggestion;

  private SuggestionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrinetiaTextView suggestion) {
    this.rootView = rootView;
    this.suggestion = suggestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and, when asked, added to the parent afterwards;
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.suggestion_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestionItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup sets id and breaks out of this labeled block, which skips the return and
    // falls through to the exception below.
    missingId: {
      // The found view is cast to BrinetiaTextView on assignment, so a view with this ID of any
      // other type throws a ClassCastException.
      BrinetiaTextView suggestion = ViewBindings.findChildViewById(rootView, R.id.suggestion);
      if (suggestion == null) {
        id = R.id.suggestion;
        break missingId;
      }
      // The root must be a ConstraintLayout or this cast throws a ClassCastException.
      return new SuggestionItemBinding((ConstraintLayout) rootView, suggestion);
    }
    // The missing ID is turned into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
