/*
 * Gives typed access to the views of the drop_down_loyalty_status layout, whose root is a
 * LoyaltyDropDownView. Both inflate overloads funnel into bind, which looks up each required child
 * by id in a fixed order and passes the results to the private constructor. One child, the
 * progress bar, is not stored as a view: bind wraps it in its own LoyaltyProgressBarBinding and
 * stores that, so this binding nests another. If any required id is missing, bind throws before
 * any object is built, so every field of a returned binding is non-null.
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
import com.brinetia.brinetia.component.controller.button.PressableButton;
import com.brinetia.brinetia.component.image.imageView.LoaderView;
import com.brinetia.brinetia.view.views.loyalty.LoyaltyDropDownView;

public final class DropDownLoyaltyStatusBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its concrete LoyaltyDropDownView type, so callers can use that
   * view's own methods directly.
   */
  @NonNull
  private final LoyaltyDropDownView rootView;

  @NonNull
  public final ConstraintLayout loyaltyStatusDropDown;

  @NonNull
  public final PressableButton loyaltyStatusDropDownButton;

  @NonNull
  public final ConstraintLayout loyaltyStatusDropDownButtonHolder;

  @NonNull
  public final BrinetiaTextView loyaltyStatusDropDownDesc;

  @NonNull
  public final LoaderView loyaltyStatusDropDownLoader;

  @NonNull
  public final ImageView loyaltyStatusDropDownLoyaltyHex;

  @NonNull
  public final BrinetiaBoldTextView loyaltyStatusDropDownLoyaltyLevel;

  /**
   * Holds a nested binding, not a view. bind builds it with LoyaltyProgressBarBinding.bind on the
   * found progress-bar view, and the inner views of that section are reached through this object.
   */
  @NonNull
  public final LoyaltyProgressBarBinding loyaltyStatusDropDownProgressBar;

  @NonNull
  public final ConstraintLayout loyaltyStatusDropDownProgressHolder;

  @NonNull
  public final ImageView loyaltyStatusDropDownStatusBox;

  @NonNull
  public final BrinetiaBoldTextView loyaltyStatusDropDownStatusWord;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded;
   * it only stores references.
   */
  private DropDownLoyaltyStatusBinding(@NonNull LoyaltyDropDownView rootView,
      @NonNull ConstraintLayout loyaltyStatusDropDown,
      @NonNull PressableButton loyaltyStatusDropDownButton,
      @NonNull ConstraintLayout loyaltyStatusDropDownButtonHolder,
      @NonNull BrinetiaTextView loyaltyStatusDropDownDesc,
      @NonNull LoaderView loyaltyStatusDropDownLoader,
      @NonNull ImageView loyaltyStatusDropDownLoyaltyHex,
      @NonNull BrinetiaBoldTextView loyaltyStatusDropDownLoyaltyLevel,
      @NonNull LoyaltyProgressBarBinding loyaltyStatusDropDownProgressBar,
      @NonNull ConstraintLayout loyaltyStatusDropDownProgressHolder,
      @NonNull ImageView loyaltyStatusDropDownStatusBox,
      @NonNull BrinetiaBoldTextView loyaltyStatusDropDownStatusWord) {
    this.rootView = rootView;
    this.loyaltyStatusDropDown = loyaltyStatusDropDown;
    this.loyaltyStatusDropDownButton = loyaltyStatusDropDownButton;
    this.loyaltyStatusDropDownButtonHolder = loyaltyStatusDropDownButtonHolder;
    this.loyaltyStatusDropDownDesc = loyaltyStatusDropDownDesc;
    this.loyaltyStatusDropDownLoader = loyaltyStatusDropDownLoader;
    this.loyaltyStatusDropDownLoyaltyHex = loyaltyStatusDropDownLoyaltyHex;
    this.loyaltyStatusDropDownLoyaltyLevel = loyaltyStatusDropDownLoyaltyLevel;
    this.loyaltyStatusDropDownProgressBar = loyaltyStatusDropDownProgressBar;
    this.loyaltyStatusDropDownProgressHolder = loyaltyStatusDropDownProgressHolder;
    this.loyaltyStatusDropDownStatusBox = loyaltyStatusDropDownStatusBox;
    this.loyaltyStatusDropDownStatusWord = loyaltyStatusDropDownStatusWord;
  }

  @Override
  @NonNull
  public LoyaltyDropDownView getRoot() {
    return rootView;
  }

  @NonNull
  public static DropDownLoyaltyStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and does not attach, so the root comes back detached and without
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropDownLoyaltyStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed to false here so the call returns the layout root itself; a given
    // parent still supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.drop_down_loyalty_status, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropDownLoyaltyStatusBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so after a break it holds the id of the first view that
    // came back null; the error message below is built from it.
    int id;
    // A break out of this labeled block jumps past the return to the error path; a successful pass
    // always ends in the return inside.
    missingId: {
      id = R.id.loyalty_status_drop_down;
      ConstraintLayout loyaltyStatusDropDown = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStatusDropDown == null) {
        break missingId;
      }

      id = R.id.loyalty_status_drop_down_button;
      PressableButton loyaltyStatusDropDownButton = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStatusDropDownButton == null) {
        break missingId;
      }

      id = R.id.loyalty_status_drop_down_button_holder;
      ConstraintLayout loyaltyStatusDropDownButtonHolder = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStatusDropDownButtonHolder == null) {
        break missingId;
      }

      id = R.id.loyalty_status_drop_down_desc;
      BrinetiaTextView loyaltyStatusDropDownDesc = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStatusDropDownDesc == null) {
        break missingId;
      }

      id = R.id.loyalty_status_drop_down_loader;
      LoaderView loyaltyStatusDropDownLoader = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStatusDropDownLoader == null) {
        break missingId;
      }

      id = R.id.loyalty_status_drop_down_loyalty_hex;
      ImageView loyaltyStatusDropDownLoyaltyHex = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStatusDropDownLoyaltyHex == null) {
        break missingId;
      }

      id = R.id.loyalty_status_drop_down_loyalty_level;
      BrinetiaBoldTextView loyaltyStatusDropDownLoyaltyLevel = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStatusDropDownLoyaltyLevel == null) {
        break missingId;
      }

      id = R.id.loyalty_status_drop_down_progress_bar;
      // Looked up only as a plain View, since this step just checks that the id exists; its type
      // and contents are left to the nested bind on the next line.
      View loyaltyStatusDropDownProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStatusDropDownProgressBar == null) {
        break missingId;
      }
      // Runs right after the null check and before the progress_holder lookup. If the nested bind
      // throws, that exception propagates from here, and the ids after it are never checked.
      LoyaltyProgressBarBinding binding_loyaltyStatusDropDownProgressBar = LoyaltyProgressBarBinding.bind(loyaltyStatusDropDownProgressBar);

      id = R.id.loyalty_status_drop_down_progress_holder;
      ConstraintLayout loyaltyStatusDropDownProgressHolder = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStatusDropDownProgressHolder == null) {
        break missingId;
      }

      id = R.id.loyalty_status_drop_down_status_box;
      ImageView loyaltyStatusDropDownStatusBox = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStatusDropDownStatusBox == null) {
        break missingId;
      }

      id = R.id.loyalty_status_drop_down_status_word;
      BrinetiaBoldTextView loyaltyStatusDropDownStatusWord = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStatusDropDownStatusWord == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded and the nested binding was built; the cast throws
      // ClassCastException if the root is not a LoyaltyDropDownView.
      return new DropDownLoyaltyStatusBinding((LoyaltyDropDownView) rootView,
          loyaltyStatusDropDown, loyaltyStatusDropDownButton, loyaltyStatusDropDownButtonHolder,
          loyaltyStatusDropDownDesc, loyaltyStatusDropDownLoader, loyaltyStatusDropDownLoyaltyHex,
          loyaltyStatusDropDownLoyaltyLevel, binding_loyaltyStatusDropDownProgressBar,
          loyaltyStatusDropDownProgressHolder, loyaltyStatusDropDownStatusBox,
          loyaltyStatusDropDownStatusWord);
    }
    // Resolves the failing numeric id to its full resource name, for example
    // "<package>:id/loyalty_status_drop_down_desc", so the message names the missing view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
