/*
 * Binds the dialog_chat_options layout: a root ConstraintLayout, also exposed as chatOptions, with
 * six ShrinkableConstraintLayout action rows, an avatar, username and message texts, a btnNo text,
 * delete and remove message texts, six ImageViews, six ConstraintLayout wrappers and seven line
 * views. Both inflate methods end in bind, as in the other bindings. bind resolves thirty-one
 * children by id in a fixed order and casts the root once for chatOptions and once for rootView.
 * It calls the private constructor only if nothing is missing, so every public field is non-null
 * and the object keeps these references instead of finding views again on each use.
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
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout;

/**
 * Holds thirty-two public view fields plus the private root; chatOptions and rootView name the
 * same object.
 */
public final class DialogChatOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The six action rows are typed ShrinkableConstraintLayout, so each view from action_block
   * through action_report must be that class or its assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShrinkableConstraintLayout actionBlock;

  @NonNull
  public final ShrinkableConstraintLayout actionCopy;

  @NonNull
  public final ShrinkableConstraintLayout actionDelete;

  @NonNull
  public final ShrinkableConstraintLayout actionProfile;

  @NonNull
  public final ShrinkableConstraintLayout actionRemove;

  @NonNull
  public final ShrinkableConstraintLayout actionReport;

  @NonNull
  public final ImageView avatar;

  /**
   * btnNo is typed BrinetiaBoldTextView while the other texts are BrinetiaTextView; if the layout
   * uses another class under btn_no, this type must change too or bind fails on the assignment.
   */
  @NonNull
  public final BrinetiaBoldTextView btnNo;

  /**
   * Not looked up by id: it is the root itself, assigned by a cast in bind.
   */
  @NonNull
  public final ConstraintLayout chatOptions;

  @NonNull
  public final BrinetiaTextView deleteButtonMessage;

  /**
   * Image fields, like the wrapper fields, are ordered alphabetically (five, four, one, six,
   * three, two) rather than by number, and bind looks them up in that same order, which decides
   * which missing id is reported first.
   */
  @NonNull
  public final ImageView imageFive;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageSix;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageTwo;

  /**
   * line1 to line7 are typed as plain View, so any view class under those ids binds without a cast
   * failure.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  @NonNull
  public final View line7;

  @NonNull
  public final BrinetiaTextView message;

  @NonNull
  public final BrinetiaTextView removeButtonMessage;

  @NonNull
  public final BrinetiaTextView username;

  @NonNull
  public final ConstraintLayout wrapperFive;

  @NonNull
  public final ConstraintLayout wrapperFour;

  @NonNull
  public final ConstraintLayout wrapperOne;

  @NonNull
  public final ConstraintLayout wrapperSix;

  @NonNull
  public final ConstraintLayout wrapperThree;

  @NonNull
  public final ConstraintLayout wrapperTwo;

  /**
   * Private and called only from bind after every argument has passed its null check; the
   * parameters follow the same order as the fields.
   */
  private DialogChatOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShrinkableConstraintLayout actionBlock,
      @NonNull ShrinkableConstraintLayout actionCopy,
      @NonNull ShrinkableConstraintLayout actionDelete,
      @NonNull ShrinkableConstraintLayout actionProfile,
      @NonNull ShrinkableConstraintLayout actionRemove,
      @NonNull ShrinkableConstraintLayout actionReport, @NonNull ImageView avatar,
      @NonNull BrinetiaBoldTextView btnNo, @NonNull ConstraintLayout chatOptions,
      @NonNull BrinetiaTextView deleteButtonMessage, @NonNull ImageView imageFive,
      @NonNull ImageView imageFour, @NonNull ImageView imageOne, @NonNull ImageView imageSix,
      @NonNull ImageView imageThree, @NonNull ImageView imageTwo, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull View line4, @NonNull View line5,
      @NonNull View line6, @NonNull View line7, @NonNull BrinetiaTextView message,
      @NonNull BrinetiaTextView removeButtonMessage, @NonNull BrinetiaTextView username,
      @NonNull ConstraintLayout wrapperFive, @NonNull ConstraintLayout wrapperFour,
      @NonNull ConstraintLayout wrapperOne, @NonNull ConstraintLayout wrapperSix,
      @NonNull ConstraintLayout wrapperThree, @NonNull ConstraintLayout wrapperTwo) {
    this.rootView = rootView;
    this.actionBlock = actionBlock;
    this.actionCopy = actionCopy;
    this.actionDelete = actionDelete;
    this.actionProfile = actionProfile;
    this.actionRemove = actionRemove;
    this.actionReport = actionReport;
    this.avatar = avatar;
    this.btnNo = btnNo;
    this.chatOptions = chatOptions;
    this.deleteButtonMessage = deleteButtonMessage;
    this.imageFive = imageFive;
    this.imageFour = imageFour;
    this.imageOne = imageOne;
    this.imageSix = imageSix;
    this.imageThree = imageThree;
    this.imageTwo = imageTwo;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.message = message;
    this.removeButtonMessage = removeButtonMessage;
    this.username = username;
    this.wrapperFive = wrapperFive;
    this.wrapperFour = wrapperFour;
    this.wrapperOne = wrapperOne;
    this.wrapperSix = wrapperSix;
    this.wrapperThree = wrapperThree;
    this.wrapperTwo = wrapperTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root's layout params from the XML are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create matching layout params while
    // still returning the layout's own root; addView then attaches it when asked, and that step
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_chat_options, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if bind then throws for a missing view, the inflated
      // root stays attached to the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatOptionsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Labeled block, so each failed lookup can jump past the return with id naming the missing
    // view. The checks run in field order: with both action_copy and username missing, only
    // action_copy is reported.
    missingId: {
      id = R.id.action_block;
      ShrinkableConstraintLayout actionBlock = ViewBindings.findChildViewById(rootView, id);
      if (actionBlock == null) {
        break missingId;
      }

      id = R.id.action_copy;
      ShrinkableConstraintLayout actionCopy = ViewBindings.findChildViewById(rootView, id);
      if (actionCopy == null) {
        break missingId;
      }

      id = R.id.action_delete;
      ShrinkableConstraintLayout actionDelete = ViewBindings.findChildViewById(rootView, id);
      if (actionDelete == null) {
        break missingId;
      }

      id = R.id.action_profile;
      ShrinkableConstraintLayout actionProfile = ViewBindings.findChildViewById(rootView, id);
      if (actionProfile == null) {
        break missingId;
      }

      id = R.id.action_remove;
      ShrinkableConstraintLayout actionRemove = ViewBindings.findChildViewById(rootView, id);
      if (actionRemove == null) {
        break missingId;
      }

      id = R.id.action_report;
      ShrinkableConstraintLayout actionReport = ViewBindings.findChildViewById(rootView, id);
      if (actionReport == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.btn_no;
      BrinetiaBoldTextView btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      // The root is taken by cast partway through the lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException here, after the first eight lookups have
      // already passed.
      ConstraintLayout chatOptions = (ConstraintLayout) rootView;

      id = R.id.delete_button_message;
      BrinetiaTextView deleteButtonMessage = ViewBindings.findChildViewById(rootView, id);
      if (deleteButtonMessage == null) {
        break missingId;
      }

      id = R.id.image_five;
      ImageView imageFive = ViewBindings.findChildViewById(rootView, id);
      if (imageFive == null) {
        break missingId;
      }

      id = R.id.image_four;
      ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = R.id.image_one;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.image_six;
      ImageView imageSix = ViewBindings.findChildViewById(rootView, id);
      if (imageSix == null) {
        break missingId;
      }

      id = R.id.image_three;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.image_two;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line6;
      View line6 = ViewBindings.findChildViewById(rootView, id);
      if (line6 == null) {
        break missingId;
      }

      id = R.id.line7;
      View line7 = ViewBindings.findChildViewById(rootView, id);
      if (line7 == null) {
        break missingId;
      }

      id = R.id.message;
      BrinetiaTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.remove_button_message;
      BrinetiaTextView removeButtonMessage = ViewBindings.findChildViewById(rootView, id);
      if (removeButtonMessage == null) {
        break missingId;
      }

      id = R.id.username;
      BrinetiaTextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Each wrapper is searched from the root, not from inside another view, so its id only has
      // to exist somewhere below the root.
      id = R.id.wrapper_five;
      ConstraintLayout wrapperFive = ViewBindings.findChildViewById(rootView, id);
      if (wrapperFive == null) {
        break missingId;
      }

      id = R.id.wrapper_four;
      ConstraintLayout wrapperFour = ViewBindings.findChildViewById(rootView, id);
      if (wrapperFour == null) {
        break missingId;
      }

      id = R.id.wrapper_one;
      ConstraintLayout wrapperOne = ViewBindings.findChildViewById(rootView, id);
      if (wrapperOne == null) {
        break missingId;
      }

      id = R.id.wrapper_six;
      ConstraintLayout wrapperSix = ViewBindings.findChildViewById(rootView, id);
      if (wrapperSix == null) {
        break missingId;
      }

      id = R.id.wrapper_three;
      ConstraintLayout wrapperThree = ViewBindings.findChildViewById(rootView, id);
      if (wrapperThree == null) {
        break missingId;
      }

      id = R.id.wrapper_two;
      ConstraintLayout wrapperTwo = ViewBindings.findChildViewById(rootView, id);
      if (wrapperTwo == null) {
        break missingId;
      }

      // Reached only after all thirty-one lookups succeed; rootView is cast again here and is the
      // same object as chatOptions.
      return new DialogChatOptionsBinding((ConstraintLayout) rootView, actionBlock, actionCopy,
          actionDelete, actionProfile, actionRemove, actionReport, avatar, btnNo, chatOptions,
          deleteButtonMessage, imageFive, imageFour, imageOne, imageSix, imageThree, imageTwo,
          line1, line2, line3, line4, line5, line6, line7, message, removeButtonMessage, username,
          wrapperFive, wrapperFour, wrapperOne, wrapperSix, wrapperThree, wrapperTwo);
    }
    // getResourceName turns the id left by the failed check into its package-qualified name, for
    // example one ending in id/wrapper_two if that was the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so bind either returns a binding with all thirty-two
    // fields set or returns nothing at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
