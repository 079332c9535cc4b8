/*
 * Wraps the bottom_sheet_chat_options layout, whose root is an InterceptConstraintLayout, and
 * exposes twelve child views plus that root as typed final fields. The inflate overloads build the
 * view tree and pass its root to bind, and bind can also be called on a view inflated elsewhere
 * from the same layout. bind resolves the children in a fixed order and throws on the first one
 * that is missing, so a returned binding has every field set. The public parent field and the
 * private rootView hold the same object.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.layout.constraintLayout.InterceptConstraintLayout;
import com.brinetia.brinetia.view.views.chat.BrinetiaGifView;

public final class BottomSheetChatOptionsBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot with its InterceptConstraintLayout type, so callers need no
   * cast.
   */
  @NonNull
  private final InterceptConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView avatarOutline;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final RecyclerView chatOptions;

  @NonNull
  public final View divider;

  @NonNull
  public final View extraDragArea;

  @NonNull
  public final BrinetiaGifView gif;

  @NonNull
  public final BrinetiaTextView message;

  @NonNull
  public final BrinetiaTextView name;

  @NonNull
  public final ImageView onlineDot;

  /**
   * Holds the same reference as rootView, but as a public field. bind fills it by casting the root
   * rather than by an id lookup, so it never reaches the missing-view error.
   */
  @NonNull
  public final InterceptConstraintLayout parent;

  @NonNull
  public final Space space;

  @NonNull
  public final BrinetiaTextView time;

  /**
   * Arguments are assigned by position, and several share a type (three ImageView, three
   * BrinetiaTextView, two View). Reordering them here or at the call in bind would still compile
   * but would bind the wrong views.
   */
  private BottomSheetChatOptionsBinding(@NonNull InterceptConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull ImageView avatarOutline, @NonNull Barrier barrier,
      @NonNull RecyclerView chatOptions, @NonNull View divider, @NonNull View extraDragArea,
      @NonNull BrinetiaGifView gif, @NonNull BrinetiaTextView message, @NonNull BrinetiaTextView name,
      @NonNull ImageView onlineDot, @NonNull InterceptConstraintLayout parent,
      @NonNull Space space, @NonNull BrinetiaTextView time) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarOutline = avatarOutline;
    this.barrier = barrier;
    this.chatOptions = chatOptions;
    this.divider = divider;
    this.extraDragArea = extraDragArea;
    this.gif = gif;
    this.message = message;
    this.name = name;
    this.onlineDot = onlineDot;
    this.parent = parent;
    this.space = space;
    this.time = time;
  }

  @Override
  @NonNull
  public InterceptConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetChatOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetChatOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false, and the add is done manually afterwards.
    // A true flag with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_chat_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetChatOptionsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_outline;
      ImageView avatarOutline = ViewBindings.findChildViewById(rootView, id);
      if (avatarOutline == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.chat_options;
      RecyclerView chatOptions = ViewBindings.findChildViewById(rootView, id);
      if (chatOptions == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.extra_drag_area;
      View extraDragArea = ViewBindings.findChildViewById(rootView, id);
      if (extraDragArea == null) {
        break missingId;
      }

      id = R.id.gif;
      BrinetiaGifView gif = ViewBindings.findChildViewById(rootView, id);
      if (gif == null) {
        break missingId;
      }

      id = R.id.message;
      BrinetiaTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.name;
      BrinetiaTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.online_dot;
      ImageView onlineDot = ViewBindings.findChildViewById(rootView, id);
      if (onlineDot == null) {
        break missingId;
      }

      // This cast sits between the online_dot and space lookups, so a root of the wrong type
      // throws a ClassCastException before the space and time views are checked.
      InterceptConstraintLayout parent = (InterceptConstraintLayout) rootView;

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.time;
      BrinetiaTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root is cast a second time here, so rootView and parent end up as the same reference.
      return new BottomSheetChatOptionsBinding((InterceptConstraintLayout) rootView, avatar,
          avatarOutline, barrier, chatOptions, divider, extraDragArea, gif, message, name,
          onlineDot, parent, space, time);
    }
    // id holds the first lookup that failed, so only that one view is named even when several are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
