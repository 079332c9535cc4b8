/*
 * Binds the button_checkbox layout to typed fields. inflate builds the view tree from that layout,
 * optionally adds it to a parent, and passes the root to bind. bind looks up the image, the
 * clickable view and the text by id under that root. It either returns a binding holding all three
 * views or throws, naming the first id it could not find, so a returned binding never holds a null
 * view. The root must be a ConstraintLayout, because bind casts it.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;

public final class ButtonCheckboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView brinetiaCheckboxButton;

  @NonNull
  public final View brinetiaCheckboxClickable;

  @NonNull
  public final BrinetiaTextView brinetiaCheckboxText;

  private ButtonCheckboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView brinetiaCheckboxButton, @NonNull View brinetiaCheckboxClickable,
      @NonNull BrinetiaTextView brinetiaCheckboxText) {
    this.rootView = rootView;
    this.brinetiaCheckboxButton = brinetiaCheckboxButton;
    this.brinetiaCheckboxClickable = brinetiaCheckboxClickable;
    this.brinetiaCheckboxText = brinetiaCheckboxText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToRoot false lets the parent supply layout
    // parameters, and the call returns the inflated view itself rather than the parent. Attaching
    // is then done by hand below, so a parent must be supplied whenever attachToParent is true.
    View root = inflater.inflate(R.layout.button_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonCheckboxBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the most recently tried id, so breaking out of this block leaves it set to
    // the view that was absent; the exception after the block relies on that.
    missingId: {
      id = R.id.brinetia_checkbox_button;
      AppCompatImageView brinetiaCheckboxButton = ViewBindings.findChildViewById(rootView, id);
      if (brinetiaCheckboxButton == null) {
        break missingId;
      }

      id = R.id.brinetia_checkbox_clickable;
      View brinetiaCheckboxClickable = ViewBindings.findChildViewById(rootView, id);
      if (brinetiaCheckboxClickable == null) {
        break missingId;
      }

      id = R.id.brinetia_checkbox_text;
      BrinetiaTextView brinetiaCheckboxText = ViewBindings.findChildViewById(rootView, id);
      if (brinetiaCheckboxText == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ButtonCheckboxBinding((ConstraintLayout) rootView, brinetiaCheckboxButton,
          brinetiaCheckboxClickable, brinetiaCheckboxText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
