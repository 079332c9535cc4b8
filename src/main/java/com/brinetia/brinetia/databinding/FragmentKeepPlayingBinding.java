/*
 * Binds the fragment_keep_playing layout, a LinearLayout root holding a RecyclerView and three
 * bold text views. inflate creates the tree and passes the root to bind. bind looks up the four
 * children in order and builds the binding only when every lookup succeeds.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.brinetia.R;

public final class FragmentKeepPlayingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView horizontalScroll;

  @NonNull
  public final BrinetiaBoldTextView keepPlayingText;

  @NonNull
  public final BrinetiaBoldTextView madeForText;

  @NonNull
  public final BrinetiaBoldTextView newPlaylistText;

  /**
   * Reached only through bind, so none of the four children can be null here.
   */
  private FragmentKeepPlayingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView horizontalScroll, @NonNull BrinetiaBoldTextView keepPlayingText,
      @NonNull BrinetiaBoldTextView madeForText, @NonNull BrinetiaBoldTextView newPlaylistText) {
    this.rootView = rootView;
    this.horizontalScroll = horizontalScroll;
    this.keepPlayingText = keepPlayingText;
    this.madeForText = madeForText;
    this.newPlaylistText = newPlaylistText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKeepPlayingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKeepPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the inflater returns the layout's root, not the parent. Attachment, if
    // requested, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_keep_playing, parent, false);
    if (attachToParent) {
      // Dereferences the parent, so attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKeepPlayingBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      // If horizontal_scroll is present but keep_playing_text is not, id is left as
      // R.id.keep_playing_text and only that name appears in the error.
      id = R.id.horizontal_scroll;
      RecyclerView horizontalScroll = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScroll == null) {
        break missingId;
      }

      id = R.id.keep_playing_text;
      BrinetiaBoldTextView keepPlayingText = ViewBindings.findChildViewById(rootView, id);
      if (keepPlayingText == null) {
        break missingId;
      }

      id = R.id.made_for_text;
      BrinetiaBoldTextView madeForText = ViewBindings.findChildViewById(rootView, id);
      if (madeForText == null) {
        break missingId;
      }

      id = R.id.new_playlist_text;
      BrinetiaBoldTextView newPlaylistText = ViewBindings.findChildViewById(rootView, id);
      if (newPlaylistText == null) {
        break missingId;
      }

      // Reached only after all four lookups. Throws ClassCastException if the layout root is not a
      // LinearLayout.
      return new FragmentKeepPlayingBinding((LinearLayout) rootView, horizontalScroll,
          keepPlayingText, madeForText, newPlaylistText);
    }
    // Builds the "package:id/entry" name of the first missing view for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
