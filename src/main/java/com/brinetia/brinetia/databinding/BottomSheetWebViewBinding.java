/*
 * Binds the web view bottom sheet: a title holder with a title and an x-button label, a divider, a
 * loader and an ObservableWebView, all under an InterceptConstraintLayout root that is also
 * exposed as webViewSheet. inflate builds bottom_sheet_web_view and passes the root to bind. bind
 * checks six children in a fixed order and throws, naming the first id that is missing.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.image.imageView.LoaderView;
import com.brinetia.brinetia.component.layout.constraintLayout.InterceptConstraintLayout;
import com.brinetia.brinetia.component.scroll.webView.ObservableWebView;

public final class BottomSheetWebViewBinding implements ViewBinding {
  @NonNull
  private final InterceptConstraintLayout rootView;

  /**
   * Same object as rootView, taken by casting the root rather than by a child lookup.
   */
  @NonNull
  public final InterceptConstraintLayout webViewSheet;

  @NonNull
  public final View webViewSheetDivider;

  @NonNull
  public final LoaderView webViewSheetLoader;

  @NonNull
  public final BrinetiaBoldTextView webViewSheetTitle;

  @NonNull
  public final ConstraintLayout webViewSheetTitleHolder;

  @NonNull
  public final ObservableWebView webViewSheetWebView;

  @NonNull
  public final BrinetiaBoldTextView webViewSheetXButton;

  private BottomSheetWebViewBinding(@NonNull InterceptConstraintLayout rootView,
      @NonNull InterceptConstraintLayout webViewSheet, @NonNull View webViewSheetDivider,
      @NonNull LoaderView webViewSheetLoader, @NonNull BrinetiaBoldTextView webViewSheetTitle,
      @NonNull ConstraintLayout webViewSheetTitleHolder,
      @NonNull ObservableWebView webViewSheetWebView,
      @NonNull BrinetiaBoldTextView webViewSheetXButton) {
    this.rootView = rootView;
    this.webViewSheet = webViewSheet;
    this.webViewSheetDivider = webViewSheetDivider;
    this.webViewSheetLoader = webViewSheetLoader;
    this.webViewSheetTitle = webViewSheetTitle;
    this.webViewSheetTitleHolder = webViewSheetTitleHolder;
    this.webViewSheetWebView = webViewSheetWebView;
    this.webViewSheetXButton = webViewSheetXButton;
  }

  @Override
  @NonNull
  public InterceptConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.bottom_sheet_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetWebViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named below.
    int id;
    missingId: {
      // ViewBindings.findChildViewById skips the root itself, so the root is cast here; this
      // happens before any lookup, so a root of the wrong type throws ClassCastException even when
      // every child exists.
      InterceptConstraintLayout webViewSheet = (InterceptConstraintLayout) rootView;

      id = R.id.web_view_sheet_divider;
      View webViewSheetDivider = ViewBindings.findChildViewById(rootView, id);
      if (webViewSheetDivider == null) {
        break missingId;
      }

      id = R.id.web_view_sheet_loader;
      LoaderView webViewSheetLoader = ViewBindings.findChildViewById(rootView, id);
      if (webViewSheetLoader == null) {
        break missingId;
      }

      id = R.id.web_view_sheet_title;
      BrinetiaBoldTextView webViewSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (webViewSheetTitle == null) {
        break missingId;
      }

      id = R.id.web_view_sheet_title_holder;
      ConstraintLayout webViewSheetTitleHolder = ViewBindings.findChildViewById(rootView, id);
      if (webViewSheetTitleHolder == null) {
        break missingId;
      }

      id = R.id.web_view_sheet_web_view;
      ObservableWebView webViewSheetWebView = ViewBindings.findChildViewById(rootView, id);
      if (webViewSheetWebView == null) {
        break missingId;
      }

      id = R.id.web_view_sheet_x_button;
      BrinetiaBoldTextView webViewSheetXButton = ViewBindings.findChildViewById(rootView, id);
      if (webViewSheetXButton == null) {
        break missingId;
      }

      // Each argument has passed its null check by now, matching the constructor's @NonNull
      // parameters.
      return new BottomSheetWebViewBinding((InterceptConstraintLayout) rootView, webViewSheet,
          webViewSheetDivider, webViewSheetLoader, webViewSheetTitle, webViewSheetTitleHolder,
          webViewSheetWebView, webViewSheetXButton);
    }
    // Only a break reaches this line, with id naming the first child that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
