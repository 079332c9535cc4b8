/*
 * Holds typed references to the views of the activity_link_accounts layout, so callers reach them
 * without doing their own lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind finds each required child by ID, wraps the two included input layouts in their own
 * bindings and passes everything to the private constructor. A binding is returned only once every
 * view is found; otherwise bind throws a NullPointerException naming the first ID that is absent.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.controller.button.PressableButton;
import com.brinetia.brinetia.component.layout.constraintLayout.TouchCaptureConstraintLayout;

public final class ActivityLinkAccountsBinding implements ViewBinding {
  @NonNull
  private final TouchCaptureConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout body;

  @NonNull
  public final PressableButton continueButton;

  /**
   * A nested binding for an included layout rather than a single view; the email field's own
   * children are reached through it.
   */
  @NonNull
  public final NonuserEntryFieldBinding emailInput;

  @NonNull
  public final View emptyBottom;

  @NonNull
  public final BrinetiaTextView forgotPassword;

  @NonNull
  public final BrinetiaTextView loginHere;

  @NonNull
  public final EntryFieldBinding passwordInput;

  @NonNull
  public final BrinetiaTextView subtitle;

  @NonNull
  public final BrinetiaTextView title;

  private ActivityLinkAccountsBinding(@NonNull TouchCaptureConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull RelativeLayout body,
      @NonNull PressableButton continueButton, @NonNull NonuserEntryFieldBinding emailInput,
      @NonNull View emptyBottom, @NonNull BrinetiaTextView forgotPassword,
      @NonNull BrinetiaTextView loginHere, @NonNull EntryFieldBinding passwordInput,
      @NonNull BrinetiaTextView subtitle, @NonNull BrinetiaTextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.body = body;
    this.continueButton = continueButton;
    this.emailInput = emailInput;
    this.emptyBottom = emptyBottom;
    this.forgotPassword = forgotPassword;
    this.loginHere = loginHere;
    this.passwordInput = passwordInput;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public TouchCaptureConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinkAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so the root's layout parameters are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinkAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are resolved against it. Attaching
    // is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_link_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLinkAccountsBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break out of this labeled block leaves it holding
    // the ID that was not found. When several views are missing, only the first in this order is
    // reported.
    missingId: {
      id = R.id.back_button;
      // findChildViewById searches below rootView and returns the type the variable declares. A
      // view with this ID but of another class therefore fails with a ClassCastException rather
      // than returning null.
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

      id = R.id.email_input;
      View emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }
      // Binding the included layout checks its own required children, so a view missing inside the
      // email field throws from this call.
      NonuserEntryFieldBinding binding_emailInput = NonuserEntryFieldBinding.bind(emailInput);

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

      id = R.id.login_here;
      BrinetiaTextView loginHere = ViewBindings.findChildViewById(rootView, id);
      if (loginHere == null) {
        break missingId;
      }

      id = R.id.password_input;
      View passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }
      EntryFieldBinding binding_passwordInput = EntryFieldBinding.bind(passwordInput);

      id = R.id.subtitle;
      BrinetiaTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      BrinetiaTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a TouchCaptureConstraintLayout; any other root
      // class throws ClassCastException here, after all lookups pass.
      return new ActivityLinkAccountsBinding((TouchCaptureConstraintLayout) rootView, backButton,
          body, continueButton, binding_emailInput, emptyBottom, forgotPassword, loginHere,
          binding_passwordInput, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
