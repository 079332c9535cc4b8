/*
 * Binds the elevated drag bar layout in the same way as the plain drag bar. The caller's parent
 * receives the inflated content and becomes the binding's root. bind requires a drag_bar
 * ConstraintLayout under that root. Both drag bar bindings use the drag_bar id, so code that only
 * touches dragBar works the same with either binding.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.brinetia.R;

public final class ComponentDragBarElevatedBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout dragBar;

  private ComponentDragBarElevatedBinding(@NonNull View rootView,
      @NonNull ConstraintLayout dragBar) {
    this.rootView = rootView;
    this.dragBar = dragBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentDragBarElevatedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused up front, because there is no detached variant: the content has
    // nowhere to go without a container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The content is attached during inflation, so calling this twice on one parent adds two
    // copies.
    inflater.inflate(R.layout.component_drag_bar_elevated, parent);
    // The binding wraps parent, not the inflated content, so getRoot() is the caller's own
    // ViewGroup.
    return bind(parent);
  }

  @NonNull
  public static ComponentDragBarElevatedBinding bind(@NonNull View rootView) {
    // When a required child view is missing, id holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.drag_bar;
      ConstraintLayout dragBar = ViewBindings.findChildViewById(rootView, id);
      if (dragBar == null) {
        break missingId;
      }

      return new ComponentDragBarElevatedBinding(rootView, dragBar);
    }
    // Only one id is checked, so any failure message names drag_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
