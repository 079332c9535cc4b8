/*
 * Binds the fragment_loyalty_status_details layout to typed references for its ScrollView root and
 * 23 views found by id beneath it. Both inflate overloads build the view tree from that layout and
 * pass its root to bind. bind looks up each id in a fixed order and stops at the first one it
 * cannot find, throwing a NullPointerException that names it. The private constructor is reached
 * only after every lookup has succeeded, so an instance never holds a null reference. The
 * progress-bar view is the one entry stored as its own LoyaltyProgressBarBinding rather than as a
 * plain view.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout;

/**
 * Instances can only be made through bind, directly or through inflate, because the constructor is
 * private; after that, every field is final and fixed for the life of the binding.
 */
public final class FragmentLoyaltyStatusDetailsBinding implements ViewBinding {
  /**
   * The outermost view of the layout; bind casts whatever root view it is given to ScrollView, so
   * a layout whose top element is anything else fails with ClassCastException.
   */
  @NonNull
  private final ScrollView root;

  @NonNull
  public final BrinetiaTextView loyaltyGamesDesc;

  @NonNull
  public final TextView loyaltyGamesEmoji;

  @NonNull
  public final View loyaltyGamesEndLine;

  @NonNull
  public final ImageView loyaltyGamesMask;

  @NonNull
  public final ImageView loyaltyGamesMoreArrow;

  @NonNull
  public final ConstraintLayout loyaltyGamesSection;

  @NonNull
  public final ShrinkableConstraintLayout loyaltyGamesShrink;

  @NonNull
  public final ConstraintLayout loyaltyGamesText;

  @NonNull
  public final BrinetiaTextView loyaltyGamesTitle;

  /**
   * Unlike loyaltyStatusHistory in the history binding, this ConstraintLayout is not the root but
   * is found by id among the ScrollView's descendants.
   */
  @NonNull
  public final ConstraintLayout loyaltyStatusDetails;

  @NonNull
  public final BrinetiaTextView loyaltyStatusDetailsDescLong;

  @NonNull
  public final ConstraintLayout loyaltyStatusDetailsHeader;

  /**
   * Holds a nested binding, not a View, so callers reach the progress bar's own child views
   * through this object's fields.
   */
  @NonNull
  public final LoyaltyProgressBarBinding loyaltyStatusDetailsProgressBar;

  @NonNull
  public final BrinetiaTextView statusBenefitsDesc;

  @NonNull
  public final TextView statusBenefitsEmoji;

  @NonNull
  public final View statusBenefitsEndLine;

  @NonNull
  public final ImageView statusBenefitsMask;

  @NonNull
  public final ImageView statusBenefitsMoreArrow;

  @NonNull
  public final ConstraintLayout statusBenefitsSection;

  @NonNull
  public final ShrinkableConstraintLayout statusBenefitsShrink;

  @NonNull
  public final View statusBenefitsStartLine;

  @NonNull
  public final ConstraintLayout statusBenefitsText;

  @NonNull
  public final BrinetiaTextView statusBenefitsTitle;

