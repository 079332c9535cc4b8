/*
 * Binds a view tree from R.layout.dialog_feedback_unsatisfied to ten typed fields. Six of them are
 * ItemUnsatisfiedReasonBinding values built one per included view, alongside a
 * DialogButtonGroupBinding, an edit text, a title and a line. bind walks the ten ids under the
 * root in field order, turning each found include into its binding on the spot, and stops at the
 * first absent id with a NullPointerException naming it. Only when all ten are found does it
 * return an instance built through the private constructor.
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

import com.brinetia.common.component.text.editText.BrinetiaEditText;
import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.brinetia.R;

public final class DialogFeedbackUnsatisfiedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The six ItemUnsatisfiedReasonBinding fields are each built by its own bind call from a
   * different included view, found under its own id.
   */
  @NonNull
  public final ItemUnsatisfiedReasonBinding bugsReason;

  /**
   * Holds the binding built from the buttons_holder include, as in the star dialog.
   */
  @NonNull
  public final DialogButtonGroupBinding buttonsHolder;

  @NonNull
  public final ItemUnsatisfiedReasonBinding gamesReason;

  @NonNull
  public final ItemUnsatisfiedReasonBinding multiplierReason;

  @NonNull
  public final ItemUnsatisfiedReasonBinding otherReason;

  @NonNull
  public final BrinetiaEditText otherReasonTextbox;

  @NonNull
  public final BrinetiaBoldTextView title;

  @NonNull
  public final View titleLine;

  @NonNull
  public final ItemUnsatisfiedReasonBinding trackingReason;

  @NonNull
  public final ItemUnsatisfiedReasonBinding unitsReason;

  private DialogFeedbackUnsatisfiedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemUnsatisfiedReasonBinding bugsReason,
      @NonNull DialogButtonGroupBinding buttonsHolder,
      @NonNull ItemUnsatisfiedReasonBinding gamesReason,
      @NonNull ItemUnsatisfiedReasonBinding multiplierReason,
      @NonNull ItemUnsatisfiedReasonBinding otherReason,
      @NonNull BrinetiaEditText otherReasonTextbox, @NonNull BrinetiaBoldTextView title,
      @NonNull View titleLine, @NonNull ItemUnsatisfiedReasonBinding trackingReason,
      @NonNull ItemUnsatisfiedReasonBinding unitsReason) {
    this.rootView = rootView;
    this.bugsReason = bugsReason;
    this.buttonsHolder = buttonsHolder;
    this.gamesReason = gamesReason;
    this.multiplierReason = multiplierReason;
    this.otherReason = otherReason;
    this.otherReasonTextbox = otherReasonTextbox;
    this.title = title;
    this.titleLine = titleLine;
    this.trackingReason = trackingReason;
    this.unitsReason = unitsReason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackUnsatisfiedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackUnsatisfiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by addView only on request, so the same path
    // serves both inflate overloads.
    View root = inflater.inflate(R.layout.dialog_feedback_unsatisfied, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackUnsatisfiedBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named in the error.
    int id;
    // Lookups and nested binds interleave: if games_reason is missing, bugs_reason and
    // buttons_holder have already been found and their bindings built, and the error then names
    // games_reason.
    missingId: {
      id = R.id.bugs_reason;
      View bugsReason = ViewBindings.findChildViewById(rootView, id);
      if (bugsReason == null) {
        break missingId;
      }
      // The include's root is all this method checks; the views inside are left to
      // ItemUnsatisfiedReasonBinding.bind.
      ItemUnsatisfiedReasonBinding binding_bugsReason = ItemUnsatisfiedReasonBinding.bind(bugsReason);

      id = R.id.buttons_holder;
      View buttonsHolder = ViewBindings.findChildViewById(rootView, id);
      if (buttonsHolder == null) {
        break missingId;
      }
      DialogButtonGroupBinding binding_buttonsHolder = DialogButtonGroupBinding.bind(buttonsHolder);

      id = R.id.games_reason;
      View gamesReason = ViewBindings.findChildViewById(rootView, id);
      if (gamesReason == null) {
        break missingId;
      }
      ItemUnsatisfiedReasonBinding binding_gamesReason = ItemUnsatisfiedReasonBinding.bind(gamesReason);

      id = R.id.multiplier_reason;
      View multiplierReason = ViewBindings.findChildViewById(rootView, id);
      if (multiplierReason == null) {
        break missingId;
      }
      ItemUnsatisfiedReasonBinding binding_multiplierReason = ItemUnsatisfiedReasonBinding.bind(multiplierReason);

      id = R.id.other_reason;
      View otherReason = ViewBindings.findChildViewById(rootView, id);
      if (otherReason == null) {
        break missingId;
      }
      ItemUnsatisfiedReasonBinding binding_otherReason = ItemUnsatisfiedReasonBinding.bind(otherReason);

      // other_reason_textbox is found as a BrinetiaEditText in its own right, by its own id,
      // separately from the other_reason include bound just above.
      id = R.id.other_reason_textbox;
      BrinetiaEditText otherReasonTextbox = ViewBindings.findChildViewById(rootView, id);
      if (otherReasonTextbox == null) {
        break missingId;
      }

      id = R.id.title;
      BrinetiaBoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_line;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.tracking_reason;
      View trackingReason = ViewBindings.findChildViewById(rootView, id);
      if (trackingReason == null) {
        break missingId;
      }
      ItemUnsatisfiedReasonBinding binding_trackingReason = ItemUnsatisfiedReasonBinding.bind(trackingReason);

      id = R.id.units_reason;
      View unitsReason = ViewBindings.findChildViewById(rootView, id);
      if (unitsReason == null) {
        break missingId;
      }
      ItemUnsatisfiedReasonBinding binding_unitsReason = ItemUnsatisfiedReasonBinding.bind(unitsReason);

      // Ten values go to the constructor in parameter order; the six reason arguments are the
      // wrappers, not the raw views found by id.
      return new DialogFeedbackUnsatisfiedBinding((ConstraintLayout) rootView, binding_bugsReason,
          binding_buttonsHolder, binding_gamesReason, binding_multiplierReason, binding_otherReason,
          otherReasonTextbox, title, titleLine, binding_trackingReason, binding_unitsReason);
    }
    // Both the label and this local are named missingId; the label is only the break target, while
    // this String holds the resource name of the child that was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
