/*
 * Binds the dialog_units_drop layout: a ConstraintLayout root holding a title and title line, a
 * message, a MaxHeightScrollView, a nested hiddenMessage group with top and bottom texts and a
 * TextList, and positive and negative bold text views. Either inflate overload inflates the layout
 * and passes the root to bind. bind resolves the ten ids in order and constructs the binding only
 * when all are present; otherwise it throws with the name of the first missing id.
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
import com.brinetia.brinetia.component.text.textListView.TextList;

public final class DialogUnitsDropBinding implements ViewBinding {
  /**
   * The view passed to bind, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaxHeightScrollView contents;

  @NonNull
  public final BrinetiaTextView hiddenBottom;

  @NonNull
  public final TextList hiddenList;

  /**
   * Found by id beneath the root rather than being the root, so this is a nested ConstraintLayout
   * separate from rootView.
   */
  @NonNull
  public final ConstraintLayout hiddenMessage;

  @NonNull
  public final BrinetiaTextView hiddenTop;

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

  /**
   * Private, so it is reached only from bind after each lookup has been checked for null; it
   * stores the references unchanged.
   */
  private DialogUnitsDropBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaxHeightScrollView contents, @NonNull BrinetiaTextView hiddenBottom,
      @NonNull TextList hiddenList, @NonNull ConstraintLayout hiddenMessage,
      @NonNull BrinetiaTextView hiddenTop, @NonNull BrinetiaTextView message,
      @NonNull BrinetiaBoldTextView negative, @NonNull BrinetiaBoldTextView positive,
      @NonNull BrinetiaBoldTextView title, @NonNull View titleLine) {
    this.rootView = rootView;
    this.contents = contents;
    this.hiddenBottom = hiddenBottom;
    this.hiddenList = hiddenList;
    this.hiddenMessage = hiddenMessage;
    this.hiddenTop = hiddenTop;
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

  /**
   * Uses no parent, so the inflated root gets no layout parameters from a container and stays
   * detached.
   */
  @NonNull
  public static DialogUnitsDropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnitsDropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attachment is left to the explicit addView
    // below.
    View root = inflater.inflate(R.layout.dialog_units_drop, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnitsDropBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the code after this block, so the return below runs only when
    // all ten views exist.
    missingId: {
      id = R.id.contents;
      MaxHeightScrollView contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.hidden_bottom;
      BrinetiaTextView hiddenBottom = ViewBindings.findChildViewById(rootView, id);
      if (hiddenBottom == null) {
        break missingId;
      }

      id = R.id.hidden_list;
      // The variable's type drives the generic lookup, so a view with this id that is not a
      // TextList throws ClassCastException here.
      TextList hiddenList = ViewBindings.findChildViewById(rootView, id);
      if (hiddenList == null) {
        break missingId;
      }

      id = R.id.hidden_message;
      ConstraintLayout hiddenMessage = ViewBindings.findChildViewById(rootView, id);
      if (hiddenMessage == null) {
        break missingId;
      }

      id = R.id.hidden_top;
      BrinetiaTextView hiddenTop = ViewBindings.findChildViewById(rootView, id);
      if (hiddenTop == null) {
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

      // rootView must be a ConstraintLayout; otherwise this cast throws ClassCastException even
      // though every child was found.
      return new DialogUnitsDropBinding((ConstraintLayout) rootView, contents, hiddenBottom,
          hiddenList, hiddenMessage, hiddenTop, message, negative, positive, title, titleLine);
    }
    // id holds the last id tried, which is the first one missing in lookup order; for example, a
    // missing title view leaves R.id.title here, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