  /**
   * Stores the references exactly as given and checks none of them, relying on bind to have
   * rejected any missing view beforehand.
   */
  private FragmentLoyaltyStatusDetailsBinding(@NonNull ScrollView root,
      @NonNull BrinetiaTextView loyaltyGamesDesc, @NonNull TextView loyaltyGamesEmoji,
      @NonNull View loyaltyGamesEndLine, @NonNull ImageView loyaltyGamesMask,
      @NonNull ImageView loyaltyGamesMoreArrow, @NonNull ConstraintLayout loyaltyGamesSection,
      @NonNull ShrinkableConstraintLayout loyaltyGamesShrink,
      @NonNull ConstraintLayout loyaltyGamesText, @NonNull BrinetiaTextView loyaltyGamesTitle,
      @NonNull ConstraintLayout loyaltyStatusDetails,
      @NonNull BrinetiaTextView loyaltyStatusDetailsDescLong,
      @NonNull ConstraintLayout loyaltyStatusDetailsHeader,
      @NonNull LoyaltyProgressBarBinding loyaltyStatusDetailsProgressBar,
      @NonNull BrinetiaTextView statusBenefitsDesc, @NonNull TextView statusBenefitsEmoji,
      @NonNull View statusBenefitsEndLine, @NonNull ImageView statusBenefitsMask,
      @NonNull ImageView statusBenefitsMoreArrow, @NonNull ConstraintLayout statusBenefitsSection,
      @NonNull ShrinkableConstraintLayout statusBenefitsShrink, @NonNull View statusBenefitsStartLine,
      @NonNull ConstraintLayout statusBenefitsText, @NonNull BrinetiaTextView statusBenefitsTitle) {
    this.root = root;
    this.loyaltyGamesDesc = loyaltyGamesDesc;
    this.loyaltyGamesEmoji = loyaltyGamesEmoji;
    this.loyaltyGamesEndLine = loyaltyGamesEndLine;
    this.loyaltyGamesMask = loyaltyGamesMask;
    this.loyaltyGamesMoreArrow = loyaltyGamesMoreArrow;
    this.loyaltyGamesSection = loyaltyGamesSection;
    this.loyaltyGamesShrink = loyaltyGamesShrink;
    this.loyaltyGamesText = loyaltyGamesText;
    this.loyaltyGamesTitle = loyaltyGamesTitle;
    this.loyaltyStatusDetails = loyaltyStatusDetails;
    this.loyaltyStatusDetailsDescLong = loyaltyStatusDetailsDescLong;
    this.loyaltyStatusDetailsHeader = loyaltyStatusDetailsHeader;
    this.loyaltyStatusDetailsProgressBar = loyaltyStatusDetailsProgressBar;
    this.statusBenefitsDesc = statusBenefitsDesc;
    this.statusBenefitsEmoji = statusBenefitsEmoji;
    this.statusBenefitsEndLine = statusBenefitsEndLine;
    this.statusBenefitsMask = statusBenefitsMask;
    this.statusBenefitsMoreArrow = statusBenefitsMoreArrow;
    this.statusBenefitsSection = statusBenefitsSection;
    this.statusBenefitsShrink = statusBenefitsShrink;
    this.statusBenefitsStartLine = statusBenefitsStartLine;
    this.statusBenefitsText = statusBenefitsText;
    this.statusBenefitsTitle = statusBenefitsTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  /**
   * Convenience form for callers with no parent: the view tree is built unattached and gets no
   * parent-derived layout params.
   */
  @NonNull
  public static FragmentLoyaltyStatusDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoyaltyStatusDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated for that parent's type;
    // attaching is always left false here so inflate returns the inflated root itself rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_loyalty_status_details, parent, false);
    // Attaching by hand after inflating keeps the attached and unattached paths on the same root
    // view, which bind then searches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-built view tree, so a view inflated elsewhere from the same layout can be
   * bound without inflating again.
   */
  @NonNull
  public static FragmentLoyaltyStatusDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after an early break it still names exactly
    // the view that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and falling
    // through to the throw below; for example, if loyalty_games_mask is absent, the first four
    // lookups succeed, the fifth breaks, and id still equals R.id.loyalty_games_mask.
    missingId: {
      id = R.id.loyalty_games_desc;
      // ViewBindings.findChildViewById searches below rootView for a view with this id and returns
      // null when none is found; the assignment to the declared type is unchecked, so a view of
      // another class with this id fails with ClassCastException.
      BrinetiaTextView loyaltyGamesDesc = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyGamesDesc == null) {
        break missingId;
      }

      id = R.id.loyalty_games_emoji;
      TextView loyaltyGamesEmoji = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyGamesEmoji == null) {
        break missingId;
      }

