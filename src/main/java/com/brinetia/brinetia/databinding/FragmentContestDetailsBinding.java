/*
 * Holds typed references to the twenty-one child views of the contest details layout plus its
 * ScrollView root. The inflate overloads build the tree and pass it to bind, and bind also accepts
 * an already inflated root. bind checks ids one by one in alphabetical order and wraps the three
 * criteria rows in their own ItemCriteriaProgressBinding. It throws NullPointerException naming
 * the first absent id, so every child field of a constructed binding is non-null.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.controller.button.PressableButton;

public final class FragmentContestDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final BrinetiaBoldTextView contestBonusUnits;

  @NonNull
  public final PressableButton contestButton;

  @NonNull
  public final BrinetiaTextView contestDescription;

  @NonNull
  public final ImageView contestGradient;

  @NonNull
  public final ImageView contestIcon;

  @NonNull
  public final BrinetiaBoldTextView contestLockedButton;

  @NonNull
  public final View criteriaBackground;

  @NonNull
  public final BrinetiaBoldTextView criteriaComplete;

  /**
   * A binding for an included criteria progress row rather than a bare view; criteriaTwo and
   * criteriaThree are built the same way and are independent of each other.
   */
  @NonNull
  public final ItemCriteriaProgressBinding criteriaOne;

  @NonNull
  public final ItemCriteriaProgressBinding criteriaThree;

  @NonNull
  public final ItemCriteriaProgressBinding criteriaTwo;

  @NonNull
  public final BrinetiaBoldTextView endsIn;

  @NonNull
  public final ConstraintLayout endsInLayout;

  @NonNull
  public final BrinetiaBoldTextView entryCriteria;

  @NonNull
  public final BrinetiaTextView extraInfoButton;

  /**
   * Same object as rootView, exposed as a public field; getRoot returns it too.
   */
  @NonNull
  public final ScrollView fragmentContestDetails;

  @NonNull
  public final BrinetiaTextView grandPrize;

  @NonNull
  public final ImageView prizeImage;

  @NonNull
  public final BrinetiaBoldTextView prizeName;

  @NonNull
  public final View termsButton;

  @NonNull
  public final ImageView unitImage;

  /**
   * Parameters follow the order in which bind checks ids, which is alphabetical by id, so
   * criteriaThree comes before criteriaTwo; many parameters share a type, so swapping two of them
   * would still compile and cross the fields.
   */
  private FragmentContestDetailsBinding(@NonNull ScrollView rootView,
      @NonNull ImageView backgroundImage, @NonNull BrinetiaBoldTextView contestBonusUnits,
      @NonNull PressableButton contestButton, @NonNull BrinetiaTextView contestDescription,
      @NonNull ImageView contestGradient, @NonNull ImageView contestIcon,
      @NonNull BrinetiaBoldTextView contestLockedButton, @NonNull View criteriaBackground,
      @NonNull BrinetiaBoldTextView criteriaComplete, @NonNull ItemCriteriaProgressBinding criteriaOne,
      @NonNull ItemCriteriaProgressBinding criteriaThree,
      @NonNull ItemCriteriaProgressBinding criteriaTwo, @NonNull BrinetiaBoldTextView endsIn,
      @NonNull ConstraintLayout endsInLayout, @NonNull BrinetiaBoldTextView entryCriteria,
      @NonNull BrinetiaTextView extraInfoButton, @NonNull ScrollView fragmentContestDetails,
      @NonNull BrinetiaTextView grandPrize, @NonNull ImageView prizeImage,
      @NonNull BrinetiaBoldTextView prizeName, @NonNull View termsButton,
      @NonNull ImageView unitImage) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.contestBonusUnits = contestBonusUnits;
    this.contestButton = contestButton;
    this.contestDescription = contestDescription;
    this.contestGradient = contestGradient;
    this.contestIcon = contestIcon;
    this.contestLockedButton = contestLockedButton;
    this.criteriaBackground = criteriaBackground;
    this.criteriaComplete = criteriaComplete;
    this.criteriaOne = criteriaOne;
    this.criteriaThree = criteriaThree;
    this.criteriaTwo = criteriaTwo;
    this.endsIn = endsIn;
    this.endsInLayout = endsInLayout;
    this.entryCriteria = entryCriteria;
    this.extraInfoButton = extraInfoButton;
    this.fragmentContestDetails = fragmentContestDetails;
    this.grandPrize = grandPrize;
    this.prizeImage = prizeImage;
    this.prizeName = prizeName;
    this.termsButton = termsButton;
    this.unitImage = unitImage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContestDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContestDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; the view is attached by hand
    // afterwards, so a null parent with attachToParent true throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_contest_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContestDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a null result breaks out with id naming the missing
    // view; e.g. if background_image through contest_icon are found but contest_locked_button is
    // not, the exception names contest_locked_button and no later id is checked.
    missingId: {
      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.contest_bonus_units;
      BrinetiaBoldTextView contestBonusUnits = ViewBindings.findChildViewById(rootView, id);
      if (contestBonusUnits == null) {
        break missingId;
      }

      id = R.id.contest_button;
      PressableButton contestButton = ViewBindings.findChildViewById(rootView, id);
      if (contestButton == null) {
        break missingId;
      }

      id = R.id.contest_description;
      BrinetiaTextView contestDescription = ViewBindings.findChildViewById(rootView, id);
      if (contestDescription == null) {
        break missingId;
      }

      id = R.id.contest_gradient;
      ImageView contestGradient = ViewBindings.findChildViewById(rootView, id);
      if (contestGradient == null) {
        break missingId;
      }

      id = R.id.contest_icon;
      ImageView contestIcon = ViewBindings.findChildViewById(rootView, id);
      if (contestIcon == null) {
        break missingId;
      }

      id = R.id.contest_locked_button;
      BrinetiaBoldTextView contestLockedButton = ViewBindings.findChildViewById(rootView, id);
      if (contestLockedButton == null) {
        break missingId;
      }

      id = R.id.criteria_background;
      View criteriaBackground = ViewBindings.findChildViewById(rootView, id);
      if (criteriaBackground == null) {
        break missingId;
      }

      id = R.id.criteria_complete;
      BrinetiaBoldTextView criteriaComplete = ViewBindings.findChildViewById(rootView, id);
      if (criteriaComplete == null) {
        break missingId;
      }

      id = R.id.criteria_one;
      // Each criteria row is an included layout: it is found as a plain View and then wrapped by
      // ItemCriteriaProgressBinding.bind. The three separate lookups give three separate bindings
      // of the same layout type.
      View criteriaOne = ViewBindings.findChildViewById(rootView, id);
      if (criteriaOne == null) {
        break missingId;
      }
      ItemCriteriaProgressBinding binding_criteriaOne = ItemCriteriaProgressBinding.bind(criteriaOne);

      id = R.id.criteria_three;
      View criteriaThree = ViewBindings.findChildViewById(rootView, id);
      if (criteriaThree == null) {
        break missingId;
      }
      ItemCriteriaProgressBinding binding_criteriaThree = ItemCriteriaProgressBinding.bind(criteriaThree);

      id = R.id.criteria_two;
      View criteriaTwo = ViewBindings.findChildViewById(rootView, id);
      if (criteriaTwo == null) {
        break missingId;
      }
      ItemCriteriaProgressBinding binding_criteriaTwo = ItemCriteriaProgressBinding.bind(criteriaTwo);

      id = R.id.ends_in;
      BrinetiaBoldTextView endsIn = ViewBindings.findChildViewById(rootView, id);
      if (endsIn == null) {
        break missingId;
      }

      id = R.id.ends_in_layout;
      ConstraintLayout endsInLayout = ViewBindings.findChildViewById(rootView, id);
      if (endsInLayout == null) {
        break missingId;
      }

      id = R.id.entry_criteria;
      BrinetiaBoldTextView entryCriteria = ViewBindings.findChildViewById(rootView, id);
      if (entryCriteria == null) {
        break missingId;
      }

      id = R.id.extra_info_button;
      BrinetiaTextView extraInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (extraInfoButton == null) {
        break missingId;
      }

      // The root is its own fragmentContestDetails field; this cast sits between lookups, so a
      // root of the wrong type fails with ClassCastException only after the sixteen lookups above
      // it succeed.
      ScrollView fragmentContestDetails = (ScrollView) rootView;

      id = R.id.grand_prize;
      BrinetiaTextView grandPrize = ViewBindings.findChildViewById(rootView, id);
      if (grandPrize == null) {
        break missingId;
      }

      id = R.id.prize_image;
      ImageView prizeImage = ViewBindings.findChildViewById(rootView, id);
      if (prizeImage == null) {
        break missingId;
      }

      id = R.id.prize_name;
      BrinetiaBoldTextView prizeName = ViewBindings.findChildViewById(rootView, id);
      if (prizeName == null) {
        break missingId;
      }

      id = R.id.terms_button;
      View termsButton = ViewBindings.findChildViewById(rootView, id);
      if (termsButton == null) {
        break missingId;
      }

      id = R.id.unit_image;
      ImageView unitImage = ViewBindings.findChildViewById(rootView, id);
      if (unitImage == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; rootView is cast again here to the
      // same ScrollView that fragmentContestDetails already holds.
      return new FragmentContestDetailsBinding((ScrollView) rootView, backgroundImage,
          contestBonusUnits, contestButton, contestDescription, contestGradient, contestIcon,
          contestLockedButton, criteriaBackground, criteriaComplete, binding_criteriaOne,
          binding_criteriaThree, binding_criteriaTwo, endsIn, endsInLayout, entryCriteria,
          extraInfoButton, fragmentContestDetails, grandPrize, prizeImage, prizeName, termsButton,
          unitImage);
    }
    // Only reached through a break; getResourceName turns the numeric id into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
