/*
 * Binds the item_contest_drop_down layout: a ConstraintLayout root with a button, text views,
 * images, several containers and three nested ItemCriteriaBinding instances for the included
 * criteria rows. inflate builds the view tree and hands its root to bind, and bind can also be
 * called on a tree inflated elsewhere. bind looks up each descendant by ID in a set order and
 * wraps the three criteria views in their own bindings. It throws on the first ID it cannot find.
 * The root and contestRoot fields end up pointing at the same view object.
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

public final class ItemContestDropDownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final PressableButton contestButton;

  @NonNull
  public final ConstraintLayout contestButtonHolder;

  @NonNull
  public final ConstraintLayout contestRoot;

  @NonNull
  public final ConstraintLayout criteriaHolder;

  @NonNull
  public final ItemCriteriaBinding criteriaOne;

  @NonNull
  public final ItemCriteriaBinding criteriaThree;

  @NonNull
  public final ItemCriteriaBinding criteriaTwo;

  @NonNull
  public final BrinetiaTextView endsIn;

  @NonNull
  public final BrinetiaBoldTextView enterToWin;

  @NonNull
  public final BrinetiaBoldTextView entryCriteria;

  @NonNull
  public final ConstraintLayout entryHolder;

  @NonNull
  public final BrinetiaTextView grandPrize;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView prizeImage;

  @NonNull
  public final BrinetiaBoldTextView prizeName;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final ImageView unitImage;

  /**
   * Argument order must match the call at the end of bind, where criteria three comes before
   * criteria two. Many parameters share a type, so a swapped pair would still compile but wire the
   * wrong views to the fields.
   */
  private ItemContestDropDownBinding(@NonNull ConstraintLayout root,
      @NonNull PressableButton contestButton, @NonNull ConstraintLayout contestButtonHolder,
      @NonNull ConstraintLayout contestRoot, @NonNull ConstraintLayout criteriaHolder,
      @NonNull ItemCriteriaBinding criteriaOne, @NonNull ItemCriteriaBinding criteriaThree,
      @NonNull ItemCriteriaBinding criteriaTwo, @NonNull BrinetiaTextView endsIn,
      @NonNull BrinetiaBoldTextView enterToWin, @NonNull BrinetiaBoldTextView entryCriteria,
      @NonNull ConstraintLayout entryHolder, @NonNull BrinetiaTextView grandPrize,
      @NonNull View line, @NonNull ImageView prizeImage, @NonNull BrinetiaBoldTextView prizeName,
      @NonNull ConstraintLayout topContainer, @NonNull ImageView unitImage) {
    this.root = root;
    this.contestButton = contestButton;
    this.contestButtonHolder = contestButtonHolder;
    this.contestRoot = contestRoot;
    this.criteriaHolder = criteriaHolder;
    this.criteriaOne = criteriaOne;
    this.criteriaThree = criteriaThree;
    this.criteriaTwo = criteriaTwo;
    this.endsIn = endsIn;
    this.enterToWin = enterToWin;
    this.entryCriteria = entryCriteria;
    this.entryHolder = entryHolder;
    this.grandPrize = grandPrize;
    this.line = line;
    this.prizeImage = prizeImage;
    this.prizeName = prizeName;
    this.topContainer = topContainer;
    this.unitImage = unitImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemContestDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContestDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root. With true, LayoutInflater would hand
    // back the parent, and bind would search the parent's tree instead.
    View root = inflater.inflate(R.layout.item_contest_drop_down, parent, false);
    if (attachToParent) {
      // Callers passing true must also pass a non-null parent, because addView is invoked on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContestDropDownBinding bind(@NonNull View rootView) {
    // Each lookup first stores its ID here, so the failure path below can report exactly which
    // view was absent.
    int id;
    missingId: {
      id = R.id.contest_button;
      // Lookups are limited to rootView's descendants. IDs such as prize_image and line are also
      // used by other item layouts, but only this row's views can be returned.
      PressableButton contestButton = ViewBindings.findChildViewById(rootView, id);
      if (contestButton == null) {
        break missingId;
      }

      id = R.id.contest_button_holder;
      ConstraintLayout contestButtonHolder = ViewBindings.findChildViewById(rootView, id);
      if (contestButtonHolder == null) {
        break missingId;
      }

      // contestRoot needs no lookup or null check, because it is rootView itself cast to
      // ConstraintLayout. It is the same object later stored in root.
      ConstraintLayout contestRoot = (ConstraintLayout) rootView;

      id = R.id.criteria_holder;
      ConstraintLayout criteriaHolder = ViewBindings.findChildViewById(rootView, id);
      if (criteriaHolder == null) {
        break missingId;
      }

      id = R.id.criteria_one;
      // Included rows are found as plain Views and then handed to ItemCriteriaBinding.bind, which
      // builds a nested binding from that subtree.
      View criteriaOne = ViewBindings.findChildViewById(rootView, id);
      if (criteriaOne == null) {
        break missingId;
      }
      ItemCriteriaBinding binding_criteriaOne = ItemCriteriaBinding.bind(criteriaOne);

      // The IDs are resolved in a fixed order in which criteria_three precedes criteria_two. If
      // both are missing, criteria_three is the one reported.
      id = R.id.criteria_three;
      View criteriaThree = ViewBindings.findChildViewById(rootView, id);
      if (criteriaThree == null) {
        break missingId;
      }
      ItemCriteriaBinding binding_criteriaThree = ItemCriteriaBinding.bind(criteriaThree);

      id = R.id.criteria_two;
      View criteriaTwo = ViewBindings.findChildViewById(rootView, id);
      if (criteriaTwo == null) {
        break missingId;
      }
      ItemCriteriaBinding binding_criteriaTwo = ItemCriteriaBinding.bind(criteriaTwo);

      id = R.id.ends_in;
      BrinetiaTextView endsIn = ViewBindings.findChildViewById(rootView, id);
      if (endsIn == null) {
        break missingId;
      }

      id = R.id.enter_to_win;
      BrinetiaBoldTextView enterToWin = ViewBindings.findChildViewById(rootView, id);
      if (enterToWin == null) {
        break missingId;
      }

      id = R.id.entry_criteria;
      BrinetiaBoldTextView entryCriteria = ViewBindings.findChildViewById(rootView, id);
      if (entryCriteria == null) {
        break missingId;
      }

      id = R.id.entry_holder;
      ConstraintLayout entryHolder = ViewBindings.findChildViewById(rootView, id);
      if (entryHolder == null) {
        break missingId;
      }

      id = R.id.grand_prize;
      BrinetiaTextView grandPrize = ViewBindings.findChildViewById(rootView, id);
      if (grandPrize == null) {
        break missingId;
      }

      id = R.id.line;
      // line is typed as a plain View, so a view of any class carrying this ID satisfies the
      // lookup.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      id = R.id.top_container;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.unit_image;
      ImageView unitImage = ViewBindings.findChildViewById(rootView, id);
      if (unitImage == null) {
        break missingId;
      }

      // All sixteen descendant lookups have succeeded by this point. rootView is passed twice in
      // effect: once cast here for root, and once earlier as contestRoot.
      return new ItemContestDropDownBinding((ConstraintLayout) rootView, contestButton,
          contestButtonHolder, contestRoot, criteriaHolder, binding_criteriaOne,
          binding_criteriaThree, binding_criteriaTwo, endsIn, enterToWin, entryCriteria,
          entryHolder, grandPrize, line, prizeImage, prizeName, topContainer, unitImage);
    }
    // Example: with contest_button present but contest_button_holder absent, the block breaks at
    // the second lookup. id is R.id.contest_button_holder, and the NullPointerException message
    // ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(("Missing required view with ID: ").concat(missingId));
  }
}