      id = R.id.loyalty_games_end_line;
      View loyaltyGamesEndLine = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyGamesEndLine == null) {
        break missingId;
      }

      id = R.id.loyalty_games_mask;
      ImageView loyaltyGamesMask = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyGamesMask == null) {
        break missingId;
      }

      id = R.id.loyalty_games_more_arrow;
      ImageView loyaltyGamesMoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyGamesMoreArrow == null) {
        break missingId;
      }

      id = R.id.loyalty_games_section;
      ConstraintLayout loyaltyGamesSection = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyGamesSection == null) {
        break missingId;
      }

      id = R.id.loyalty_games_shrink;
      ShrinkableConstraintLayout loyaltyGamesShrink = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyGamesShrink == null) {
        break missingId;
      }

      id = R.id.loyalty_games_text;
      ConstraintLayout loyaltyGamesText = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyGamesText == null) {
        break missingId;
      }

      id = R.id.loyalty_games_title;
      BrinetiaTextView loyaltyGamesTitle = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyGamesTitle == null) {
        break missingId;
      }

      id = R.id.loyalty_status_details;
      ConstraintLayout loyaltyStatusDetails = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStatusDetails == null) {
        break missingId;
      }

      id = R.id.loyalty_status_details_desc_long;
      BrinetiaTextView loyaltyStatusDetailsDescLong = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStatusDetailsDescLong == null) {
        break missingId;
      }

      id = R.id.loyalty_status_details_header;
      ConstraintLayout loyaltyStatusDetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStatusDetailsHeader == null) {
        break missingId;
      }

      id = R.id.loyalty_status_details_progress_bar;
      // Looked up only as a plain View because it serves solely as the root handed to the nested
      // binding on the next step.
      View loyaltyStatusDetailsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStatusDetailsProgressBar == null) {
        break missingId;
      }
      // Any missing view inside the progress-bar subtree is reported by
      // LoyaltyProgressBarBinding.bind, not by the missingId block here.
      LoyaltyProgressBarBinding binding_loyaltyStatusDetailsProgressBar = LoyaltyProgressBarBinding.bind(loyaltyStatusDetailsProgressBar);

      id = R.id.status_benefits_desc;
      BrinetiaTextView statusBenefitsDesc = ViewBindings.findChildViewById(rootView, id);
      if (statusBenefitsDesc == null) {
        break missingId;
      }

      id = R.id.status_benefits_emoji;
      TextView statusBenefitsEmoji = ViewBindings.findChildViewById(rootView, id);
      if (statusBenefitsEmoji == null) {
        break missingId;
      }

      id = R.id.status_benefits_end_line;
      View statusBenefitsEndLine = ViewBindings.findChildViewById(rootView, id);
      if (statusBenefitsEndLine == null) {
        break missingId;
      }

      id = R.id.status_benefits_mask;
      ImageView statusBenefitsMask = ViewBindings.findChildViewById(rootView, id);
      if (statusBenefitsMask == null) {
        break missingId;
      }

      id = R.id.status_benefits_more_arrow;
      ImageView statusBenefitsMoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (statusBenefitsMoreArrow == null) {
        break missingId;
      }

      id = R.id.status_benefits_section;
      ConstraintLayout statusBenefitsSection = ViewBindings.findChildViewById(rootView, id);
      if (statusBenefitsSection == null) {
        break missingId;
      }

      id = R.id.status_benefits_shrink;
      ShrinkableConstraintLayout statusBenefitsShrink = ViewBindings.findChildViewById(rootView, id);
      if (statusBenefitsShrink == null) {
        break missingId;
      }

      id = R.id.status_benefits_start_line;
      View statusBenefitsStartLine = ViewBindings.findChildViewById(rootView, id);
      if (statusBenefitsStartLine == null) {
        break missingId;
      }

      id = R.id.status_benefits_text;
      ConstraintLayout statusBenefitsText = ViewBindings.findChildViewById(rootView, id);
      if (statusBenefitsText == null) {
        break missingId;
      }

      id = R.id.status_benefits_title;
      BrinetiaTextView statusBenefitsTitle = ViewBindings.findChildViewById(rootView, id);
      if (statusBenefitsTitle == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned non-null views, which is what allows every
      // constructor argument to be marked NonNull.
      return new FragmentLoyaltyStatusDetailsBinding((ScrollView) rootView, loyaltyGamesDesc,
          loyaltyGamesEmoji, loyaltyGamesEndLine, loyaltyGamesMask, loyaltyGamesMoreArrow,
          loyaltyGamesSection, loyaltyGamesShrink, loyaltyGamesText, loyaltyGamesTitle,
          loyaltyStatusDetails, loyaltyStatusDetailsDescLong, loyaltyStatusDetailsHeader,
          binding_loyaltyStatusDetailsProgressBar, statusBenefitsDesc, statusBenefitsEmoji,
          statusBenefitsEndLine, statusBenefitsMask, statusBenefitsMoreArrow, statusBenefitsSection,
          statusBenefitsShrink, statusBenefitsStartLine, statusBenefitsText, statusBenefitsTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the missing view in readable form; an id absent from the resources would make this
    // call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
