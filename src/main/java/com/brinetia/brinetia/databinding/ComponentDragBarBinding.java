/*
 * Binds the drag bar content into a parent that the caller supplies, with no standalone inflate.
 * inflate adds the layout's views directly to parent, then binds parent itself, so getRoot()
 * returns the caller's container and not a view from this layout. bind then only needs to find the
 * drag_bar child.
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

public final class ComponentDragBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout dragBar;

  private ComponentDragBarBinding(@NonNull View rootView, @NonNull ConstraintLayout dragBar) {
    this.rootView = rootView;
    this.dragBar = dragBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentDragBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required, because the inflated views go straight into it. A null parent is
    // rejected with a NullPointerException naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent. The view it returns is ignored, because lookups
    // run against parent.
    inflater.inflate(R.layout.component_drag_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static ComponentDragBarBinding bind(@NonNull View rootView) {
    // When a required child view is missing, id holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.drag_bar;
      // The search runs under whatever view bind receives. When called from inflate, this is the
      // caller's container, so a second drag_bar already in that container could be found first.
      ConstraintLayout dragBar = ViewBindings.findChildViewById(rootView, id);
      if (dragBar == null) {
        break missingId;
      }

      // rootView is stored as a plain View, not cast, so bind accepts any container type.
      return new ComponentDragBarBinding(rootView, dragBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
