/*
 * Gives typed access to the game_search_title_user layout. It holds the root ConstraintLayout and
 * the one user_title text view that bind finds under it, and both inflate overloads go through
 * bind.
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

public final class GameSearchTitleUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrinetiaTextView userTitle;

  private GameSearchTitleUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrinetiaTextView userTitle) {
    this.rootView = rootView;
    this.userTitle = userTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameSearchTitleUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameSearchTitleUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is told not to attach, so the view is added to its parent only once, by
    // addView; parent must exist when attachToParent is true.
    View root = inflater.inflate(R.layout.game_search_title_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameSearchTitleUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Only user_title is looked up, so a failure here always reports user_title.
    missingId: {
      id = R.id.user_title;
      BrinetiaTextView userTitle = ViewBindings.findChildViewById(rootView, id);
      if (userTitle == null) {
        break missingId;
      }

      // Reached only after user_title is found; the cast throws ClassCastException for a root that
      // is not a ConstraintLayout.
      return new GameSearchTitleUserBinding((ConstraintLayout) rootView, userTitle);
    }
    // Builds the message from the resource name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
