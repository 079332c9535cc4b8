/*
 * Binds the report_user layout to typed references, so callers can reach its two buttons, title,
 * four reason rows and divider lines without searching the view tree. Either inflate overload
 * builds the layout and passes the root to bind. bind looks up every required child by ID, stops
 * at the first one that is absent and throws a NullPointerException naming it. The private
 * constructor runs only when every lookup succeeds, so a returned instance holds a non-null
 * reference in each public field. getRoot always returns the same top-level layout that bind was
 * given.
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
import com.brinetia.brinetia.component.controller.button.ShrinkableBrinetiaButton;

public final class ReportUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShrinkableBrinetiaButton btnNo;

  @NonNull
  public final ShrinkableBrinetiaButton btnYes;

  @NonNull
  public final ConstraintLayout buttonsHolder;

  /**
   * Unlike line2 to line5, this divider is typed as a plain View, so any view class fits. The
   * others must be ImageView instances, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final ImageView line2;

  @NonNull
  public final ImageView line3;

  @NonNull
  public final ImageView line4;

  @NonNull
  public final ImageView line5;

  /**
   * Each reason has its own container, text view and tick image as separate named fields rather
   * than an array, so code that touches all four reasons must name each trio.
   */
  @NonNull
  public final ConstraintLayout reasonFour;

  @NonNull
  public final BrinetiaTextView reasonFourText;

  @NonNull
  public final ImageView reasonFourTick;

  @NonNull
  public final ConstraintLayout reasonOne;

  @NonNull
  public final BrinetiaTextView reasonOneText;

  @NonNull
  public final ImageView reasonOneTick;

  @NonNull
  public final ConstraintLayout reasonThree;

  @NonNull
  public final BrinetiaTextView reasonThreeText;

  @NonNull
  public final ImageView reasonThreeTick;

  @NonNull
  public final ConstraintLayout reasonTwo;

  @NonNull
  public final BrinetiaTextView reasonTwoText;

  @NonNull
  public final ImageView reasonTwoTick;

  @NonNull
  public final ConstraintLayout reportOptions;

  @NonNull
  public final BrinetiaTextView title;

  /**
   * Private so that instances come only from bind, after every argument has been checked for null.
   * Many neighbouring parameters share a type, so a reordered argument would still compile and
   * would bind the wrong view.
   */
  private ReportUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShrinkableBrinetiaButton btnNo, @NonNull ShrinkableBrinetiaButton btnYes,
      @NonNull ConstraintLayout buttonsHolder, @NonNull View line1, @NonNull ImageView line2,
      @NonNull ImageView line3, @NonNull ImageView line4, @NonNull ImageView line5,
      @NonNull ConstraintLayout reasonFour, @NonNull BrinetiaTextView reasonFourText,
      @NonNull ImageView reasonFourTick, @NonNull ConstraintLayout reasonOne,
      @NonNull BrinetiaTextView reasonOneText, @NonNull ImageView reasonOneTick,
      @NonNull ConstraintLayout reasonThree, @NonNull BrinetiaTextView reasonThreeText,
      @NonNull ImageView reasonThreeTick, @NonNull ConstraintLayout reasonTwo,
      @NonNull BrinetiaTextView reasonTwoText, @NonNull ImageView reasonTwoTick,
      @NonNull ConstraintLayout reportOptions, @NonNull BrinetiaTextView title) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.buttonsHolder = buttonsHolder;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.reasonFour = reasonFour;
    this.reasonFourText = reasonFourText;
    this.reasonFourTick = reasonFourTick;
    this.reasonOne = reasonOne;
    this.reasonOneText = reasonOneText;
    this.reasonOneTick = reasonOneTick;
    this.reasonThree = reasonThree;
    this.reasonThreeText = reasonThreeText;
    this.reasonThreeTick = reasonThreeTick;
    this.reasonTwo = reasonTwo;
    this.reasonTwoText = reasonTwoText;
    this.reasonTwoTick = reasonTwoTick;
    this.reportOptions = reportOptions;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so the inflater can still derive layout
    // parameters from it while the view stays detached. Attachment, if requested, is done by the
    // next step.
    View root = inflater.inflate(R.layout.report_user, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; otherwise this call throws
      // a NullPointerException.
      parent.addView(root);
    }
    // Binding runs after attachment, so if a child is missing the exception is thrown when the
    // root is already in the parent.
    return bind(root);
  }

  @NonNull
  public static ReportUserBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // IDs are checked in alphabetical order of their names, from btn_no to title, so only the
    // first absent one in that order is reported. For example, a layout lacking both line3 and
    // reason_two yields a message naming line3.
    missingId: {
      id = R.id.btn_no;
      ShrinkableBrinetiaButton btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      ShrinkableBrinetiaButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.buttons_holder;
      ConstraintLayout buttonsHolder = ViewBindings.findChildViewById(rootView, id);
      if (buttonsHolder == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      ImageView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      ImageView line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      ImageView line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      ImageView line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.reason_four;
      ConstraintLayout reasonFour = ViewBindings.findChildViewById(rootView, id);
      if (reasonFour == null) {
        break missingId;
      }

      id = R.id.reason_four_text;
      BrinetiaTextView reasonFourText = ViewBindings.findChildViewById(rootView, id);
      if (reasonFourText == null) {
        break missingId;
      }

      id = R.id.reason_four_tick;
      ImageView reasonFourTick = ViewBindings.findChildViewById(rootView, id);
      if (reasonFourTick == null) {
        break missingId;
      }

      id = R.id.reason_one;
      ConstraintLayout reasonOne = ViewBindings.findChildViewById(rootView, id);
      if (reasonOne == null) {
        break missingId;
      }

      id = R.id.reason_one_text;
      BrinetiaTextView reasonOneText = ViewBindings.findChildViewById(rootView, id);
      if (reasonOneText == null) {
        break missingId;
      }

      id = R.id.reason_one_tick;
      ImageView reasonOneTick = ViewBindings.findChildViewById(rootView, id);
      if (reasonOneTick == null) {
        break missingId;
      }

      id = R.id.reason_three;
      ConstraintLayout reasonThree = ViewBindings.findChildViewById(rootView, id);
      if (reasonThree == null) {
        break missingId;
      }

      id = R.id.reason_three_text;
      BrinetiaTextView reasonThreeText = ViewBindings.findChildViewById(rootView, id);
      if (reasonThreeText == null) {
        break missingId;
      }

      id = R.id.reason_three_tick;
      ImageView reasonThreeTick = ViewBindings.findChildViewById(rootView, id);
      if (reasonThreeTick == null) {
        break missingId;
      }

      id = R.id.reason_two;
      ConstraintLayout reasonTwo = ViewBindings.findChildViewById(rootView, id);
      if (reasonTwo == null) {
        break missingId;
      }

      id = R.id.reason_two_text;
      BrinetiaTextView reasonTwoText = ViewBindings.findChildViewById(rootView, id);
      if (reasonTwoText == null) {
        break missingId;
      }

      id = R.id.reason_two_tick;
      ImageView reasonTwoTick = ViewBindings.findChildViewById(rootView, id);
      if (reasonTwoTick == null) {
        break missingId;
      }

      id = R.id.report_options;
      ConstraintLayout reportOptions = ViewBindings.findChildViewById(rootView, id);
      if (reportOptions == null) {
        break missingId;
      }

      id = R.id.title;
      BrinetiaTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other class throws a ClassCastException here even
      // when every child was found.
      return new ReportUserBinding((ConstraintLayout) rootView, btnNo, btnYes, buttonsHolder, line1,
          line2, line3, line4, line5, reasonFour, reasonFourText, reasonFourTick, reasonOne,
          reasonOneText, reasonOneTick, reasonThree, reasonThreeText, reasonThreeTick, reasonTwo,
          reasonTwoText, reasonTwoTick, reportOptions, title);
    }
    // This line is reached only through a break, so id still holds the lookup that failed.
    // getResourceName turns that ID into its package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
