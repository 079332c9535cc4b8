/*
 * Binds the dialog_invalid_phone layout: a title with rule line, a message, two bullet texts, an
 * ending text and a nested button group. inflate builds the tree and passes the root to bind,
 * which resolves children in a fixed order and throws on the first missing one. Its ids are
 * camelCase, such as bulletOne, buttonsHolder and titleLine, so the layout must use exactly these
 * names. The root ConstraintLayout is also exposed as genericDialog, so both fields refer to the
 * same view.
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

public final class DialogInvalidPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrinetiaTextView bulletOne;

  @NonNull
  public final BrinetiaTextView bulletTwo;

  @NonNull
  public final DialogButtonGroupBinding buttonsHolder;

  @NonNull
  public final BrinetiaTextView ending;

  @NonNull
  public final ConstraintLayout genericDialog;

  @NonNull
  public final BrinetiaTextView message;

  @NonNull
  public final BrinetiaTextView title;

  @NonNull
  public final View titleLine;

  /**
   * Only bind builds instances, after every lookup has succeeded, and the final fields never
   * change.
   */
  private DialogInvalidPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrinetiaTextView bulletOne, @NonNull BrinetiaTextView bulletTwo,
      @NonNull DialogButtonGroupBinding buttonsHolder, @NonNull BrinetiaTextView ending,
      @NonNull ConstraintLayout genericDialog, @NonNull BrinetiaTextView message,
      @NonNull BrinetiaTextView title, @NonNull View titleLine) {
    this.rootView = rootView;
    this.bulletOne = bulletOne;
    this.bulletTwo = bulletTwo;
    this.buttonsHolder = buttonsHolder;
    this.ending = ending;
    this.genericDialog = genericDialog;
    this.message = message;
    this.title = title;
    this.titleLine = titleLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInvalidPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInvalidPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView rather than the inflater; parent, when given, only supplies the
    // root's layout parameters.
    View root = inflater.inflate(R.layout.dialog_invalid_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInvalidPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null result breaks to the throw with id still holding that lookup; if both bullets resolve
    // but buttonsHolder does not, the error names buttonsHolder and the rest are never searched.
    missingId: {
      id = R.id.bulletOne;
      BrinetiaTextView bulletOne = ViewBindings.findChildViewById(rootView, id);
      if (bulletOne == null) {
        break missingId;
      }

      id = R.id.bulletTwo;
      BrinetiaTextView bulletTwo = ViewBindings.findChildViewById(rootView, id);
      if (bulletTwo == null) {
        break missingId;
      }

      id = R.id.buttonsHolder;
      View buttonsHolder = ViewBindings.findChildViewById(rootView, id);
      if (buttonsHolder == null) {
        break missingId;
      }
      // The button group gets its own binding over the found subtree; an exception from it is not
      // caught and skips the remaining lookups.
      DialogButtonGroupBinding binding_buttonsHolder = DialogButtonGroupBinding.bind(buttonsHolder);

      id = R.id.ending;
      BrinetiaTextView ending = ViewBindings.findChildViewById(rootView, id);
      if (ending == null) {
        break missingId;
      }

      // No lookup is done for genericDialog: it is the root cast to ConstraintLayout, which throws
      // ClassCastException for any other root type.
      ConstraintLayout genericDialog = (ConstraintLayout) rootView;

      id = R.id.message;
      BrinetiaTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      // title is a plain text view here, while the other titled dialogs use the bold variant.
      BrinetiaTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleLine;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      return new DialogInvalidPhoneBinding((ConstraintLayout) rootView, bulletOne, bulletTwo,
          binding_buttonsHolder, ending, genericDialog, message, title, titleLine);
    }
    // The failed id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
