/*
 * Binds a layout whose only view is a BrinetiaTextView root, with no child lookups at all.
 * comingSoonStamp and getRoot() return the same object, since bind casts the root and stores it
 * under both.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;

public final class ComponentComingSoonStampBinding implements ViewBinding {
  @NonNull
  private final BrinetiaTextView rootView;

  @NonNull
  public final BrinetiaTextView comingSoonStamp;

  private ComponentComingSoonStampBinding(@NonNull BrinetiaTextView rootView,
      @NonNull BrinetiaTextView comingSoonStamp) {
    this.rootView = rootView;
    this.comingSoonStamp = comingSoonStamp;
  }

  @Override
  @NonNull
  public BrinetiaTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentComingSoonStampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentComingSoonStampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView so that bind always receives the inflated text
    // view, not the parent.
    View root = inflater.inflate(R.layout.component_coming_soon_stamp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentComingSoonStampBinding bind(@NonNull View rootView) {
    // This check guards the casts below; a null root would otherwise pass through and surface only
    // later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a BrinetiaTextView throws ClassCastException here.
    BrinetiaTextView comingSoonStamp = (BrinetiaTextView) rootView;

    return new ComponentComingSoonStampBinding((BrinetiaTextView) rootView, comingSoonStamp);
  }
}
