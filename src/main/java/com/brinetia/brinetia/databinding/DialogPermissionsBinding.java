/*
 * Binds the views of the dialog_permissions layout to typed final fields so callers can reach them
 * without their own lookups. A caller either calls inflate, which builds the tree from
 * R.layout.dialog_permissions and hands it to bind, or calls bind on a tree it already has. bind
 * looks up eighteen child views by ID in a fixed order and builds an instance only once all are
 * found, so every public field of a returned binding is non-null. The fields point at the same
 * view objects that live in the tree, and the instance holds no other state.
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

public final class DialogPermissionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final BrinetiaTextView learnMore;

  @NonNull
  public final BrinetiaBoldTextView negative;

  /**
   * The permission1 fields and the permission2 fields form two matching sets of six, with the same
   * view types in the same order.
   */
  @NonNull
  public final ConstraintLayout permission1;

  @NonNull
  public final BrinetiaTextView permission1Message;

  @NonNull
  public final BrinetiaBoldTextView permission1NumberAnchor;

  @NonNull
  public final ImageView permission1Switch;

  @NonNull
  public final BrinetiaBoldTextView permission1Title;

  @NonNull
  public final ImageView permission1TitleAnchor;

  @NonNull
  public final ConstraintLayout permission2;

  @NonNull
  public final BrinetiaTextView permission2Message;

  @NonNull
  public final BrinetiaBoldTextView permission2NumberAnchor;

  @NonNull
  public final ImageView permission2Switch;

  @NonNull
  public final BrinetiaBoldTextView permission2Title;

  @NonNull
  public final ImageView permission2TitleAnchor;

  @NonNull
  public final BrinetiaBoldTextView positive;

  @NonNull
  public final BrinetiaBoldTextView title;

  @NonNull
  public final View titleLine;

  /**
   * Private so that bind is the only way to build a binding, which keeps the rule that each view
   * was checked for null first.
   */
  private DialogPermissionsBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerLine,
      @NonNull BrinetiaTextView learnMore, @NonNull BrinetiaBoldTextView negative,
      @NonNull ConstraintLayout permission1, @NonNull BrinetiaTextView permission1Message,
      @NonNull BrinetiaBoldTextView permission1NumberAnchor, @NonNull ImageView permission1Switch,
      @NonNull BrinetiaBoldTextView permission1Title, @NonNull ImageView permission1TitleAnchor,
      @NonNull ConstraintLayout permission2, @NonNull BrinetiaTextView permission2Message,
      @NonNull BrinetiaBoldTextView permission2NumberAnchor, @NonNull ImageView permission2Switch,
      @NonNull BrinetiaBoldTextView permission2Title, @NonNull ImageView permission2TitleAnchor,
      @NonNull BrinetiaBoldTextView positive, @NonNull BrinetiaBoldTextView title,
      @NonNull View titleLine) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.learnMore = learnMore;
    this.negative = negative;
    this.permission1 = permission1;
    this.permission1Message = permission1Message;
    this.permission1NumberAnchor = permission1NumberAnchor;
    this.permission1Switch = permission1Switch;
    this.permission1Title = permission1Title;
    this.permission1TitleAnchor = permission1TitleAnchor;
    this.permission2 = permission2;
    this.permission2Message = permission2Message;
    this.permission2NumberAnchor = permission2NumberAnchor;
    this.permission2Switch = permission2Switch;
    this.permission2Title = permission2Title;
    this.permission2TitleAnchor = permission2TitleAnchor;
    this.positive = positive;
    this.title = title;
    this.titleLine = titleLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params for the root; attaching
    // is always done by hand below. When attachToParent is true, parent must not be null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so the lookups see the same tree either way.
    return bind(root);
  }

  @NonNull
  public static DialogPermissionsBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the ID of the missing view.
    int id;
    missingId: {
      id = R.id.divider_line;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when no view has the ID.
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.learn_more;
      // If divider_line is found but learn_more is not, id already holds R.id.learn_more when the
      // break runs, so the message names learn_more.
      BrinetiaTextView learnMore = ViewBindings.findChildViewById(rootView, id);
      if (learnMore == null) {
        break missingId;
      }

      id = R.id.negative;
      BrinetiaBoldTextView negative = ViewBindings.findChildViewById(rootView, id);
      if (negative == null) {
        break missingId;
      }

      id = R.id.permission_1;
      ConstraintLayout permission1 = ViewBindings.findChildViewById(rootView, id);
      if (permission1 == null) {
        break missingId;
      }

      id = R.id.permission_1_message;
      BrinetiaTextView permission1Message = ViewBindings.findChildViewById(rootView, id);
      if (permission1Message == null) {
        break missingId;
      }

      id = R.id.permission_1_number_anchor;
      BrinetiaBoldTextView permission1NumberAnchor = ViewBindings.findChildViewById(rootView, id);
      if (permission1NumberAnchor == null) {
        break missingId;
      }

      id = R.id.permission_1_switch;
      ImageView permission1Switch = ViewBindings.findChildViewById(rootView, id);
      if (permission1Switch == null) {
        break missingId;
      }

      id = R.id.permission_1_title;
      BrinetiaBoldTextView permission1Title = ViewBindings.findChildViewById(rootView, id);
      if (permission1Title == null) {
        break missingId;
      }

      id = R.id.permission_1_title_anchor;
      ImageView permission1TitleAnchor = ViewBindings.findChildViewById(rootView, id);
      if (permission1TitleAnchor == null) {
        break missingId;
      }

      id = R.id.permission_2;
      ConstraintLayout permission2 = ViewBindings.findChildViewById(rootView, id);
      if (permission2 == null) {
        break missingId;
      }

      id = R.id.permission_2_message;
      BrinetiaTextView permission2Message = ViewBindings.findChildViewById(rootView, id);
      if (permission2Message == null) {
        break missingId;
      }

      id = R.id.permission_2_number_anchor;
      BrinetiaBoldTextView permission2NumberAnchor = ViewBindings.findChildViewById(rootView, id);
      if (permission2NumberAnchor == null) {
        break missingId;
      }

      id = R.id.permission_2_switch;
      ImageView permission2Switch = ViewBindings.findChildViewById(rootView, id);
      if (permission2Switch == null) {
        break missingId;
      }

      id = R.id.permission_2_title;
      BrinetiaBoldTextView permission2Title = ViewBindings.findChildViewById(rootView, id);
      if (permission2Title == null) {
        break missingId;
      }

      id = R.id.permission_2_title_anchor;
      ImageView permission2TitleAnchor = ViewBindings.findChildViewById(rootView, id);
      if (permission2TitleAnchor == null) {
        break missingId;
      }

      id = R.id.positive;
      BrinetiaBoldTextView positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      id = R.id.title;
      BrinetiaBoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_line;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned a view; the cast assumes the layout's top
      // view is a ConstraintLayout.
      return new DialogPermissionsBinding((ConstraintLayout) rootView, dividerLine, learnMore,
          negative, permission1, permission1Message, permission1NumberAnchor, permission1Switch,
          permission1Title, permission1TitleAnchor, permission2, permission2Message,
          permission2NumberAnchor, permission2Switch, permission2Title, permission2TitleAnchor,
          positive, title, titleLine);
    }
    // Turns the numeric ID into its resource name, in the form package:id/name, so the message
    // ends in id/title_line if that was the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
