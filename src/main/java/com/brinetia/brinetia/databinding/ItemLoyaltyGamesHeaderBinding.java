/*
 * Binds the item_loyalty_games_header layout, which holds header text, divider lines, a show-all
 * label and two embedded game cards. The inflate overloads create the tree and pass its root to
 * bind. bind looks up each plain child by id in a fixed order. For the two card views it first
 * finds the container, then calls ItemLoyaltyGamesEntryBinding.bind on it, so the card's children
 * are resolved inside that container. All references are set once; the root doubles as the
 * background field.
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

public final class ItemLoyaltyGamesHeaderBinding implements ViewBinding {
  /**
   * The root given to bind, shared with the background field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final BrinetiaBoldTextView loyaltyGamesAlsoAvailableTitle;

  @NonNull
  public final BrinetiaTextView loyaltyGamesDesc;

  @NonNull
  public final View loyaltyGamesDescLine;

  @NonNull
  public final BrinetiaTextView loyaltyGamesImage;

  @NonNull
  public final ImageView loyaltyGamesMask;

  @NonNull
  public final BrinetiaTextView loyaltyGamesShowAll;

  @NonNull
  public final BrinetiaBoldTextView loyaltyGamesTitle;

  @NonNull
  public final View loyaltyGamesTitleLine;

  @NonNull
  public final ConstraintLayout loyaltyGamesYourGames;

  @NonNull
  public final View loyaltyGamesYourGamesLine;

  @NonNull
  public final BrinetiaBoldTextView loyaltyGamesYourGamesTitle;

  /**
   * A nested binding whose getRoot is the view found under your_game_1; its fields come from
   * lookups inside that view only.
   */
  @NonNull
  public final ItemLoyaltyGamesEntryBinding yourGame1;

  @NonNull
  public final ItemLoyaltyGamesEntryBinding yourGame2;

  /**
   * Private; bind calls it only after every lookup, including both nested card bindings, has
   * succeeded.
   */
  private ItemLoyaltyGamesHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout background,
      @NonNull BrinetiaBoldTextView loyaltyGamesAlsoAvailableTitle,
      @NonNull BrinetiaTextView loyaltyGamesDesc, @NonNull View loyaltyGamesDescLine,
      @NonNull BrinetiaTextView loyaltyGamesImage, @NonNull ImageView loyaltyGamesMask,
      @NonNull BrinetiaTextView loyaltyGamesShowAll,
      @NonNull BrinetiaBoldTextView loyaltyGamesTitle, @NonNull View loyaltyGamesTitleLine,
      @NonNull ConstraintLayout loyaltyGamesYourGames, @NonNull View loyaltyGamesYourGamesLine,
      @NonNull BrinetiaBoldTextView loyaltyGamesYourGamesTitle,
      @NonNull ItemLoyaltyGamesEntryBinding yourGame1,
      @NonNull ItemLoyaltyGamesEntryBinding yourGame2) {
    this.rootView = rootView;
    this.background = background;
    this.loyaltyGamesAlsoAvailableTitle = loyaltyGamesAlsoAvailableTitle;
    this.loyaltyGamesDesc = loyaltyGamesDesc;
    this.loyaltyGamesDescLine = loyaltyGamesDescLine;
    this.loyaltyGamesImage = loyaltyGamesImage;
    this.loyaltyGamesMask = loyaltyGamesMask;
    this.loyaltyGamesShowAll = loyaltyGamesShowAll;
    this.loyaltyGamesTitle = loyaltyGamesTitle;
    this.loyaltyGamesTitleLine = loyaltyGamesTitleLine;
    this.loyaltyGamesYourGames = loyaltyGamesYourGames;
    this.loyaltyGamesYourGamesLine = loyaltyGamesYourGamesLine;
    this.loyaltyGamesYourGamesTitle = loyaltyGamesYourGamesTitle;
    this.yourGame1 = yourGame1;
    this.yourGame2 = yourGame2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoyaltyGamesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout parameters; the caller must add the root to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoyaltyGamesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done below so bind still
    // receives the header's own root.
    View root = inflater.inflate(R.layout.item_loyalty_games_header, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoyaltyGamesHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      // Throws ClassCastException if rootView is not a ConstraintLayout; the root needs no lookup
      // since it is the background itself.
      ConstraintLayout background = (ConstraintLayout) rootView;
      id = R.id.loyalty_games_also_available_title;
      // The declared type decides the cast, so a view of an unrelated class under this id throws
      // ClassCastException instead of reaching the null check.
      BrinetiaBoldTextView loyaltyGamesAlsoAvailableTitle = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyGamesAlsoAvailableTitle == null) {
        break missingId;
      }

      id = R.id.loyalty_games_desc;
      BrinetiaTextView loyaltyGamesDesc = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyGamesDesc == null) {
        break missingId;
      }

      id = R.id.loyalty_games_desc_line;
      View loyaltyGamesDescLine = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyGamesDescLine == null) {
        break missingId;
      }

      // loyalty_games_image is bound as a BrinetiaTextView, so the layout element with this id has
      // to be that type for the assignment to succeed.
      id = R.id.loyalty_games_image;
      BrinetiaTextView loyaltyGamesImage = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyGamesImage == null) {
        break missingId;
      }

      id = R.id.loyalty_games_mask;
      ImageView loyaltyGamesMask = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyGamesMask == null) {
        break missingId;
      }

      id = R.id.loyalty_games_show_all;
      BrinetiaTextView loyaltyGamesShowAll = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyGamesShowAll == null) {
        break missingId;
      }

      id = R.id.loyalty_games_title;
      BrinetiaBoldTextView loyaltyGamesTitle = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyGamesTitle == null) {
        break missingId;
      }

      id = R.id.loyalty_games_title_line;
      View loyaltyGamesTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyGamesTitleLine == null) {
        break missingId;
      }

      id = R.id.loyalty_games_your_games;
      ConstraintLayout loyaltyGamesYourGames = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyGamesYourGames == null) {
        break missingId;
      }

      id = R.id.loyalty_games_your_games_line;
      View loyaltyGamesYourGamesLine = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyGamesYourGamesLine == null) {
        break missingId;
      }

      id = R.id.loyalty_games_your_games_title;
      BrinetiaBoldTextView loyaltyGamesYourGamesTitle = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyGamesYourGamesTitle == null) {
        break missingId;
      }

      id = R.id.your_game_1;
      // Found as a plain View because only its children are typed; the nested bind below checks
      // that it is a ConstraintLayout.
      View yourGame1 = ViewBindings.findChildViewById(rootView, id);
      if (yourGame1 == null) {
        break missingId;
      }
      // Failures inside the card do not use this block's break: a missing child such as
      // loyalty_game_title in the first card makes the nested bind throw with that inner id, and
      // your_game_2 is never looked up.
      ItemLoyaltyGamesEntryBinding binding_yourGame1 = ItemLoyaltyGamesEntryBinding.bind(yourGame1);

      id = R.id.your_game_2;
      View yourGame2 = ViewBindings.findChildViewById(rootView, id);
      if (yourGame2 == null) {
        break missingId;
      }
      // Because each nested bind searches only within its own container, both cards can reuse the
      // same child ids without their lookups colliding.
      ItemLoyaltyGamesEntryBinding binding_yourGame2 = ItemLoyaltyGamesEntryBinding.bind(yourGame2);

      return new ItemLoyaltyGamesHeaderBinding((ConstraintLayout) rootView, background,
          loyaltyGamesAlsoAvailableTitle, loyaltyGamesDesc, loyaltyGamesDescLine, loyaltyGamesImage,
          loyaltyGamesMask, loyaltyGamesShowAll, loyaltyGamesTitle, loyaltyGamesTitleLine,
          loyaltyGamesYourGames, loyaltyGamesYourGamesLine, loyaltyGamesYourGamesTitle,
          binding_yourGame1, binding_yourGame2);
    }
    // Only lookups made directly in this method reach here; id is the first missing one, such as
    // loyalty_games_mask when every earlier view exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
