/*
 * Binds a view tree from R.layout.dialog_feedback_tips to six typed fields, all plain views with
 * no nested bindings: a ConstraintLayout, a ShrinkableBrinetiaButton, an ExpandableListView, a
 * LinearLayout, a bold text view and a View. inflate produces the tree and hands it to bind. bind
 * looks every child up by id under the root and either throws for the first absent one or returns
 * a complete instance.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.controller.button.ShrinkableBrinetiaButton;

public final class DialogFeedbackTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the star dialog, the view under buttons_holder is kept as the ConstraintLayout itself,
   * so anything inside it is reached through that layout rather than through a nested binding.
   */
  @NonNull
  public final ConstraintLayout buttonsHolder;

  @NonNull
  public final ShrinkableBrinetiaButton submit;

  @NonNull
  public final ExpandableListView tipsList;

  @NonNull
  public final LinearLayout tipsListHolder;

  @NonNull
  public final BrinetiaBoldTextView title;

  @NonNull
  public final View titleLine;

  private DialogFeedbackTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonsHolder, @NonNull ShrinkableBrinetiaButton submit,
      @NonNull ExpandableListView tipsList, @NonNull LinearLayout tipsListHolder,
      @NonNull BrinetiaBoldTextView title, @NonNull View titleLine) {
    this.rootView = rootView;
    this.buttonsHolder = buttonsHolder;
    this.submit = submit;
    this.tipsList = tipsList;
    this.tipsListHolder = tipsListHolder;
    this.title = title;
    this.titleLine = titleLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from it while leaving
    // the add to the check below.
    View root = inflater.inflate(R.layout.dialog_feedback_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackTipsBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named in the error.
    int id;
    // Each step first stores the id, then searches; because id is written before the search, a
    // null result leaves exactly that id for the error message.
    missingId: {
      id = R.id.buttons_holder;
      ConstraintLayout buttonsHolder = ViewBindings.findChildViewById(rootView, id);
      if (buttonsHolder == null) {
        break missingId;
      }

      id = R.id.submit;
      ShrinkableBrinetiaButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tips_list;
      ExpandableListView tipsList = ViewBindings.findChildViewById(rootView, id);
      if (tipsList == null) {
        break missingId;
      }

      id = R.id.tips_list_holder;
      LinearLayout tipsListHolder = ViewBindings.findChildViewById(rootView, id);
      if (tipsListHolder == null) {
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

      // The cast needs the root passed to bind to be a ConstraintLayout; a root of another type
      // fails here after every child was found.
      return new DialogFeedbackTipsBinding((ConstraintLayout) rootView, buttonsHolder, submit,
          tipsList, tipsListHolder, title, titleLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
