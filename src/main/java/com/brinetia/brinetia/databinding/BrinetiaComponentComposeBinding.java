package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.brinetia.brinetia.R;

/**
 * Binding for R.layout.brinetia_component_compose, whose only view is the root ComposeView. There
 * are no child lookups, so no missing-id error is possible.
 */
public final class BrinetiaComponentComposeBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView brinetiaComponentCompose;

  private BrinetiaComponentComposeBinding(@NonNull ComposeView rootView,
      @NonNull ComposeView brinetiaComponentCompose) {
    this.rootView = rootView;
    this.brinetiaComponentCompose = brinetiaComponentCompose;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static BrinetiaComponentComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrinetiaComponentComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.brinetia_component_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrinetiaComponentComposeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ComposeView fails here with ClassCastException. The same object is
    // stored both as the root and as brinetiaComponentCompose.
    ComposeView composeView = (ComposeView) rootView;

    return new BrinetiaComponentComposeBinding((ComposeView) rootView, composeView);
  }
}
