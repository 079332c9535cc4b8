/*
 * Gives typed access to the time_notification layout: a RelativeLayout root, a logo image, a
 * background layout, left and right linear layouts and a shade image. inflate builds the tree and
 * hands it to bind, which looks up each child by ID and throws at the first one missing. The root
 * is exposed twice, as getRoot and as the notiRoot field, both pointing at the same object.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.brinetia.R;

public final class TimeNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final RelativeLayout notiBack;

  @NonNull
  public final LinearLayout notiLeft;

  @NonNull
  public final LinearLayout notiRight;

  /**
   * Set from the root itself rather than from an ID lookup, so it is always the same
   * RelativeLayout that getRoot returns.
   */
  @NonNull
  public final RelativeLayout notiRoot;

  @NonNull
  public final ImageView notiShade;

  private TimeNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView logo, @NonNull RelativeLayout notiBack,
      @NonNull LinearLayout notiLeft, @NonNull LinearLayout notiRight,
      @NonNull RelativeLayout notiRoot, @NonNull ImageView notiShade) {
    this.rootView = rootView;
    this.logo = logo;
    this.notiBack = notiBack;
    this.notiLeft = notiLeft;
    this.notiRight = notiRight;
    this.notiRoot = notiRoot;
    this.notiShade = notiShade;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added to the parent when asked; a null parent with
    // attachToParent true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.time_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeNotificationBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup records its ID and breaks out of this block; only when all five lookups
    // succeed does the code reach the return.
    missingId: {
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, R.id.logo);
      if (logo == null) {
        id = R.id.logo;
        break missingId;
      }
      // Assigning the result casts it, so a view of the wrong type under one of these IDs throws a
      // ClassCastException instead of being reported as missing.
      RelativeLayout notiBack = ViewBindings.findChildViewById(rootView, R.id.notiBack);
      if (notiBack == null) {
        id = R.id.notiBack;
        break missingId;
      }
      LinearLayout notiLeft = ViewBindings.findChildViewById(rootView, R.id.notiLeft);
      if (notiLeft == null) {
        id = R.id.notiLeft;
        break missingId;
      }
      LinearLayout notiRight = ViewBindings.findChildViewById(rootView, R.id.notiRight);
      if (notiRight == null) {
        id = R.id.notiRight;
        break missingId;
      }
      // No lookup is needed for notiRoot because it is the root; a root that is not a
      // RelativeLayout throws a ClassCastException here.
      RelativeLayout notiRoot = (RelativeLayout) rootView;
      // notiShade is checked last, so its absence is reported only when logo, notiBack, notiLeft
      // and notiRight were all found.
      ImageView notiShade = ViewBindings.findChildViewById(rootView, R.id.notiShade);
      if (notiShade == null) {
        id = R.id.notiShade;
        break missingId;
      }
      return new TimeNotificationBinding((RelativeLayout) rootView, logo, notiBack, notiLeft,
          notiRight, notiRoot, notiShade);
    }
    // The missing ID is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
