/*
 * Binds the item_achievement_header layout's seven child views to typed fields under a
 * ConstraintLayout root, so callers need no id lookups of their own. Either inflate overload
 * inflates the layout and hands its root to bind. bind finds each child by id in a fixed order and
 * builds the instance through the private constructor. bind can also be called directly on a view
 * already inflated from this layout. No instance is created unless every child is found, so a
 * returned binding never holds a null field.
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

public final class ItemAchievementHeaderBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which is typed as ConstraintLayout to match the cast
   * in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView achievementIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final ConstraintLayout learnMoreContainer;

  @NonNull
  public final BrinetiaTextView learnMoreText;

  @NonNull
  public final BrinetiaTextView progress;

  @NonNull
  public final BrinetiaTextView title;

  private ItemAchievementHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView achievementIcon, @NonNull View divider, @NonNull ImageView infoIcon,
      @NonNull ConstraintLayout learnMoreContainer, @NonNull BrinetiaTextView learnMoreText,
      @NonNull BrinetiaTextView progress, @NonNull BrinetiaTextView title) {
    this.rootView = rootView;
    this.achievementIcon = achievementIcon;
    this.divider = divider;
    this.infoIcon = infoIcon;
    this.learnMoreContainer = learnMoreContainer;
    this.learnMoreText = learnMoreText;
    this.progress = progress;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAchievementHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root stays detached, and the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAchievementHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, so it never attaches the root; parent only supplies the
    // root's layout params. Attaching is done by the addView below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_achievement_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAchievementHeaderBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // id is set before each lookup, and any miss breaks out of this labeled block to the throw, so
    // the message names the first missing view. For example, if divider is absent, achievementIcon
    // has been found, id holds R.id.divider, and the later lookups never run.
    missingId: {
      id = R.id.achievement_icon;
      ImageView achievementIcon = ViewBindings.findChildViewById(rootView, id);
      if (achievementIcon == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.learn_more_container;
      ConstraintLayout learnMoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreContainer == null) {
        break missingId;
      }

      id = R.id.learn_more_text;
      BrinetiaTextView learnMoreText = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreText == null) {
        break missingId;
      }

      id = R.id.progress;
      BrinetiaTextView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title;
      BrinetiaTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemAchievementHeaderBinding((ConstraintLayout) rootView, achievementIcon, divider,
          infoIcon, learnMoreContainer, learnMoreText, progress, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
