/*
 * Gives typed access to the views of the item_conversation_new layout: an avatar, a name and a
 * message, a status circle and a status word, a line, and a shrinkable container. Both inflate
 * overloads end in bind, which looks up each required child by id under the root. bind either
 * returns an instance whose seven fields are all set, or throws and names the first id it could
 * not find. getRoot hands back the top-level ConstraintLayout so a caller can place the item.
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
import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout;

public final class ItemConversationNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final View line;

  @NonNull
  public final BrinetiaTextView message;

  @NonNull
  public final BrinetiaBoldTextView name;

  @NonNull
  public final ShrinkableConstraintLayout shrinkable;

  @NonNull
  public final ImageView statusCircle;

  @NonNull
  public final BrinetiaTextView statusWord;

  /**
   * The constructor is private, so bind is the only way to get an instance, and the non-null
   * promise on every public field rests on the checks in bind.
   */
  private ItemConversationNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull View line, @NonNull BrinetiaTextView message,
      @NonNull BrinetiaBoldTextView name, @NonNull ShrinkableConstraintLayout shrinkable,
      @NonNull ImageView statusCircle, @NonNull BrinetiaTextView statusWord) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.line = line;
    this.message = message;
    this.name = name;
    this.shrinkable = shrinkable;
    this.statusCircle = statusCircle;
    this.statusWord = statusWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout parameters from, so the root's
    // width and height attributes are not applied until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters match its type, while attaching is left to
    // the next step; attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_conversation_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    // Lookups run in field order and stop at the first miss, so if both line and message are
    // absent the exception names line only.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.message;
      BrinetiaTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.name;
      BrinetiaBoldTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.shrinkable;
      ShrinkableConstraintLayout shrinkable = ViewBindings.findChildViewById(rootView, id);
      if (shrinkable == null) {
        break missingId;
      }

      id = R.id.status_circle;
      ImageView statusCircle = ViewBindings.findChildViewById(rootView, id);
      if (statusCircle == null) {
        break missingId;
      }

      id = R.id.status_word;
      BrinetiaTextView statusWord = ViewBindings.findChildViewById(rootView, id);
      if (statusWord == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException here, after all lookups have passed.
      return new ItemConversationNewBinding((ConstraintLayout) rootView, avatar, line, message,
          name, shrinkable, statusCircle, statusWord);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
