/*
 * Gives typed access to the emoji layout, whose ScrollView root holds a FlexboxLayout. The inflate
 * overloads build the view tree and pass it to bind, which looks up emoji_flex. If that view is
 * absent, bind throws NullPointerException naming the id, so a returned binding always holds both
 * views.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.brinetia.brinetia.R;

public final class FragmentEmojiBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FlexboxLayout emojiFlex;

  private FragmentEmojiBinding(@NonNull ScrollView rootView, @NonNull FlexboxLayout emojiFlex) {
    this.rootView = rootView;
    this.emojiFlex = emojiFlex;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and the view is attached afterwards, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmojiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emoji_flex;
      FlexboxLayout emojiFlex = ViewBindings.findChildViewById(rootView, id);
      if (emojiFlex == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a ScrollView.
      return new FragmentEmojiBinding((ScrollView) rootView, emojiFlex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
