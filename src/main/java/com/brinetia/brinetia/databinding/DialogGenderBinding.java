/*
 * Binds a view tree from R.layout.dialog_gender to three BrinetiaTextView fields looked up by id
 * under the root; bind throws a NullPointerException naming the first missing id, and inflate
 * creates the tree before calling bind.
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

/**
 * Instances come only from bind, after all three views were found, so none of the fields is null.
 */
public final class DialogGenderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrinetiaTextView genderFemale;

  @NonNull
  public final BrinetiaTextView genderMale;

  @NonNull
  public final BrinetiaTextView genderOther;

  private DialogGenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrinetiaTextView genderFemale, @NonNull BrinetiaTextView genderMale,
      @NonNull BrinetiaTextView genderOther) {
    this.rootView = rootView;
    this.genderFemale = genderFemale;
    this.genderMale = genderMale;
    this.genderOther = genderOther;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView does so afterwards when attachToParent is true, and the
    // parent otherwise only shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGenderBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named in the error.
    int id;
    // With gender_male absent, id is R.id.gender_male at the break, so gender_other is not
    // searched for and the message names gender_male.
    missingId: {
      id = R.id.gender_female;
      BrinetiaTextView genderFemale = ViewBindings.findChildViewById(rootView, id);
      if (genderFemale == null) {
        break missingId;
      }

      id = R.id.gender_male;
      BrinetiaTextView genderMale = ViewBindings.findChildViewById(rootView, id);
      if (genderMale == null) {
        break missingId;
      }

      id = R.id.gender_other;
      BrinetiaTextView genderOther = ViewBindings.findChildViewById(rootView, id);
      if (genderOther == null) {
        break missingId;
      }

      return new DialogGenderBinding((ConstraintLayout) rootView, genderFemale, genderMale,
          genderOther);
    }
    // The int id becomes a readable resource name, so the exception says which layout child is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
