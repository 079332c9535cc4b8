/*
 * Wraps the item_reward_collection layout, exposing its title, list, explanation row, spacer and
 * info icon as typed fields. inflate creates the view tree and passes it to bind. bind looks up
 * all six children by id in the order written and builds the instance only when every one is
 * found; otherwise it throws with the resource name of the first gap. No nested bindings are
 * involved here, and the fields are fixed after construction.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;

public final class ItemRewardCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dialogButtonAndExplanation;

  @NonNull
  public final BrinetiaTextView dialogButtonAndExplanationText;

  /**
   * Only the view reference; any adapter or layout manager has to be set on it by the caller.
   */
  @NonNull
  public final RecyclerView rewardCollectionRecycler;

  @NonNull
  public final BrinetiaBoldTextView rewardCollectionTitle;

  /**
   * Held as a field even though a Space draws nothing, because bind still requires it and fails if
   * the id is absent.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final ImageView unitGemLedgerInfo;

  /**
   * Only bind calls this, so none of the arguments can be null.
   */
  private ItemRewardCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogButtonAndExplanation,
      @NonNull BrinetiaTextView dialogButtonAndExplanationText,
      @NonNull RecyclerView rewardCollectionRecycler,
      @NonNull BrinetiaBoldTextView rewardCollectionTitle, @NonNull Space space,
      @NonNull ImageView unitGemLedgerInfo) {
    this.rootView = rootView;
    this.dialogButtonAndExplanation = dialogButtonAndExplanation;
    this.dialogButtonAndExplanationText = dialogButtonAndExplanationText;
    this.rewardCollectionRecycler = rewardCollectionRecycler;
    this.rewardCollectionTitle = rewardCollectionTitle;
    this.space = space;
    this.unitGemLedgerInfo = unitGemLedgerInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params, the same as passing a null
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root. With true, inflate would return
    // parent instead, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.item_reward_collection, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardCollectionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Every failed check jumps past the return to the code after this block, with id still holding
    // the value that failed.
    missingId: {
      id = R.id.dialog_button_and_explanation;
      ConstraintLayout dialogButtonAndExplanation = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonAndExplanation == null) {
        break missingId;
      }

      id = R.id.dialog_button_and_explanation_text;
      BrinetiaTextView dialogButtonAndExplanationText = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonAndExplanationText == null) {
        break missingId;
      }

      id = R.id.reward_collection_recycler;
      RecyclerView rewardCollectionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rewardCollectionRecycler == null) {
        break missingId;
      }

      id = R.id.reward_collection_title;
      BrinetiaBoldTextView rewardCollectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (rewardCollectionTitle == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.unit_gem_ledger_info;
      ImageView unitGemLedgerInfo = ViewBindings.findChildViewById(rootView, id);
      if (unitGemLedgerInfo == null) {
        break missingId;
      }

      // All six lookups passed, and the constructor receives them in field order.
      return new ItemRewardCollectionBinding((ConstraintLayout) rootView,
          dialogButtonAndExplanation, dialogButtonAndExplanationText, rewardCollectionRecycler,
          rewardCollectionTitle, space, unitGemLedgerInfo);
    }
    // Converts the id to its full resource name, so a missing spacer reports the name of
    // R.id.space rather than a bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
