/*
 * Binds the discover_weekly_counter layout, whose RelativeLayout root must contain one view,
 * counter_text; inflate hands the root to bind, which returns the binding or throws with the
 * missing id's name.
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

import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.brinetia.R;

public final class DiscoverWeeklyCounterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BrinetiaBoldTextView counterText;

  /**
   * Reached only from bind, after counter_text has been found.
   */
  private DiscoverWeeklyCounterBinding(@NonNull RelativeLayout rootView,
      @NonNull BrinetiaBoldTextView counterText) {
    this.rootView = rootView;
    this.counterText = counterText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverWeeklyCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverWeeklyCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; when attachToParent is true it must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.discover_weekly_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverWeeklyCounterBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, this block serves only to skip the return when counter_text is absent.
    missingId: {
      id = R.id.counter_text;
      BrinetiaBoldTextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new DiscoverWeeklyCounterBinding((RelativeLayout) rootView, counterText);
    }
    // id can only be R.id.counter_text here, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
