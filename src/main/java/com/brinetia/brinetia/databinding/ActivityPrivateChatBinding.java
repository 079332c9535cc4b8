/*
 * View binding for the private chat screen. It inflates the activity_private_chat layout and holds
 * typed references to fifteen of its views plus the root. Both inflate overloads end in bind,
 * which looks up each view by ID in a fixed order. bind either builds the binding from all fifteen
 * views or throws at the first one that is missing. The root must be a
 * TouchCaptureConstraintLayout, because bind casts it without a check.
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
import com.brinetia.brinetia.component.controller.button.PressableButton;
import com.brinetia.brinetia.component.layout.constraintLayout.TouchCaptureConstraintLayout;
import com.brinetia.brinetia.component.scroll.recyclerView.PaginatedRecycler;
import com.brinetia.brinetia.view.views.chat.PrivateChatEditText;
import com.brinetia.brinetia.view.views.game.NoDefaultSpinner;

public final class ActivityPrivateChatBinding implements ViewBinding {
  /**
   * Returned by getRoot with the root's own class, so callers need no cast.
   */
  @NonNull
  private final TouchCaptureConstraintLayout rootView;

  /**
   * Each public view field is final and set once in the constructor; after a successful bind none
   * is null.
   */
  @NonNull
  public final PressableButton acceptButton;

  @NonNull
  public final ConstraintLayout buttonsHolder;

  @NonNull
  public final PressableButton declineButton;

  @NonNull
  public final BrinetiaBoldTextView dev;

  @NonNull
  public final View dots;

  @NonNull
  public final PrivateChatEditText messageText;

  @NonNull
  public final BrinetiaBoldTextView name;

  @NonNull
  public final ImageView noChatImage;

  @NonNull
  public final BrinetiaTextView noChatText;

  @NonNull
  public final BrinetiaTextView privacyChatMessage;

  @NonNull
  public final View privacyChatMessageDivider;

  @NonNull
  public final PaginatedRecycler scrollView;

  @NonNull
  public final NoDefaultSpinner spinner;

  @NonNull
  public final ConstraintLayout unavailableForPrivacy;

  @NonNull
  public final BrinetiaTextView xButton;

  /**
   * Instances come only from bind, which supplies every argument. The argument order must match
   * the call at the end of bind, because several parameters share a type and a swap would still
   * compile.
   */
  private ActivityPrivateChatBinding(@NonNull TouchCaptureConstraintLayout rootView,
      @NonNull PressableButton acceptButton, @NonNull ConstraintLayout buttonsHolder,
      @NonNull PressableButton declineButton, @NonNull BrinetiaBoldTextView dev, @NonNull View dots,
      @NonNull PrivateChatEditText messageText, @NonNull BrinetiaBoldTextView name,
      @NonNull ImageView noChatImage, @NonNull BrinetiaTextView noChatText,
      @NonNull BrinetiaTextView privacyChatMessage, @NonNull View privacyChatMessageDivider,
      @NonNull PaginatedRecycler scrollView, @NonNull NoDefaultSpinner spinner,
      @NonNull ConstraintLayout unavailableForPrivacy, @NonNull BrinetiaTextView xButton) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.buttonsHolder = buttonsHolder;
    this.declineButton = declineButton;
    this.dev = dev;
    this.dots = dots;
    this.messageText = messageText;
    this.name = name;
    this.noChatImage = noChatImage;
    this.noChatText = noChatText;
    this.privacyChatMessage = privacyChatMessage;
    this.privacyChatMessageDivider = privacyChatMessageDivider;
    this.scrollView = scrollView;
    this.spinner = spinner;
    this.unavailableForPrivacy = unavailableForPrivacy;
    this.xButton = xButton;
  }

  @Override
  @NonNull
  public TouchCaptureConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivateChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivateChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false keeps the root
    // detached; attaching happens separately below. With attachToParent true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_private_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind performs the view lookups for both inflate overloads.
    return bind(root);
  }

  @NonNull
  public static ActivityPrivateChatBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up, so after a break it names the view that
    // was not found.
    int id;
    // Each break leaves this labeled block and falls through to the throw below. The return inside
    // the block runs only when all fifteen lookups succeed.
    missingId: {
      id = R.id.accept_button;
      // findChildViewById searches under rootView and returns null when no view has the ID. The
      // assignment casts the result to the declared type, so a view of another class fails here
      // with ClassCastException.
      PressableButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.buttons_holder;
      ConstraintLayout buttonsHolder = ViewBindings.findChildViewById(rootView, id);
      if (buttonsHolder == null) {
        break missingId;
      }

      id = R.id.decline_button;
      PressableButton declineButton = ViewBindings.findChildViewById(rootView, id);
      if (declineButton == null) {
        break missingId;
      }

      id = R.id.dev;
      BrinetiaBoldTextView dev = ViewBindings.findChildViewById(rootView, id);
      if (dev == null) {
        break missingId;
      }

      id = R.id.dots;
      View dots = ViewBindings.findChildViewById(rootView, id);
      if (dots == null) {
        break missingId;
      }

      id = R.id.message_text;
      PrivateChatEditText messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.name;
      BrinetiaBoldTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.no_chat_image;
      ImageView noChatImage = ViewBindings.findChildViewById(rootView, id);
      if (noChatImage == null) {
        break missingId;
      }

      id = R.id.no_chat_text;
      BrinetiaTextView noChatText = ViewBindings.findChildViewById(rootView, id);
      if (noChatText == null) {
        break missingId;
      }

      id = R.id.privacy_chat_message;
      BrinetiaTextView privacyChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (privacyChatMessage == null) {
        break missingId;
      }

      id = R.id.privacy_chat_message_divider;
      View privacyChatMessageDivider = ViewBindings.findChildViewById(rootView, id);
      if (privacyChatMessageDivider == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      PaginatedRecycler scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.spinner;
      NoDefaultSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.unavailable_for_privacy;
      ConstraintLayout unavailableForPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (unavailableForPrivacy == null) {
        break missingId;
      }

      id = R.id.x_button;
      BrinetiaTextView xButton = ViewBindings.findChildViewById(rootView, id);
      if (xButton == null) {
        break missingId;
      }

      // The cast of rootView is checked only at run time and throws ClassCastException if the
      // layout root has a different class.
      return new ActivityPrivateChatBinding((TouchCaptureConstraintLayout) rootView, acceptButton,
          buttonsHolder, declineButton, dev, dots, messageText, name, noChatImage, noChatText,
          privacyChatMessage, privacyChatMessageDivider, scrollView, spinner, unavailableForPrivacy,
          xButton);
    }
    // Turns the numeric ID of the first missing view into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in an exception, so bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
