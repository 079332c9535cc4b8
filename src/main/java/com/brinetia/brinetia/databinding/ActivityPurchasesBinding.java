/*
 * View binding for the purchases screen. It inflates activity_purchases and holds typed references
 * to five of its views plus a TouchCaptureConstraintLayout root. bind looks up the empty image,
 * empty text, loader, recycler and swipe container by ID in that order and throws at the first one
 * that is absent. Any binding it returns therefore has every field set.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.image.imageView.LoaderView;
import com.brinetia.brinetia.component.layout.constraintLayout.TouchCaptureConstraintLayout;

public final class ActivityPurchasesBinding implements ViewBinding {
  /**
   * Returned by getRoot with the layout root's own class.
   */
  @NonNull
  private final TouchCaptureConstraintLayout rootView;

  @NonNull
  public final ImageView emptyPurchasesImage;

  @NonNull
  public final BrinetiaTextView emptyPurchasesText;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Called only from bind; the two view arguments of unrelated types come before the loader,
   * recycler and swipe container, in the same order as the call in bind.
   */
  private ActivityPurchasesBinding(@NonNull TouchCaptureConstraintLayout rootView,
      @NonNull ImageView emptyPurchasesImage, @NonNull BrinetiaTextView emptyPurchasesText,
      @NonNull LoaderView loader, @NonNull RecyclerView recycler,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.emptyPurchasesImage = emptyPurchasesImage;
    this.emptyPurchasesText = emptyPurchasesText;
    this.loader = loader;
    this.recycler = recycler;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public TouchCaptureConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchasesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while false keeps the root detached; with attachToParent true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_purchases, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchasesBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, so after a break it names the first view that was not found.
    int id;
    // Any break jumps past the return to the throw; the return runs only when all five lookups
    // succeed.
    missingId: {
      id = R.id.empty_purchases_image;
      ImageView emptyPurchasesImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyPurchasesImage == null) {
        break missingId;
      }

      id = R.id.empty_purchases_text;
      BrinetiaTextView emptyPurchasesText = ViewBindings.findChildViewById(rootView, id);
      if (emptyPurchasesText == null) {
        break missingId;
      }

      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if the layout root is not a
      // TouchCaptureConstraintLayout.
      return new ActivityPurchasesBinding((TouchCaptureConstraintLayout) rootView,
          emptyPurchasesImage, emptyPurchasesText, loader, recycler, swipeContainer);
    }
    // Converts the missing numeric ID into its resource name so the exception message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
