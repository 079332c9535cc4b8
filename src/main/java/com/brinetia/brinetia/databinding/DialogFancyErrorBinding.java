/*
 * Binds a view tree from R.layout.dialog_fancy_error to six typed fields, one of which is not a
 * view but the binding of an included layout. inflate creates the tree and optionally attaches it,
 * then bind finds each child under the root in field order. A missing child ends the search with a
 * NullPointerException naming its id, and a full set is passed to the private constructor.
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

public final class DialogFancyErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View autoClickerTitleLine;

  /**
   * Holds a ComponentCopyTextMinimalBinding built from the view found under
   * fancyErrorCopyComponent, rather than that view itself.
   */
  @NonNull
  public final ComponentCopyTextMinimalBinding fancyErrorCopyComponent;

  @NonNull
  public final BrinetiaTextView fancyErrorCopyTitle;

  @NonNull
  public final BrinetiaTextView fancyErrorDialogBody;

  @NonNull
  public final BrinetiaTextView fancyErrorPositive;

  @NonNull
  public final BrinetiaTextView fancyErrorTitle;

  private DialogFancyErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull View autoClickerTitleLine,
      @NonNull ComponentCopyTextMinimalBinding fancyErrorCopyComponent,
      @NonNull BrinetiaTextView fancyErrorCopyTitle, @NonNull BrinetiaTextView fancyErrorDialogBody,
      @NonNull BrinetiaTextView fancyErrorPositive, @NonNull BrinetiaTextView fancyErrorTitle) {
    this.rootView = rootView;
    this.autoClickerTitleLine = autoClickerTitleLine;
    this.fancyErrorCopyComponent = fancyErrorCopyComponent;
    this.fancyErrorCopyTitle = fancyErrorCopyTitle;
    this.fancyErrorDialogBody = fancyErrorDialogBody;
    this.fancyErrorPositive = fancyErrorPositive;
    this.fancyErrorTitle = fancyErrorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFancyErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFancyErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fancy_error, parent, false);
    // Attachment happens here, never inside the inflater call above; it is reached only for
    // attachToParent true and uses parent as given.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFancyErrorBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.autoClickerTitleLine;
      View autoClickerTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (autoClickerTitleLine == null) {
        break missingId;
      }

      id = R.id.fancyErrorCopyComponent;
      View fancyErrorCopyComponent = ViewBindings.findChildViewById(rootView, id);
      if (fancyErrorCopyComponent == null) {
        break missingId;
      }
      // Only the include's root is null-checked in this method; what it must contain is left to
      // ComponentCopyTextMinimalBinding.bind, which runs before fancyErrorCopyTitle is looked up.
      ComponentCopyTextMinimalBinding binding_fancyErrorCopyComponent = ComponentCopyTextMinimalBinding.bind(fancyErrorCopyComponent);

      id = R.id.fancyErrorCopyTitle;
      BrinetiaTextView fancyErrorCopyTitle = ViewBindings.findChildViewById(rootView, id);
      if (fancyErrorCopyTitle == null) {
        break missingId;
      }

      id = R.id.fancyErrorDialogBody;
      BrinetiaTextView fancyErrorDialogBody = ViewBindings.findChildViewById(rootView, id);
      if (fancyErrorDialogBody == null) {
        break missingId;
      }

      id = R.id.fancyErrorPositive;
      BrinetiaTextView fancyErrorPositive = ViewBindings.findChildViewById(rootView, id);
      if (fancyErrorPositive == null) {
        break missingId;
      }

      id = R.id.fancyErrorTitle;
      BrinetiaTextView fancyErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (fancyErrorTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, with the root cast to
      // ConstraintLayout.
      return new DialogFancyErrorBinding((ConstraintLayout) rootView, autoClickerTitleLine,
          binding_fancyErrorCopyComponent, fancyErrorCopyTitle, fancyErrorDialogBody,
          fancyErrorPositive, fancyErrorTitle);
    }
    // Reached only by a break, when id still names the child whose lookup returned null;
    // getResourceName turns that int into readable text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
