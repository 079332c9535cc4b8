/*
 * Binds R.layout.my_mixlist, a layout with a ConstraintLayout root, to five required views: a
 * boost layout, an image and three bold text views. inflate creates the layout, optionally
 * attaches it and then calls bind. bind resolves each id in order and builds the binding only if
 * all five exist; otherwise it throws with the name of the first one missing.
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
import com.brinetia.brinetia.R;

public final class MyMixlistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout boostLayout;

  @NonNull
  public final BrinetiaBoldTextView boosted;

  @NonNull
  public final BrinetiaBoldTextView endsIn;

  @NonNull
  public final ImageView lightningBoost;

  @NonNull
  public final BrinetiaBoldTextView moreGamesText;

  /**
   * Private, so every instance comes from bind with all five views found.
   */
  private MyMixlistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout boostLayout, @NonNull BrinetiaBoldTextView boosted,
      @NonNull BrinetiaBoldTextView endsIn, @NonNull ImageView lightningBoost,
      @NonNull BrinetiaBoldTextView moreGamesText) {
    this.rootView = rootView;
    this.boostLayout = boostLayout;
    this.boosted = boosted;
    this.endsIn = endsIn;
    this.lightningBoost = lightningBoost;
    this.moreGamesText = moreGamesText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyMixlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyMixlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams here; attaching needs a non-null parent and happens
    // through addView.
    View root = inflater.inflate(R.layout.my_mixlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyMixlistBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out to the throw, and id still names the view that was not found.
    missingId: {
      id = R.id.boost_layout;
      ConstraintLayout boostLayout = ViewBindings.findChildViewById(rootView, id);
      if (boostLayout == null) {
        break missingId;
      }

      id = R.id.boosted;
      BrinetiaBoldTextView boosted = ViewBindings.findChildViewById(rootView, id);
      if (boosted == null) {
        break missingId;
      }

      id = R.id.ends_in;
      BrinetiaBoldTextView endsIn = ViewBindings.findChildViewById(rootView, id);
      if (endsIn == null) {
        break missingId;
      }

      id = R.id.lightning_boost;
      ImageView lightningBoost = ViewBindings.findChildViewById(rootView, id);
      if (lightningBoost == null) {
        break missingId;
      }

      id = R.id.more_games_text;
      BrinetiaBoldTextView moreGamesText = ViewBindings.findChildViewById(rootView, id);
      if (moreGamesText == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a ConstraintLayout.
      return new MyMixlistBinding((ConstraintLayout) rootView, boostLayout, boosted, endsIn,
          lightningBoost, moreGamesText);
    }
    // If, say, ends_in is missing, the message reads Missing required view with ID: followed by a
    // name of the form package:id/ends_in.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
