/*
 * Binds the item_achievement layout, which has one EndowedProgressBar, four text views, three
 * images and a plain View. Instances come only from bind, which must find all nine children
 * beneath the root before it calls the private constructor. The inflate overloads create the view
 * tree from the layout resource and then call bind, so callers always get either a fully populated
 * object or an exception.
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

public final class ItemAchievementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView completeTick;

  @NonNull
  public final BrinetiaTextView description;

  /**
   * Typed as plain View, so the lookup accepts any view class that carries this ID.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final EndowedProgressBar progress;

  @NonNull
  public final BrinetiaTextView progressLabelEnd;

  @NonNull
  public final BrinetiaTextView progressLabelStart;

  @NonNull
  public final BrinetiaTextView reward;

  @NonNull
  public final ImageView rewardIcon;

  private ItemAchievementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView completeTick, @NonNull BrinetiaTextView description,
      @NonNull View divider, @NonNull ImageView icon, @NonNull EndowedProgressBar progress,
      @NonNull BrinetiaTextView progressLabelEnd, @NonNull BrinetiaTextView progressLabelStart,
      @NonNull BrinetiaTextView reward, @NonNull ImageView rewardIcon) {
    this.rootView = rootView;
    this.completeTick = completeTick;
    this.description = description;
    this.divider = divider;
    this.icon = icon;
    this.progress = progress;
    this.progressLabelEnd = progressLabelEnd;
    this.progressLabelStart = progressLabelStart;
    this.reward = reward;
    this.rewardIcon = rewardIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAchievementBinding bind(@NonNull View rootView) {
    // Remembers which ID is being looked up. A null result breaks out of the labeled block, and
    // the code after it reports this ID. If several children are missing, only the first in lookup
    // order appears in the message.
    int id;
    missingId: {
      id = R.id.complete_tick;
      ImageView completeTick = ViewBindings.findChildViewById(rootView, id);
      if (completeTick == null) {
        break missingId;
      }

      id = R.id.description;
      BrinetiaTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.progress;
      EndowedProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_label_end;
      BrinetiaTextView progressLabelEnd = ViewBindings.findChildViewById(rootView, id);
      if (progressLabelEnd == null) {
        break missingId;
      }

      id = R.id.progress_label_start;
      BrinetiaTextView progressLabelStart = ViewBindings.findChildViewById(rootView, id);
      if (progressLabelStart == null) {
        break missingId;
      }

      id = R.id.reward;
      BrinetiaTextView reward = ViewBindings.findChildViewById(rootView, id);
      if (reward == null) {
        break missingId;
      }

      id = R.id.reward_icon;
      ImageView rewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (rewardIcon == null) {
        break missingId;
      }

      // The root is cast only here, after all nine lookups have passed. A root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new ItemAchievementBinding((ConstraintLayout) rootView, completeTick, description,
          divider, icon, progress, progressLabelEnd, progressLabelStart, reward, rewardIcon);
    }
    // Turns the failing int ID into its package:id/name form; for example, a missing reward_icon
    // gives a message ending in ":id/reward_icon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no container-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, and a non-null parent only shapes the layout params.
    // Attaching is done by addView below, which throws NullPointerException if attachToParent is
    // true but parent is null.
    View root = inflater.inflate(R.layout.item_achievement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
