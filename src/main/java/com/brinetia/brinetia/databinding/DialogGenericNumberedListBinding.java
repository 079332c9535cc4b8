/*
 * Binds the dialog_generic_numbered_list layout: a title with image and rule line, preface and
 * postface texts, a TextList and a nested button group. inflate builds the tree and calls bind,
 * which finds each child by id in a fixed order and stops at the first one missing. The
 * buttons_holder subtree is handed to DialogButtonGroupBinding.bind, so this binding exposes that
 * group's binding rather than its raw view. Any exception from that nested bind is not caught here
 * and passes straight to the caller.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.text.textListView.TextList;

public final class DialogGenericNumberedListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DialogButtonGroupBinding buttonsHolder;

  @NonNull
  public final TextList list;

  @NonNull
  public final BrinetiaTextView postface;

  @NonNull
  public final BrinetiaTextView preface;

  @NonNull
  public final BrinetiaBoldTextView title;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final View titleLine;

  /**
   * Only bind calls this constructor, so each field is set once from views that were already
   * found.
   */
  private DialogGenericNumberedListBinding(@NonNull ConstraintLayout rootView,
      @NonNull DialogButtonGroupBinding buttonsHolder, @NonNull TextList list,
      @NonNull BrinetiaTextView postface, @NonNull BrinetiaTextView preface,
      @NonNull BrinetiaBoldTextView title, @NonNull ImageView titleImage,
      @NonNull View titleLine) {
    this.rootView = rootView;
    this.buttonsHolder = buttonsHolder;
    this.list = list;
    this.postface = postface;
    this.preface = preface;
    this.title = title;
    this.titleImage = titleImage;
    this.titleLine = titleLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGenericNumberedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGenericNumberedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; when attachToParent is true, addView does
    // that. parent still supplies layout parameters for the root when it is given.
    View root = inflater.inflate(R.layout.dialog_generic_numbered_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGenericNumberedListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break leaves this block with id holding the lookup that just failed. For example, if
    // list and postface resolve but preface does not, the thrown message names preface.
    missingId: {
      id = R.id.buttons_holder;
      View buttonsHolder = ViewBindings.findChildViewById(rootView, id);
      if (buttonsHolder == null) {
        break missingId;
      }
      // The nested group is bound right after its container is found, so a fault inside the group
      // surfaces before the remaining lookups for list and the title views run.
      DialogButtonGroupBinding binding_buttonsHolder = DialogButtonGroupBinding.bind(buttonsHolder);

      id = R.id.list;
      TextList list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.postface;
      BrinetiaTextView postface = ViewBindings.findChildViewById(rootView, id);
      if (postface == null) {
        break missingId;
      }

      id = R.id.preface;
      BrinetiaTextView preface = ViewBindings.findChildViewById(rootView, id);
      if (preface == null) {
        break missingId;
      }

      id = R.id.title;
      BrinetiaBoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_image;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.title_line;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type throws ClassCastException
      // here, after all lookups have succeeded.
      return new DialogGenericNumberedListBinding((ConstraintLayout) rootView,
          binding_buttonsHolder, list, postface, preface, title, titleImage, titleLine);
    }
    // The numeric id is turned into its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
