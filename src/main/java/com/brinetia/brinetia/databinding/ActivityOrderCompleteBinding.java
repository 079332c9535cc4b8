/*
 * Binds the activity_order_complete layout, whose views sit under a TouchCaptureConstraintLayout
 * root, to typed references. These cover a title, subtitle, images, a scroll view, a button, a
 * close control and two included body sections. Calls flow from inflate to bind to the private
 * constructor, and bind checks each required descendant in a fixed order. bind wraps the two body
 * includes in ItemOrderCompleteBinding objects, and any absent view aborts with a
 * NullPointerException naming its resource.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.controller.button.PressableButton;
import com.brinetia.brinetia.component.image.imageView.RoundCornerShrinkable;
import com.brinetia.brinetia.component.layout.constraintLayout.TouchCaptureConstraintLayout;

public final class ActivityOrderCompleteBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns, typed as the touch-capturing constraint layout.
   */
  @NonNull
  private final TouchCaptureConstraintLayout rootView;

  @NonNull
  public final BrinetiaTextView closeX;

  @NonNull
  public final ImageView orderCompleteBackgroundImage;

  /**
   * orderCompleteBody1 and orderCompleteBody2 share one binding type, but each is built from its
   * own include root. Their nested views are therefore looked up separately rather than through
   * one shared search.
   */
  @NonNull
  public final ItemOrderCompleteBinding orderCompleteBody1;

  @NonNull
  public final ItemOrderCompleteBinding orderCompleteBody2;

  @NonNull
  public final PressableButton orderCompleteButton;

  @NonNull
  public final ImageView orderCompleteImage;

  @NonNull
  public final RoundCornerShrinkable orderCompleteImageCard;

  @NonNull
  public final ScrollView orderCompleteScroll;

  @NonNull
  public final BrinetiaTextView orderCompleteSubtitle;

  @NonNull
  public final BrinetiaTextView orderCompleteTitle;

  /**
   * Private, so instances come only from bind after every view and nested binding has been
   * obtained.
   */
  private ActivityOrderCompleteBinding(@NonNull TouchCaptureConstraintLayout rootView,
      @NonNull BrinetiaTextView closeX, @NonNull ImageView orderCompleteBackgroundImage,
      @NonNull ItemOrderCompleteBinding orderCompleteBody1,
      @NonNull ItemOrderCompleteBinding orderCompleteBody2,
      @NonNull PressableButton orderCompleteButton, @NonNull ImageView orderCompleteImage,
      @NonNull RoundCornerShrinkable orderCompleteImageCard,
      @NonNull ScrollView orderCompleteScroll, @NonNull BrinetiaTextView orderCompleteSubtitle,
      @NonNull BrinetiaTextView orderCompleteTitle) {
    this.rootView = rootView;
    this.closeX = closeX;
    this.orderCompleteBackgroundImage = orderCompleteBackgroundImage;
    this.orderCompleteBody1 = orderCompleteBody1;
    this.orderCompleteBody2 = orderCompleteBody2;
    this.orderCompleteButton = orderCompleteButton;
    this.orderCompleteImage = orderCompleteImage;
    this.orderCompleteImageCard = orderCompleteImageCard;
    this.orderCompleteScroll = orderCompleteScroll;
    this.orderCompleteSubtitle = orderCompleteSubtitle;
    this.orderCompleteTitle = orderCompleteTitle;
  }

  @Override
  @NonNull
  public TouchCaptureConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here returns the layout root itself. attachToParent true then relies on parent
    // being non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_order_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderCompleteBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.closeX;
      BrinetiaTextView closeX = ViewBindings.findChildViewById(rootView, id);
      if (closeX == null) {
        break missingId;
      }

      id = R.id.orderCompleteBackgroundImage;
      ImageView orderCompleteBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (orderCompleteBackgroundImage == null) {
        break missingId;
      }

      id = R.id.orderCompleteBody1;
      // Each body include is first checked as a plain View under its own id. Only then is it
      // passed to ItemOrderCompleteBinding.bind, so an absent include is reported under
      // orderCompleteBody1 or orderCompleteBody2.
      View orderCompleteBody1 = ViewBindings.findChildViewById(rootView, id);
      if (orderCompleteBody1 == null) {
        break missingId;
      }
      ItemOrderCompleteBinding binding_orderCompleteBody1 = ItemOrderCompleteBinding.bind(orderCompleteBody1);

      id = R.id.orderCompleteBody2;
      View orderCompleteBody2 = ViewBindings.findChildViewById(rootView, id);
      if (orderCompleteBody2 == null) {
        break missingId;
      }
      ItemOrderCompleteBinding binding_orderCompleteBody2 = ItemOrderCompleteBinding.bind(orderCompleteBody2);

      id = R.id.orderCompleteButton;
      PressableButton orderCompleteButton = ViewBindings.findChildViewById(rootView, id);
      if (orderCompleteButton == null) {
        break missingId;
      }

      id = R.id.orderCompleteImage;
      ImageView orderCompleteImage = ViewBindings.findChildViewById(rootView, id);
      if (orderCompleteImage == null) {
        break missingId;
      }

      id = R.id.orderCompleteImageCard;
      // The image card is looked up by its own id as a separate required view; having the image
      // inside it does not satisfy this check.
      RoundCornerShrinkable orderCompleteImageCard = ViewBindings.findChildViewById(rootView, id);
      if (orderCompleteImageCard == null) {
        break missingId;
      }

      // Unlike the other ids in this layout, this one is snake_case. The field is still
      // camel-cased as orderCompleteScroll, so the R.id constant and the field name differ in
      // form.
      id = R.id.order_complete_scroll;
      ScrollView orderCompleteScroll = ViewBindings.findChildViewById(rootView, id);
      if (orderCompleteScroll == null) {
        break missingId;
      }

      id = R.id.orderCompleteSubtitle;
      BrinetiaTextView orderCompleteSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (orderCompleteSubtitle == null) {
        break missingId;
      }

      id = R.id.orderCompleteTitle;
      BrinetiaTextView orderCompleteTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderCompleteTitle == null) {
        break missingId;
      }

      // The root must be a TouchCaptureConstraintLayout, or this cast throws ClassCastException
      // after all ten lookups have passed.
      return new ActivityOrderCompleteBinding((TouchCaptureConstraintLayout) rootView, closeX,
          orderCompleteBackgroundImage, binding_orderCompleteBody1, binding_orderCompleteBody2,
          orderCompleteButton, orderCompleteImage, orderCompleteImageCard, orderCompleteScroll,
          orderCompleteSubtitle, orderCompleteTitle);
    }
    // Reached only through a break with id still set to the failing lookup. For example, if only
    // orderCompleteTitle is absent, it is reported only after closeX through orderCompleteSubtitle
    // have all been found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
