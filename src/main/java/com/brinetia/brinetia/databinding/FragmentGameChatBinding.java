/*
 * Gives typed access to the game chat layout: a RelativeLayout root holding the message input, an
 * empty-state image and text, and the chat list. inflate builds the tree and hands it to bind.
 * bind casts the root first, then looks up the four children in turn and throws
 * NullPointerException naming the first absent id, so every field of a built binding is set.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.view.views.chat.GameChatEditText;
import com.brinetia.brinetia.view.views.chat.GameChatRecycler;

public final class FragmentGameChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; getRoot returns it as well.
   */
  @NonNull
  public final RelativeLayout fragmentGameChat;

  @NonNull
  public final GameChatEditText messageText;

  @NonNull
  public final ImageView noChatImage;

  @NonNull
  public final BrinetiaTextView noChatText;

  @NonNull
  public final GameChatRecycler scrollView;

  private FragmentGameChatBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fragmentGameChat, @NonNull GameChatEditText messageText,
      @NonNull ImageView noChatImage, @NonNull BrinetiaTextView noChatText,
      @NonNull GameChatRecycler scrollView) {
    this.rootView = rootView;
    this.fragmentGameChat = fragmentGameChat;
    this.messageText = messageText;
    this.noChatImage = noChatImage;
    this.noChatText = noChatText;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only supplies layout params, then attaches by hand when
    // asked; a null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_game_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before any id is checked.
      RelativeLayout fragmentGameChat = (RelativeLayout) rootView;

      id = R.id.message_text;
      GameChatEditText messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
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

      id = R.id.scroll_view;
      GameChatRecycler scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new FragmentGameChatBinding((RelativeLayout) rootView, fragmentGameChat, messageText,
          noChatImage, noChatText, scrollView);
    }
    // id holds the last id assigned, which is the one whose lookup returned null; e.g. if
    // message_text and no_chat_image are found but no_chat_text is not, the message names
    // no_chat_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
