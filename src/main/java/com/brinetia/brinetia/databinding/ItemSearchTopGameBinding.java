/*
 * Gives typed access to the views of the item_search_top_game layout, whose root is a
 * ConstraintLayout. Callers either inflate the layout through one of the inflate overloads or hand
 * an already inflated view to bind, and both routes end in bind. bind looks up every required
 * child by id and passes them all to the private constructor, so a binding exists only when each
 * field has been found. Two of the children are wrapped in their own binding classes rather than
 * held as plain views. A missing child makes bind throw a NullPointerException naming its id
 * instead of returning a partial binding.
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

import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.image.imageView.RoundCornerShrinkable;

public final class ItemSearchTopGameBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable by callers only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomBoosted;

  /**
   * Holds the nested binding for the coming-soon stamp rather than the view, so that stamp's
   * children are reached through that binding's own fields.
   */
  @NonNull
  public final ComponentComingSoonStampBinding comingSoonStamp;

  /**
   * Also a nested binding, built by ComponentBoostStampBinding.bind on the view found under the
   * gameBoostStamp id.
   */
  @NonNull
  public final ComponentBoostStampBinding gameBoostStamp;

  @NonNull
  public final RoundCornerShrinkable gameCard;

  @NonNull
  public final BrinetiaTextView gameCategory;

  @NonNull
  public final ImageView gameGradient;

  @NonNull
  public final BrinetiaTextView gameInstalled;

  @NonNull
  public final ImageView gameInstalledIcon;

  @NonNull
  public final ImageView gameStar;

  @NonNull
  public final BrinetiaTextView gameTitle;

  @NonNull
  public final BrinetiaTextView rewardRateTitle;

  @NonNull
  public final ConstraintLayout stampHolder;

  @NonNull
  public final LinearLayout unitsCircles;

  @NonNull
  public final LinearLayout unitsCirclesCrossed;

  @NonNull
  public final View unitsCrossLine;

  @NonNull
  public final BrinetiaTextView unitsWord;

  @NonNull
  public final BrinetiaTextView unitsWordCrossed;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null;
   * the constructor only stores the references.
   */
  private ItemSearchTopGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomBoosted, @NonNull ComponentComingSoonStampBinding comingSoonStamp,
      @NonNull ComponentBoostStampBinding gameBoostStamp, @NonNull RoundCornerShrinkable gameCard,
      @NonNull BrinetiaTextView gameCategory, @NonNull ImageView gameGradient,
      @NonNull BrinetiaTextView gameInstalled, @NonNull ImageView gameInstalledIcon,
      @NonNull ImageView gameStar, @NonNull BrinetiaTextView gameTitle,
      @NonNull BrinetiaTextView rewardRateTitle, @NonNull ConstraintLayout stampHolder,
      @NonNull LinearLayout unitsCircles, @NonNull LinearLayout unitsCirclesCrossed,
      @NonNull View unitsCrossLine, @NonNull BrinetiaTextView unitsWord,
      @NonNull BrinetiaTextView unitsWordCrossed) {
    this.rootView = rootView;
    this.bottomBoosted = bottomBoosted;
    this.comingSoonStamp = comingSoonStamp;
    this.gameBoostStamp = gameBoostStamp;
    this.gameCard = gameCard;
    this.gameCategory = gameCategory;
    this.gameGradient = gameGradient;
    this.gameInstalled = gameInstalled;
    this.gameInstalledIcon = gameInstalledIcon;
    this.gameStar = gameStar;
    this.gameTitle = gameTitle;
    this.rewardRateTitle = rewardRateTitle;
    this.stampHolder = stampHolder;
    this.unitsCircles = unitsCircles;
    this.unitsCirclesCrossed = unitsCirclesCrossed;
    this.unitsCrossLine = unitsCrossLine;
    this.unitsWord = unitsWord;
    this.unitsWordCrossed = unitsWordCrossed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchTopGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchTopGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build layout params for the root; attaching is always
    // left to the step below, so the same bind path runs either way.
    View root = inflater.inflate(R.layout.item_search_top_game, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchTopGameBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups run in a fixed order and id is set before each one, so after a break it holds the
    // first missing view's id; for example, if bottomBoosted, comingSoonStamp and gameBoostStamp
    // are found but gameCard is not, id is R.id.gameCard and the later lookups never run.
    missingId: {
      id = R.id.bottomBoosted;
      ImageView bottomBoosted = ViewBindings.findChildViewById(rootView, id);
      if (bottomBoosted == null) {
        break missingId;
      }

      id = R.id.comingSoonStamp;
      View comingSoonStamp = ViewBindings.findChildViewById(rootView, id);
      if (comingSoonStamp == null) {
        break missingId;
      }
      // Binding the included view here means errors for the stamp's own children come from
      // ComponentComingSoonStampBinding.bind, before the remaining lookups run.
      ComponentComingSoonStampBinding binding_comingSoonStamp = ComponentComingSoonStampBinding.bind(comingSoonStamp);

      id = R.id.gameBoostStamp;
      View gameBoostStamp = ViewBindings.findChildViewById(rootView, id);
      if (gameBoostStamp == null) {
        break missingId;
      }
      // The boost stamp is bound the same way, before gameCard is looked up.
      ComponentBoostStampBinding binding_gameBoostStamp = ComponentBoostStampBinding.bind(gameBoostStamp);

      id = R.id.gameCard;
      RoundCornerShrinkable gameCard = ViewBindings.findChildViewById(rootView, id);
      if (gameCard == null) {
        break missingId;
      }

      id = R.id.gameCategory;
      BrinetiaTextView gameCategory = ViewBindings.findChildViewById(rootView, id);
      if (gameCategory == null) {
        break missingId;
      }

      id = R.id.gameGradient;
      ImageView gameGradient = ViewBindings.findChildViewById(rootView, id);
      if (gameGradient == null) {
        break missingId;
      }

      id = R.id.gameInstalled;
      BrinetiaTextView gameInstalled = ViewBindings.findChildViewById(rootView, id);
      if (gameInstalled == null) {
        break missingId;
      }

      id = R.id.gameInstalledIcon;
      ImageView gameInstalledIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameInstalledIcon == null) {
        break missingId;
      }

      id = R.id.gameStar;
      ImageView gameStar = ViewBindings.findChildViewById(rootView, id);
      if (gameStar == null) {
        break missingId;
      }

      id = R.id.gameTitle;
      BrinetiaTextView gameTitle = ViewBindings.findChildViewById(rootView, id);
      if (gameTitle == null) {
        break missingId;
      }

      id = R.id.rewardRateTitle;
      BrinetiaTextView rewardRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (rewardRateTitle == null) {
        break missingId;
      }

      id = R.id.stampHolder;
      ConstraintLayout stampHolder = ViewBindings.findChildViewById(rootView, id);
      if (stampHolder == null) {
        break missingId;
      }

      id = R.id.unitsCircles;
      LinearLayout unitsCircles = ViewBindings.findChildViewById(rootView, id);
      if (unitsCircles == null) {
        break missingId;
      }

      id = R.id.unitsCirclesCrossed;
      LinearLayout unitsCirclesCrossed = ViewBindings.findChildViewById(rootView, id);
      if (unitsCirclesCrossed == null) {
        break missingId;
      }

      id = R.id.unitsCrossLine;
      View unitsCrossLine = ViewBindings.findChildViewById(rootView, id);
      if (unitsCrossLine == null) {
        break missingId;
      }

      id = R.id.unitsWord;
      BrinetiaTextView unitsWord = ViewBindings.findChildViewById(rootView, id);
      if (unitsWord == null) {
        break missingId;
      }

      id = R.id.unitsWordCrossed;
      BrinetiaTextView unitsWordCrossed = ViewBindings.findChildViewById(rootView, id);
      if (unitsWordCrossed == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all children were found.
      return new ItemSearchTopGameBinding((ConstraintLayout) rootView, bottomBoosted,
          binding_comingSoonStamp, binding_gameBoostStamp, gameCard, gameCategory, gameGradient,
          gameInstalled, gameInstalledIcon, gameStar, gameTitle, rewardRateTitle, stampHolder,
          unitsCircles, unitsCirclesCrossed, unitsCrossLine, unitsWord, unitsWordCrossed);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
