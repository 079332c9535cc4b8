/*
 * Holds direct references to the views of the item_search_game layout, so callers read fields
 * instead of repeating lookups by ID. Either inflate overload builds the view tree from the layout
 * resource and hands its root to bind. bind finds each required child under that root, wraps the
 * two stamp subviews in their own binding objects, and passes everything to the private
 * constructor. The first required ID that cannot be found stops binding with a
 * NullPointerException naming that ID, so a returned object has every field set. All fields are
 * final, so the set of views never changes after construction.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.image.imageView.RoundCornerView;
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout;

public final class ItemSearchGameBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed only through getRoot; bind casts the passed view
   * to ConstraintLayout, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomBoosted;

  /**
   * Holds a nested binding, not a raw view: bind finds the stamp's container by ID and passes it
   * to ComponentComingSoonStampBinding.bind.
   */
  @NonNull
  public final ComponentComingSoonStampBinding comingSoonStamp;

  @NonNull
  public final ImageView gameArrow;

  /**
   * Also a nested binding, built from the view found under R.id.gameBoostStamp through
   * ComponentBoostStampBinding.bind.
   */
  @NonNull
  public final ComponentBoostStampBinding gameBoostStamp;

  @NonNull
  public final ShrinkableConstraintLayout gameCard;

  @NonNull
  public final BrinetiaTextView gameCategory;

  @NonNull
  public final RoundCornerView gameIcon;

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

  /**
   * A Barrier is a ConstraintLayout helper that positions other views from the edge of the views
   * it references; it draws nothing itself.
   */
  @NonNull
  public final Barrier unitWordEnd;

  @NonNull
  public final LinearLayout unitsCircles;

  @NonNull
  public final LinearLayout unitsCirclesCrossed;

  /**
   * Declared as a plain View, so any view class found under R.id.unitsCrossLine is accepted
   * without a type failure.
   */
  @NonNull
  public final View unitsCrossLine;

  /**
   * Space is an invisible view that only takes up room in the layout.
   */
  @NonNull
  public final Space unitsMargin;

  @NonNull
  public final BrinetiaTextView unitsWord;

  @NonNull
  public final BrinetiaTextView unitsWordCrossed;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor itself only stores the references.
   */
  private ItemSearchGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomBoosted, @NonNull ComponentComingSoonStampBinding comingSoonStamp,
      @NonNull ImageView gameArrow, @NonNull ComponentBoostStampBinding gameBoostStamp,
      @NonNull ShrinkableConstraintLayout gameCard, @NonNull BrinetiaTextView gameCategory,
      @NonNull RoundCornerView gameIcon, @NonNull BrinetiaTextView gameInstalled,
      @NonNull ImageView gameInstalledIcon, @NonNull ImageView gameStar,
      @NonNull BrinetiaTextView gameTitle, @NonNull BrinetiaTextView rewardRateTitle,
      @NonNull ConstraintLayout stampHolder, @NonNull Barrier unitWordEnd,
      @NonNull LinearLayout unitsCircles, @NonNull LinearLayout unitsCirclesCrossed,
      @NonNull View unitsCrossLine, @NonNull Space unitsMargin, @NonNull BrinetiaTextView unitsWord,
      @NonNull BrinetiaTextView unitsWordCrossed) {
    this.rootView = rootView;
    this.bottomBoosted = bottomBoosted;
    this.comingSoonStamp = comingSoonStamp;
    this.gameArrow = gameArrow;
    this.gameBoostStamp = gameBoostStamp;
    this.gameCard = gameCard;
    this.gameCategory = gameCategory;
    this.gameIcon = gameIcon;
    this.gameInstalled = gameInstalled;
    this.gameInstalledIcon = gameInstalledIcon;
    this.gameStar = gameStar;
    this.gameTitle = gameTitle;
    this.rewardRateTitle = rewardRateTitle;
    this.stampHolder = stampHolder;
    this.unitWordEnd = unitWordEnd;
    this.unitsCircles = unitsCircles;
    this.unitsCirclesCrossed = unitsCirclesCrossed;
    this.unitsCrossLine = unitsCrossLine;
    this.unitsMargin = unitsMargin;
    this.unitsWord = unitsWord;
    this.unitsWordCrossed = unitsWordCrossed;
  }

  /**
   * Returns the view that bind received, typed as ConstraintLayout, so callers can add it to a
   * parent without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build LayoutParams for the root, so the root element's
   * layout attributes are not applied until the caller attaches the view.
   */
  @NonNull
  public static ItemSearchGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the inflater returns the layout root, not the
    // parent, which is what bind needs; a non-null parent still supplies the root's LayoutParams,
    // and attaching is done afterward by hand.
    View root = inflater.inflate(R.layout.item_search_game, parent, false);
    // With attachToParent true and a null parent, parent.addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchGameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below; id is
    // assigned before each lookup, so after a break it still holds the ID that was not found.
    missingId: {
      id = R.id.bottomBoosted;
      // findChildViewById searches rootView's descendants for the ID and returns null when it is
      // absent; the result is cast to the declared type, so a view of another class under this ID
      // throws ClassCastException instead of breaking out.
      ImageView bottomBoosted = ViewBindings.findChildViewById(rootView, id);
      if (bottomBoosted == null) {
        break missingId;
      }

      id = R.id.comingSoonStamp;
      View comingSoonStamp = ViewBindings.findChildViewById(rootView, id);
      if (comingSoonStamp == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception from
      // ComponentComingSoonStampBinding.bind surfaces before later IDs are checked.
      ComponentComingSoonStampBinding binding_comingSoonStamp = ComponentComingSoonStampBinding.bind(comingSoonStamp);

      // Lookups run in a fixed order, so when several IDs are missing the error names the first in
      // this sequence; if both gameArrow and gameStar are absent, the message names gameArrow.
      id = R.id.gameArrow;
      ImageView gameArrow = ViewBindings.findChildViewById(rootView, id);
      if (gameArrow == null) {
        break missingId;
      }

      id = R.id.gameBoostStamp;
      View gameBoostStamp = ViewBindings.findChildViewById(rootView, id);
      if (gameBoostStamp == null) {
        break missingId;
      }
      ComponentBoostStampBinding binding_gameBoostStamp = ComponentBoostStampBinding.bind(gameBoostStamp);

      id = R.id.gameCard;
      ShrinkableConstraintLayout gameCard = ViewBindings.findChildViewById(rootView, id);
      if (gameCard == null) {
        break missingId;
      }

      id = R.id.gameCategory;
      BrinetiaTextView gameCategory = ViewBindings.findChildViewById(rootView, id);
      if (gameCategory == null) {
        break missingId;
      }

      id = R.id.gameIcon;
      RoundCornerView gameIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameIcon == null) {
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

      id = R.id.unitWordEnd;
      Barrier unitWordEnd = ViewBindings.findChildViewById(rootView, id);
      if (unitWordEnd == null) {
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

      id = R.id.unitsMargin;
      Space unitsMargin = ViewBindings.findChildViewById(rootView, id);
      if (unitsMargin == null) {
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

      // Reached only when all twenty lookups returned non-null views.
      return new ItemSearchGameBinding((ConstraintLayout) rootView, bottomBoosted,
          binding_comingSoonStamp, gameArrow, binding_gameBoostStamp, gameCard, gameCategory,
          gameIcon, gameInstalled, gameInstalledIcon, gameStar, gameTitle, rewardRateTitle,
          stampHolder, unitWordEnd, unitsCircles, unitsCirclesCrossed, unitsCrossLine, unitsMargin,
          unitsWord, unitsWordCrossed);
    }
    // getResourceName turns the integer ID into its package:type/entry name so the message is
    // readable; this local String shares the label's name, which Java allows because labels and
    // variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers never receive a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
