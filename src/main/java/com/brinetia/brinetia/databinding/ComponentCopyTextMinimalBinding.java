/*
 * Binds a smaller copy text layout with a clickable container, code text and icon but no title,
 * over a ConstraintLayout root. Callers inflate through an inflate overload or pass an existing
 * root to bind. bind resolves the three children in order and builds the binding only when all
 * exist. It uses the same child ids as the fuller copy text binding, so code handling the shared
 * children can read the same three fields from either binding.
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

public final class ComponentCopyTextMinimalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShrinkableConstraintLayout copyButton;

  @NonNull
  public final BrinetiaTextView copyCode;

  @NonNull
  public final ImageView copyIcon;

  private ComponentCopyTextMinimalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShrinkableConstraintLayout copyButton, @NonNull BrinetiaTextView copyCode,
      @NonNull ImageView copyIcon) {
    this.rootView = rootView;
    this.copyButton = copyButton;
    this.copyCode = copyCode;
    this.copyIcon = copyIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCopyTextMinimalBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCopyTextMinimalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params matching that parent
    // type. attachToParent then decides whether it is added.
    View root = inflater.inflate(R.layout.component_copy_text_minimal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCopyTextMinimalBinding bind(@NonNull View rootView) {
    // When a required child view is missing, id holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.copyButton;
      // The button is resolved first, so its absence is reported even if copyCode and copyIcon are
      // missing too.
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

      // All three lookups succeeded to reach this line. The only failure left is
      // ClassCastException if the root is not a ConstraintLayout.
      return new ComponentCopyTextMinimalBinding((ConstraintLayout) rootView, copyButton, copyCode,
          copyIcon);
    }
    // The resource name comes from rootView's Resources, so it carries the full package-qualified
    // id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
