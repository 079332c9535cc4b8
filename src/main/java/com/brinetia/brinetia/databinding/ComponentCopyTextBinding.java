/*
 * Binds the copy text layout, exposing a clickable container, the code text, an icon and a title
 * as typed fields over a ConstraintLayout root. inflate creates the tree and bind finds each of
 * the four children in a fixed order: button, code, icon, title. Construction happens only after
 * every lookup succeeds, so a binding either holds all four views or is never created. None of the
 * fields alias the root, unlike bindings where a container is the root itself.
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

import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout;

public final class ComponentCopyTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShrinkableConstraintLayout copyButton;

  @NonNull
  public final BrinetiaTextView copyCode;

  @NonNull
  public final ImageView copyIcon;

  @NonNull
  public final BrinetiaTextView copyTitle;

  private ComponentCopyTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShrinkableConstraintLayout copyButton, @NonNull BrinetiaTextView copyCode,
      @NonNull ImageView copyIcon, @NonNull BrinetiaTextView copyTitle) {
    this.rootView = rootView;
    this.copyButton = copyButton;
    this.copyCode = copyCode;
    this.copyIcon = copyIcon;
    this.copyTitle = copyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCopyTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached view, which the caller must add to a container before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCopyTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params even though attaching waits for the addView below. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.component_copy_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCopyTextBinding bind(@NonNull View rootView) {
    // When a required child view is missing, id holds the ID that was not found.
    int id;
    missingId: {
      // Each lookup overwrites id before the null check, so the break leaves exactly the failing
      // id behind for the message below.
      id = R.id.copyButton;
      // The found view must really be a ShrinkableConstraintLayout; the generic lookup's result is
      // cast to this variable's type, and a mismatch throws ClassCastException.
      ShrinkableConstraintLayout copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.copyCode;
      BrinetiaTextView copyCode = ViewBindings.findChildViewById(rootView, id);
      if (copyCode == null) {
        break missingId;
      }

      id = R.id.copyIcon;
      ImageView copyIcon = ViewBindings.findChildViewById(rootView, id);
      if (copyIcon == null) {
        break missingId;
      }

      id = R.id.copyTitle;
      BrinetiaTextView copyTitle = ViewBindings.findChildViewById(rootView, id);
      if (copyTitle == null) {
        break missingId;
      }

      // The root cast is deferred to this point, so a wrong root type surfaces only after all four
      // children were found.
      return new ComponentCopyTextBinding((ConstraintLayout) rootView, copyButton, copyCode,
          copyIcon, copyTitle);
    }
    // With copyCode and copyTitle both absent, the message names copyCode, because it is checked
    // before copyIcon and copyTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
