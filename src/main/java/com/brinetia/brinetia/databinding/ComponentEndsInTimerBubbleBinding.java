/*
 * Binds the ends-in timer bubble layout, exposing an icon, bold text and the bubble container over
 * a ConstraintLayout root. Either inflate overload builds the tree and hands it to bind. bind
 * finds the icon, then the text, and only then takes the container from the root itself. As a
 * result, itemEndsInTimerBubble and getRoot() refer to one object, so changes made through either
 * affect the same view.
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

public final class ComponentEndsInTimerBubbleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView boostIcon;

  @NonNull
  public final BrinetiaBoldTextView endsIn;

  @NonNull
  public final ConstraintLayout itemEndsInTimerBubble;

  private ComponentEndsInTimerBubbleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView boostIcon, @NonNull BrinetiaBoldTextView endsIn,
      @NonNull ConstraintLayout itemEndsInTimerBubble) {
    this.rootView = rootView;
    this.boostIcon = boostIcon;
    this.endsIn = endsIn;
    this.itemEndsInTimerBubble = itemEndsInTimerBubble;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentEndsInTimerBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container. The caller sets those when adding the
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentEndsInTimerBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attachment depends on attachToParent below.
    View root = inflater.inflate(R.layout.component_ends_in_timer_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentEndsInTimerBubbleBinding bind(@NonNull View rootView) {
    // When a required child view is missing, id holds the ID that was not found.
    int id;
    missingId: {
      // boost_icon is checked before ends_in. For example, a layout lacking both reports
      // boost_icon in the exception message.
      id = R.id.boost_icon;
      ImageView boostIcon = ViewBindings.findChildViewById(rootView, id);
      if (boostIcon == null) {
        break missingId;
      }

      id = R.id.ends_in;
      BrinetiaBoldTextView endsIn = ViewBindings.findChildViewById(rootView, id);
      if (endsIn == null) {
        break missingId;
      }

      // The container is taken from the root and not looked up as a child. A root of another type
      // throws ClassCastException here, after both children were found.
      ConstraintLayout itemEndsInTimerBubble = (ConstraintLayout) rootView;

      return new ComponentEndsInTimerBubbleBinding((ConstraintLayout) rootView, boostIcon, endsIn,
          itemEndsInTimerBubble);
    }
    // Reached only by a break, so id is always the first child id that resolved to null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
