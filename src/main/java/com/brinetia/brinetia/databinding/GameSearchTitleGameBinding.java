/*
 * Gives typed access to the game_search_title_game layout. bind looks up the single game_title
 * text view and, if it is present, wraps it together with the root cast to ConstraintLayout; both
 * inflate overloads end in bind.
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

public final class GameSearchTitleGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrinetiaTextView gameTitle;

  private GameSearchTitleGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrinetiaTextView gameTitle) {
    this.rootView = rootView;
    this.gameTitle = gameTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameSearchTitleGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameSearchTitleGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; addView attaches afterwards and needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.game_search_title_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameSearchTitleGameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // With a single lookup, id can only be game_title when the break is taken, so the error always
    // names that id.
    missingId: {
      id = R.id.game_title;
      BrinetiaTextView gameTitle = ViewBindings.findChildViewById(rootView, id);
      if (gameTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new GameSearchTitleGameBinding((ConstraintLayout) rootView, gameTitle);
    }
    // Builds the exception message from the resource name of game_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
