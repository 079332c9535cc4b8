/*
 * Binds R.layout.loyalty_progress_bar, whose root is the LoyaltyProgressBar view, to eight
 * required views: four images, a mask layout, an EndowedProgressBar and two text views. inflate
 * creates the layout and passes it to bind. bind also serves views inflated elsewhere: it looks
 * the ids up in a fixed order and builds the binding only if all eight are present, otherwise
 * throwing with the name of the first id that was missing.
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
import com.brinetia.brinetia.component.drawable.progressBar.EndowedProgressBar;
import com.brinetia.brinetia.view.views.loyalty.LoyaltyProgressBar;

public final class LoyaltyProgressBarBinding implements ViewBinding {
  /**
   * Typed as LoyaltyProgressBar, so getRoot gives callers that class's own methods without a cast.
   */
  @NonNull
  private final LoyaltyProgressBar rootView;

  @NonNull
  public final ImageView loyaltyStatusInfo;

  @NonNull
  public final ConstraintLayout loyaltyStatusInfoMask;

  @NonNull
  public final EndowedProgressBar loyaltyStatusProgressBar;

  @NonNull
  public final ImageView loyaltyStatusProgressBarHex;

  /**
   * The two middle hex images are separate required views; if either is absent, bind fails.
   */
  @NonNull
  public final ImageView loyaltyStatusProgressBarHexMiddle1;

  @NonNull
  public final ImageView loyaltyStatusProgressBarHexMiddle2;

  @NonNull
  public final BrinetiaTextView loyaltyStatusProgressBenefit;

  @NonNull
  public final BrinetiaTextView loyaltyStatusProgressDesc;

  /**
   * Private, so instances only come from bind, after every lookup has succeeded.
   */
  private LoyaltyProgressBarBinding(@NonNull LoyaltyProgressBar rootView,
      @NonNull ImageView loyaltyStatusInfo, @NonNull ConstraintLayout loyaltyStatusInfoMask,
      @NonNull EndowedProgressBar loyaltyStatusProgressBar,
      @NonNull ImageView loyaltyStatusProgressBarHex,
      @NonNull ImageView loyaltyStatusProgressBarHexMiddle1,
      @NonNull ImageView loyaltyStatusProgressBarHexMiddle2,
      @NonNull BrinetiaTextView loyaltyStatusProgressBenefit,
      @NonNull BrinetiaTextView loyaltyStatusProgressDesc) {
    this.rootView = rootView;
    this.loyaltyStatusInfo = loyaltyStatusInfo;
    this.loyaltyStatusInfoMask = loyaltyStatusInfoMask;
    this.loyaltyStatusProgressBar = loyaltyStatusProgressBar;
    this.loyaltyStatusProgressBarHex = loyaltyStatusProgressBarHex;
    this.loyaltyStatusProgressBarHexMiddle1 = loyaltyStatusProgressBarHexMiddle1;
    this.loyaltyStatusProgressBarHexMiddle2 = loyaltyStatusProgressBarHexMiddle2;
    this.loyaltyStatusProgressBenefit = loyaltyStatusProgressBenefit;
    this.loyaltyStatusProgressDesc = loyaltyStatusProgressDesc;
  }

  @Override
  @NonNull
  public LoyaltyProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; addView below attaches, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.loyalty_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyProgressBarBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed lookup skips the return and reaches the throw, with id still set to
    // the id that failed.
    missingId: {
      id = R.id.loyalty_status_info;
      ImageView loyaltyStatusInfo = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStatusInfo == null) {
        break missingId;
      }

      id = R.id.loyalty_status_info_mask;
      ConstraintLayout loyaltyStatusInfoMask = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStatusInfoMask == null) {
        break missingId;
      }

      id = R.id.loyalty_status_progress_bar;
      // The lookup is generic, so a view with this id but another type fails with
      // ClassCastException at this assignment rather than with the missing-id error.
      EndowedProgressBar loyaltyStatusProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStatusProgressBar == null) {
        break missingId;
      }

      id = R.id.loyalty_status_progress_bar_hex;
      ImageView loyaltyStatusProgressBarHex = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStatusProgressBarHex == null) {
        break missingId;
      }

      id = R.id.loyalty_status_progress_bar_hex_middle_1;
      ImageView loyaltyStatusProgressBarHexMiddle1 = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStatusProgressBarHexMiddle1 == null) {
        break missingId;
      }

      id = R.id.loyalty_status_progress_bar_hex_middle_2;
      ImageView loyaltyStatusProgressBarHexMiddle2 = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStatusProgressBarHexMiddle2 == null) {
        break missingId;
      }

      id = R.id.loyalty_status_progress_benefit;
      BrinetiaTextView loyaltyStatusProgressBenefit = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStatusProgressBenefit == null) {
        break missingId;
      }

      id = R.id.loyalty_status_progress_desc;
      BrinetiaTextView loyaltyStatusProgressDesc = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStatusProgressDesc == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a LoyaltyProgressBar.
      return new LoyaltyProgressBarBinding((LoyaltyProgressBar) rootView, loyaltyStatusInfo,
          loyaltyStatusInfoMask, loyaltyStatusProgressBar, loyaltyStatusProgressBarHex,
          loyaltyStatusProgressBarHexMiddle1, loyaltyStatusProgressBarHexMiddle2,
          loyaltyStatusProgressBenefit, loyaltyStatusProgressDesc);
    }
    // For example, if only the second middle hex is missing, id is
    // R.id.loyalty_status_progress_bar_hex_middle_2 and the message ends with a name of the form
    // package:id/loyalty_status_progress_bar_hex_middle_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
