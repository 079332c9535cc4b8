/*
 * Binds the item_reaction layout's root and its five required children to typed fields. Inflating
 * goes through the three-argument inflate, which hands the new root to bind. bind fetches each
 * child by id in a fixed order and either builds the binding or throws, naming the first child it
 * could not find. The click target is a ShrinkableConstraintLayout, and the emoji and count texts
 * sit alongside a nested ConstraintLayout holder.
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
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout;

public final class ItemReactionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addReaction;

  @NonNull
  public final ShrinkableConstraintLayout reactionButton;

  @NonNull
  public final BrinetiaTextView reactionCount;

  @NonNull
  public final BrinetiaTextView reactionEmoji;

  /**
   * A nested ConstraintLayout found by id, a different view from the root even though both have
   * the same type.
   */
  @NonNull
  public final ConstraintLayout reactionTextHolder;

  private ItemReactionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addReaction,
      @NonNull ShrinkableConstraintLayout reactionButton,
      @NonNull BrinetiaTextView reactionCount, @NonNull BrinetiaTextView reactionEmoji,
      @NonNull ConstraintLayout reactionTextHolder) {
    this.rootView = rootView;
    this.addReaction = addReaction;
    this.reactionButton = reactionButton;
    this.reactionCount = reactionCount;
    this.reactionEmoji = reactionEmoji;
    this.reactionTextHolder = reactionTextHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size the root for that container without attaching it,
    // so that addView runs only when requested. attachToParent set to true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_reaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReactionBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the exception below names the id that failed.
    int id;
    // A null from any lookup jumps past the constructor; if add_reaction is missing, the remaining
    // ids are never checked.
    missingId: {
      id = R.id.add_reaction;
      ImageView addReaction = ViewBindings.findChildViewById(rootView, id);
      if (addReaction == null) {
        break missingId;
      }

      id = R.id.reaction_button;
      ShrinkableConstraintLayout reactionButton = ViewBindings.findChildViewById(rootView, id);
      if (reactionButton == null) {
        break missingId;
      }

      id = R.id.reaction_count;
      BrinetiaTextView reactionCount = ViewBindings.findChildViewById(rootView, id);
      if (reactionCount == null) {
        break missingId;
      }

      id = R.id.reaction_emoji;
      BrinetiaTextView reactionEmoji = ViewBindings.findChildViewById(rootView, id);
      if (reactionEmoji == null) {
        break missingId;
      }

      id = R.id.reaction_text_holder;
      ConstraintLayout reactionTextHolder = ViewBindings.findChildViewById(rootView, id);
      if (reactionTextHolder == null) {
        break missingId;
      }

      // Casting the root assumes item_reaction's top-level element is a ConstraintLayout;
      // otherwise this throws ClassCastException.
      return new ItemReactionBinding((ConstraintLayout) rootView, addReaction, reactionButton,
          reactionCount, reactionEmoji, reactionTextHolder);
    }
    // Only reached by a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
