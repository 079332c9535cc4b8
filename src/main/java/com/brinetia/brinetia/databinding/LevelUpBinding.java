/*
 * Binds the views of R.layout.level_up, a RelativeLayout holding sixteen required views, to final
 * fields so callers can reach them without doing their own lookups. Callers either use inflate,
 * which creates the layout, optionally attaches it and then hands it to bind, or call bind
 * directly on a view already inflated from this layout. bind looks up each id in a fixed order. It
 * builds the binding through the private constructor only when every view is found, and otherwise
 * throws, naming the first id it could not find.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.controller.button.PressableButton;

public final class LevelUpBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView levelUpCircle;

  @NonNull
  public final BrinetiaTextView levelUpDescription;

  @NonNull
  public final BrinetiaTextView levelUpExplanation;

  @NonNull
  public final ConstraintLayout levelUpGxp;

  @NonNull
  public final BrinetiaBoldTextView levelUpGxpAmount;

  @NonNull
  public final BrinetiaBoldTextView levelUpGxpWord;

  @NonNull
  public final BrinetiaTextView levelUpHint;

  @NonNull
  public final BrinetiaTextView levelUpLevel;

  @NonNull
  public final ImageView levelUpRays;

  @NonNull
  public final BrinetiaBoldTextView levelUpTitle;

  @NonNull
  public final ConstraintLayout levelUpUnits;

  @NonNull
  public final BrinetiaBoldTextView levelUpUnitsAmount;

  @NonNull
  public final ImageView levelUpUnitsIcon;

  /**
   * Typed as plain View, so callers need their own cast for anything subtype-specific.
   */
  @NonNull
  public final View levelUpX;

  @NonNull
  public final BrinetiaTextView levelUpXSymbol;

  @NonNull
  public final PressableButton shareButton;

  /**
   * Private, so every instance comes from bind, which has already null-checked every argument.
   */
  private LevelUpBinding(@NonNull RelativeLayout rootView, @NonNull ImageView levelUpCircle,
      @NonNull BrinetiaTextView levelUpDescription, @NonNull BrinetiaTextView levelUpExplanation,
      @NonNull ConstraintLayout levelUpGxp, @NonNull BrinetiaBoldTextView levelUpGxpAmount,
      @NonNull BrinetiaBoldTextView levelUpGxpWord, @NonNull BrinetiaTextView levelUpHint,
      @NonNull BrinetiaTextView levelUpLevel, @NonNull ImageView levelUpRays,
      @NonNull BrinetiaBoldTextView levelUpTitle, @NonNull ConstraintLayout levelUpUnits,
      @NonNull BrinetiaBoldTextView levelUpUnitsAmount, @NonNull ImageView levelUpUnitsIcon,
      @NonNull View levelUpX, @NonNull BrinetiaTextView levelUpXSymbol,
      @NonNull PressableButton shareButton) {
    this.rootView = rootView;
    this.levelUpCircle = levelUpCircle;
    this.levelUpDescription = levelUpDescription;
    this.levelUpExplanation = levelUpExplanation;
    this.levelUpGxp = levelUpGxp;
    this.levelUpGxpAmount = levelUpGxpAmount;
    this.levelUpGxpWord = levelUpGxpWord;
    this.levelUpHint = levelUpHint;
    this.levelUpLevel = levelUpLevel;
    this.levelUpRays = levelUpRays;
    this.levelUpTitle = levelUpTitle;
    this.levelUpUnits = levelUpUnits;
    this.levelUpUnitsAmount = levelUpUnitsAmount;
    this.levelUpUnitsIcon = levelUpUnitsIcon;
    this.levelUpX = levelUpX;
    this.levelUpXSymbol = levelUpXSymbol;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes have no parent to build LayoutParams from, and
   * nothing is attached; the caller adds the root to a hierarchy itself.
   */
  @NonNull
  public static LevelUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LevelUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for the root
    // from the parent without attaching it; attaching happens only below. A true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.level_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing id still throws even though the root is already
    // inside the parent.
    return bind(root);
  }

  @NonNull
  public static LevelUpBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a failed lookup it still identifies the missing
    // view for the error message.
    int id;
    // Any break leaves this labeled block, skips the return and falls through to the throw below.
    missingId: {
      id = R.id.level_up_circle;
      // Lookups run in this fixed order, so when several views are missing only the first one in
      // this sequence is reported.
      ImageView levelUpCircle = ViewBindings.findChildViewById(rootView, id);
      if (levelUpCircle == null) {
        break missingId;
      }

      id = R.id.level_up_description;
      BrinetiaTextView levelUpDescription = ViewBindings.findChildViewById(rootView, id);
      if (levelUpDescription == null) {
        break missingId;
      }

      id = R.id.level_up_explanation;
      BrinetiaTextView levelUpExplanation = ViewBindings.findChildViewById(rootView, id);
      if (levelUpExplanation == null) {
        break missingId;
      }

      id = R.id.level_up_gxp;
      ConstraintLayout levelUpGxp = ViewBindings.findChildViewById(rootView, id);
      if (levelUpGxp == null) {
        break missingId;
      }

      id = R.id.level_up_gxp_amount;
      BrinetiaBoldTextView levelUpGxpAmount = ViewBindings.findChildViewById(rootView, id);
      if (levelUpGxpAmount == null) {
        break missingId;
      }

      id = R.id.level_up_gxp_word;
      BrinetiaBoldTextView levelUpGxpWord = ViewBindings.findChildViewById(rootView, id);
      if (levelUpGxpWord == null) {
        break missingId;
      }

      id = R.id.level_up_hint;
      BrinetiaTextView levelUpHint = ViewBindings.findChildViewById(rootView, id);
      if (levelUpHint == null) {
        break missingId;
      }

      id = R.id.level_up_level;
      BrinetiaTextView levelUpLevel = ViewBindings.findChildViewById(rootView, id);
      if (levelUpLevel == null) {
        break missingId;
      }

      id = R.id.level_up_rays;
      ImageView levelUpRays = ViewBindings.findChildViewById(rootView, id);
      if (levelUpRays == null) {
        break missingId;
      }

      id = R.id.level_up_title;
      BrinetiaBoldTextView levelUpTitle = ViewBindings.findChildViewById(rootView, id);
      if (levelUpTitle == null) {
        break missingId;
      }

      id = R.id.level_up_units;
      ConstraintLayout levelUpUnits = ViewBindings.findChildViewById(rootView, id);
      if (levelUpUnits == null) {
        break missingId;
      }

      id = R.id.level_up_units_amount;
      BrinetiaBoldTextView levelUpUnitsAmount = ViewBindings.findChildViewById(rootView, id);
      if (levelUpUnitsAmount == null) {
        break missingId;
      }

      id = R.id.level_up_units_icon;
      ImageView levelUpUnitsIcon = ViewBindings.findChildViewById(rootView, id);
      if (levelUpUnitsIcon == null) {
        break missingId;
      }

      id = R.id.level_up_x;
      View levelUpX = ViewBindings.findChildViewById(rootView, id);
      if (levelUpX == null) {
        break missingId;
      }

      id = R.id.level_up_x_symbol;
      BrinetiaTextView levelUpXSymbol = ViewBindings.findChildViewById(rootView, id);
      if (levelUpXSymbol == null) {
        break missingId;
      }

      id = R.id.share_button;
      PressableButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when every id
      // was found.
      return new LevelUpBinding((RelativeLayout) rootView, levelUpCircle, levelUpDescription,
          levelUpExplanation, levelUpGxp, levelUpGxpAmount, levelUpGxpWord, levelUpHint,
          levelUpLevel, levelUpRays, levelUpTitle, levelUpUnits, levelUpUnitsAmount,
          levelUpUnitsIcon, levelUpX, levelUpXSymbol, shareButton);
    }
    // getResourceName gives the full name: if the level_up_gxp lookup broke out, the name has the
    // form package:id/level_up_gxp and the message reads Missing required view with ID: followed
    // by it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
