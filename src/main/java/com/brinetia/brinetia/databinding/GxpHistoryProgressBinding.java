/*
 * Holds typed references to the children of the gxp_history_progress layout so callers can reach
 * them without repeated lookups. An instance comes either from inflate, which builds the layout
 * and then hands its root to bind, or from bind called on a view that is already inflated. bind
 * resolves each child by ID in a fixed sequence and calls the private constructor only once all of
 * them are found. After that the references never change, and getRoot returns the same
 * ConstraintLayout that was bound.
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
import com.brinetia.brinetia.component.drawable.progressBar.EndowedProgressBar;

public final class GxpHistoryProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrinetiaBoldTextView currentGxp;

  @NonNull
  public final BrinetiaTextView goalGxp;

  @NonNull
  public final ImageView gxpHistoryImage;

  /**
   * Not found by a child lookup: bind assigns the root view itself here, so this field and
   * getRoot() return the very same layout object.
   */
  @NonNull
  public final ConstraintLayout gxpHistoryProgress;

  @NonNull
  public final ConstraintLayout gxpProgressWrapper;

  @NonNull
  public final BrinetiaBoldTextView levelValue;

  @NonNull
  public final ImageView mask;

  @NonNull
  public final ConstraintLayout progressWrapper;

  @NonNull
  public final EndowedProgressBar progressXp;

  @NonNull
  public final BrinetiaTextView unitMeasurement;

  private GxpHistoryProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrinetiaBoldTextView currentGxp, @NonNull BrinetiaTextView goalGxp,
      @NonNull ImageView gxpHistoryImage, @NonNull ConstraintLayout gxpHistoryProgress,
      @NonNull ConstraintLayout gxpProgressWrapper, @NonNull BrinetiaBoldTextView levelValue,
      @NonNull ImageView mask, @NonNull ConstraintLayout progressWrapper,
      @NonNull EndowedProgressBar progressXp, @NonNull BrinetiaTextView unitMeasurement) {
    this.rootView = rootView;
    this.currentGxp = currentGxp;
    this.goalGxp = goalGxp;
    this.gxpHistoryImage = gxpHistoryImage;
    this.gxpHistoryProgress = gxpHistoryProgress;
    this.gxpProgressWrapper = gxpProgressWrapper;
    this.levelValue = levelValue;
    this.mask = mask;
    this.progressWrapper = progressWrapper;
    this.progressXp = progressXp;
    this.unitMeasurement = unitMeasurement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GxpHistoryProgressBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. When a lookup returns null, the labeled block is
    // left with this still set, so the exception names the first missing view in lookup order even
    // if later ones are missing too.
    int id;
    missingId: {
      id = R.id.current_gxp;
      BrinetiaBoldTextView currentGxp = ViewBindings.findChildViewById(rootView, id);
      if (currentGxp == null) {
        break missingId;
      }

      id = R.id.goal_gxp;
      BrinetiaTextView goalGxp = ViewBindings.findChildViewById(rootView, id);
      if (goalGxp == null) {
        break missingId;
      }

      id = R.id.gxp_history_image;
      ImageView gxpHistoryImage = ViewBindings.findChildViewById(rootView, id);
      if (gxpHistoryImage == null) {
        break missingId;
      }

      // The root is reused instead of searched for, because findChildViewById looks only at views
      // below rootView. The cast throws ClassCastException if the inflated root is not a
      // ConstraintLayout.
      ConstraintLayout gxpHistoryProgress = (ConstraintLayout) rootView;

      id = R.id.gxp_progress_wrapper;
      ConstraintLayout gxpProgressWrapper = ViewBindings.findChildViewById(rootView, id);
      if (gxpProgressWrapper == null) {
        break missingId;
      }

      id = R.id.level_value;
      BrinetiaBoldTextView levelValue = ViewBindings.findChildViewById(rootView, id);
      if (levelValue == null) {
        break missingId;
      }

      id = R.id.mask;
      ImageView mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.progress_wrapper;
      ConstraintLayout progressWrapper = ViewBindings.findChildViewById(rootView, id);
      if (progressWrapper == null) {
        break missingId;
      }

      id = R.id.progress_xp;
      EndowedProgressBar progressXp = ViewBindings.findChildViewById(rootView, id);
      if (progressXp == null) {
        break missingId;
      }

      id = R.id.unit_measurement;
      BrinetiaTextView unitMeasurement = ViewBindings.findChildViewById(rootView, id);
      if (unitMeasurement == null) {
        break missingId;
      }

      return new GxpHistoryProgressBinding((ConstraintLayout) rootView, currentGxp, goalGxp,
          gxpHistoryImage, gxpHistoryProgress, gxpProgressWrapper, levelValue, mask,
          progressWrapper, progressXp, unitMeasurement);
    }
    // Reached only through break missingId. getResourceName turns the int ID into
    // package:type/name form, so an absent goal_gxp child yields a message ending in
    // ":id/goal_gxp".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GxpHistoryProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GxpHistoryProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent is only used to build matching layout
    // params, and attaching, if asked for, is done by addView below. With attachToParent true and
    // a null parent, addView throws NullPointerException before bind runs.
    View root = inflater.inflate(R.layout.gxp_history_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
