/*
 * Binds the item_badges_title layout's title text view and line2 view to typed fields under a
 * ConstraintLayout root. inflate delegates to bind, which finds both children by id in that order.
 * bind throws, naming the first one absent, so a returned binding has neither field null.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;

public final class ItemBadgesTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrinetiaTextView badgesTitle;

  @NonNull
  public final View line2;

  private ItemBadgesTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrinetiaTextView badgesTitle, @NonNull View line2) {
    this.rootView = rootView;
    this.badgesTitle = badgesTitle;
    this.line2 = line2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBadgesTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached, and the caller adds getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBadgesTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; parent only shapes its layout params, and the addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_badges_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBadgesTitleBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Every miss jumps to the throw with id holding the missing view's id. If both children are
    // absent, only badges_title is reported, since the search stops at the first miss.
    missingId: {
      id = R.id.badges_title;
      BrinetiaTextView badgesTitle = ViewBindings.findChildViewById(rootView, id);
      if (badgesTitle == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemBadgesTitleBinding((ConstraintLayout) rootView, badgesTitle, line2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
