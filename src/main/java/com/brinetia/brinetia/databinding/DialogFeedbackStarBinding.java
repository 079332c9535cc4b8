/*
 * Binds a view tree from R.layout.dialog_feedback_star to five typed fields: an include wrapped in
 * DialogButtonGroupBinding, an ImageView, a LinearLayout, a bold text view and a plain View. bind
 * searches for them under the root in field order and throws a NullPointerException naming the
 * first id it cannot find. It builds the instance only when all five are present.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.brinetia.R;

public final class DialogFeedbackStarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DialogButtonGroupBinding buttonsHolder;

  @NonNull
  public final ImageView loyaltyStatusLevelUpStar1;

  @NonNull
  public final LinearLayout starsHolder;

  @NonNull
  public final BrinetiaBoldTextView title;

  @NonNull
  public final View titleLine;

  private DialogFeedbackStarBinding(@NonNull ConstraintLayout rootView,
      @NonNull DialogButtonGroupBinding buttonsHolder,
      @NonNull ImageView loyaltyStatusLevelUpStar1, @NonNull LinearLayout starsHolder,
      @NonNull BrinetiaBoldTextView title, @NonNull View titleLine) {
    this.rootView = rootView;
    this.buttonsHolder = buttonsHolder;
    this.loyaltyStatusLevelUpStar1 = loyaltyStatusLevelUpStar1;
    this.starsHolder = starsHolder;
    this.title = title;
    this.titleLine = titleLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; addView below does it instead, only when
    // attachToParent is true, while a non-null parent still provides layout params.
    View root = inflater.inflate(R.layout.dialog_feedback_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackStarBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.buttons_holder;
      View buttonsHolder = ViewBindings.findChildViewById(rootView, id);
      if (buttonsHolder == null) {
        break missingId;
      }
      // Built before loyalty_status_level_up_star_1 is searched for, so the nested bind runs even
      // if a later lookup in this method then fails.
      DialogButtonGroupBinding binding_buttonsHolder = DialogButtonGroupBinding.bind(buttonsHolder);

      id = R.id.loyalty_status_level_up_star_1;
      ImageView loyaltyStatusLevelUpStar1 = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStatusLevelUpStar1 == null) {
        break missingId;
      }

      id = R.id.stars_holder;
      LinearLayout starsHolder = ViewBindings.findChildViewById(rootView, id);
      if (starsHolder == null) {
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

      return new DialogFeedbackStarBinding((ConstraintLayout) rootView, binding_buttonsHolder,
          loyaltyStatusLevelUpStar1, starsHolder, title, titleLine);
    }
    // If stars_holder and title were both absent, id would still be R.id.stars_holder here, since
    // the first break stops the remaining lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
