/*
 * Binds the views of the activity_login layout, including two included entry fields, to typed
 * final fields. inflate builds the tree and forwards its root to bind. bind resolves each ID in
 * order, wraps both included fields in EntryFieldBinding instances and calls the private
 * constructor only after every lookup succeeds. Unlike the other screens here, its root is a plain
 * ConstraintLayout rather than a TouchCapture subclass.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.controller.button.PressableButton;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Typed as the base ConstraintLayout, so the cast in bind accepts any ConstraintLayout root and
   * getRoot exposes only that base type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout body;

  @NonNull
  public final PressableButton continueButton;

  @NonNull
  public final View emptyBottom;

  @NonNull
  public final BrinetiaTextView forgotPassword;

  /**
   * Both text inputs use EntryFieldBinding, so each included layout must hold the children that
   * EntryFieldBinding.bind requires.
   */
  @NonNull
  public final EntryFieldBinding passwordInput;

  @NonNull
  public final BrinetiaTextView title;

  @NonNull
  public final EntryFieldBinding usernameInput;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull RelativeLayout body, @NonNull PressableButton continueButton,
      @NonNull View emptyBottom, @NonNull BrinetiaTextView forgotPassword,
      @NonNull EntryFieldBinding passwordInput, @NonNull BrinetiaTextView title,
      @NonNull EntryFieldBinding usernameInput) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.body = body;
    this.continueButton = continueButton;
    this.emptyBottom = emptyBottom;
    this.forgotPassword = forgotPassword;
    this.passwordInput = passwordInput;
    this.title = title;
    this.usernameInput = usernameInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent container, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters. Attaching happens by hand, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Lookups set id before searching, so a break from this labeled block leaves id naming the
    // first view in this order that is absent.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.body;
      RelativeLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.continue_button;
      PressableButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.empty_bottom;
      View emptyBottom = ViewBindings.findChildViewById(rootView, id);
      if (emptyBottom == null) {
        break missingId;
      }

      id = R.id.forgot_password;
      BrinetiaTextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.password_input;
      View passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }
      // The included field is bound as soon as it is found, so a child missing inside it throws
      // from EntryFieldBinding.bind before the later IDs are checked.
      EntryFieldBinding binding_passwordInput = EntryFieldBinding.bind(passwordInput);

      id = R.id.title;
      BrinetiaTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.username_input;
      View usernameInput = ViewBindings.findChildViewById(rootView, id);
      if (usernameInput == null) {
        break missingId;
      }
      EntryFieldBinding binding_usernameInput = EntryFieldBinding.bind(usernameInput);

      // Passes the nested bindings, not the raw included views, into the username and password
      // fields.
      return new ActivityLoginBinding((ConstraintLayout) rootView, backButton, body, continueButton,
          emptyBottom, forgotPassword, binding_passwordInput, title, binding_usernameInput);
    }
    // getResourceName maps the integer ID back to its resource name, for example
    // package:id/username_input, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
