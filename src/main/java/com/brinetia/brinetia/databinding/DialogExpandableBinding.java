/*
 * Wraps a view tree built from R.layout.dialog_expandable in an object whose public final fields
 * give typed access to seven required children. Both inflate overloads funnel into bind, which
 * looks each child up by id under the root. It throws naming the first one that is absent, and
 * otherwise hands all of them to the private constructor; callers then read the fields and show
 * getRoot.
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
import com.brinetia.brinetia.component.scroll.scrollView.MaxHeightScrollView;

/**
 * The constructor is private and called only after every lookup succeeded, so no field of an
 * instance is ever null.
 */
public final class DialogExpandableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaxHeightScrollView contents;

  @NonNull
  public final BrinetiaTextView extra;

  @NonNull
  public final BrinetiaTextView message;

  @NonNull
  public final BrinetiaBoldTextView negative;

  @NonNull
  public final BrinetiaBoldTextView positive;

  @NonNull
  public final BrinetiaBoldTextView title;

  @NonNull
  public final View titleLine;

  private DialogExpandableBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaxHeightScrollView contents, @NonNull BrinetiaTextView extra,
      @NonNull BrinetiaTextView message, @NonNull BrinetiaBoldTextView negative,
      @NonNull BrinetiaBoldTextView positive, @NonNull BrinetiaBoldTextView title,
      @NonNull View titleLine) {
    this.rootView = rootView;
    this.contents = contents;
    this.extra = extra;
    this.message = message;
    this.negative = negative;
    this.positive = positive;
    this.title = title;
    this.titleLine = titleLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExpandableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; attaching is always left false here
    // and done by addView instead, so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_expandable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExpandableBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named in the error.
    int id;
    // A null result jumps past the return to the throw, so the first missing id in lookup order is
    // the one reported: with both extra and title absent, id still holds R.id.extra at the break
    // and title is never searched for.
    missingId: {
      id = R.id.contents;
      MaxHeightScrollView contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.extra;
      BrinetiaTextView extra = ViewBindings.findChildViewById(rootView, id);
      if (extra == null) {
        break missingId;
      }

      id = R.id.message;
      BrinetiaTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.negative;
      BrinetiaBoldTextView negative = ViewBindings.findChildViewById(rootView, id);
      if (negative == null) {
        break missingId;
      }

      id = R.id.positive;
      BrinetiaBoldTextView positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      id = R.id.title;
      BrinetiaBoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_line;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      // The cast requires the bound root itself to be a ConstraintLayout, even when all children
      // were found.
      return new DialogExpandableBinding((ConstraintLayout) rootView, contents, extra, message,
          negative, positive, title, titleLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
