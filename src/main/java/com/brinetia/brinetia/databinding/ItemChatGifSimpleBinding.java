/*
 * Binds the views of the simple GIF chat item layout, where the root doubles as the background and
 * only the GIF view and the reaction container are looked up. inflate builds the tree and hands it
 * to bind, which returns a binding only when both children are present and otherwise throws with
 * the missing view's resource name.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.layout.constraintLayout.InterceptConstraintLayout;
import com.brinetia.brinetia.view.views.chat.BrinetiaGifView;

public final class ItemChatGifSimpleBinding implements ViewBinding {
  @NonNull
  private final InterceptConstraintLayout rootView;

  @NonNull
  public final InterceptConstraintLayout background;

  @NonNull
  public final BrinetiaGifView gif;

  @NonNull
  public final FlexboxLayout reactionsFlex;

  private ItemChatGifSimpleBinding(@NonNull InterceptConstraintLayout rootView,
      @NonNull InterceptConstraintLayout background, @NonNull BrinetiaGifView gif,
      @NonNull FlexboxLayout reactionsFlex) {
    this.rootView = rootView;
    this.background = background;
    this.gif = gif;
    this.reactionsFlex = reactionsFlex;
  }

  @Override
  @NonNull
  public InterceptConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatGifSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatGifSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens in the next step, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_gif_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatGifSimpleBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first child view that is not found.
    int id;
    // The root cast comes first, so a root of the wrong type fails with ClassCastException before
    // any child is searched; after that, gif is checked before reactions_flex.
    missingId: {
      InterceptConstraintLayout background = (InterceptConstraintLayout) rootView;

      id = R.id.gif;
      BrinetiaGifView gif = ViewBindings.findChildViewById(rootView, id);
      if (gif == null) {
        break missingId;
      }

      id = R.id.reactions_flex;
      FlexboxLayout reactionsFlex = ViewBindings.findChildViewById(rootView, id);
      if (reactionsFlex == null) {
        break missingId;
      }

      return new ItemChatGifSimpleBinding((InterceptConstraintLayout) rootView, background, gif,
          reactionsFlex);
    }
    // Reached only through a break, when id holds the ID of the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
