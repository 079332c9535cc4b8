/*
 * Holds typed references to the views of the chat feed layout, so callers reach them without
 * repeated lookups. Both inflate overloads end in bind, and a caller can also pass an already
 * inflated root straight to bind. bind looks up each required child by id and wraps the included
 * add-message button in its own binding. It throws as soon as one id is absent, so every child
 * field of a built instance is non-null. The root also serves as swipeContainer; both refer to the
 * same ChatFeedView.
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

import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.image.imageView.LoaderView;
import com.brinetia.brinetia.component.scroll.recyclerView.SmoothPaginatedRecycler;
import com.brinetia.brinetia.view.views.chat.ChatFeedView;

public final class FragmentChatFeedBinding implements ViewBinding {
  @NonNull
  private final ChatFeedView rootView;

  @NonNull
  public final SmoothPaginatedRecycler chatScroll;

  @NonNull
  public final ImageView emptyChatImage;

  @NonNull
  public final BrinetiaTextView emptyChatText;

  @NonNull
  public final ConstraintLayout emptyHolder;

  @NonNull
  public final AddMessageButtonBinding friendButton;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final ChatFeedView swipeContainer;

  /**
   * Private, so within this class instances come only from bind, which has already checked every
   * argument.
   */
  private FragmentChatFeedBinding(@NonNull ChatFeedView rootView,
      @NonNull SmoothPaginatedRecycler chatScroll, @NonNull ImageView emptyChatImage,
      @NonNull BrinetiaTextView emptyChatText, @NonNull ConstraintLayout emptyHolder,
      @NonNull AddMessageButtonBinding friendButton, @NonNull LoaderView loader,
      @NonNull ChatFeedView swipeContainer) {
    this.rootView = rootView;
    this.chatScroll = chatScroll;
    this.emptyChatImage = emptyChatImage;
    this.emptyChatText = emptyChatText;
    this.emptyHolder = emptyHolder;
    this.friendButton = friendButton;
    this.loader = loader;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public ChatFeedView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent still supplies layout params, then adds the
    // view by hand; parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_chat_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatFeedBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and breaks out of
    // this block, id still names the missing view; e.g. if chat_scroll is found but
    // empty_chat_image is not, the exception names empty_chat_image.
    missingId: {
      id = R.id.chat_scroll;
      SmoothPaginatedRecycler chatScroll = ViewBindings.findChildViewById(rootView, id);
      if (chatScroll == null) {
        break missingId;
      }

      id = R.id.empty_chat_image;
      ImageView emptyChatImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyChatImage == null) {
        break missingId;
      }

      id = R.id.empty_chat_text;
      BrinetiaTextView emptyChatText = ViewBindings.findChildViewById(rootView, id);
      if (emptyChatText == null) {
        break missingId;
      }

      id = R.id.empty_holder;
      ConstraintLayout emptyHolder = ViewBindings.findChildViewById(rootView, id);
      if (emptyHolder == null) {
        break missingId;
      }

      id = R.id.friend_button;
      // The included button layout is found as a plain View and then handed to its own binding's
      // bind.
      View friendButton = ViewBindings.findChildViewById(rootView, id);
      if (friendButton == null) {
        break missingId;
      }
      AddMessageButtonBinding binding_friendButton = AddMessageButtonBinding.bind(friendButton);

      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // swipeContainer is the root itself; the cast throws ClassCastException if the layout's root
      // is not a ChatFeedView.
      ChatFeedView swipeContainer = (ChatFeedView) rootView;

      return new FragmentChatFeedBinding((ChatFeedView) rootView, chatScroll, emptyChatImage,
          emptyChatText, emptyHolder, binding_friendButton, loader, swipeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
