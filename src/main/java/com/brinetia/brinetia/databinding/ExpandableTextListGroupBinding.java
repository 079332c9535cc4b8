package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;

import java.util.Objects;

/**
 * This layout is a single BrinetiaTextView, so the root itself is the groupTitle view and there
 * are no child lookups.
 */
public final class ExpandableTextListGroupBinding implements ViewBinding {
  @NonNull
  private final BrinetiaTextView rootView;

  @NonNull
  public final BrinetiaTextView groupTitle;

  private ExpandableTextListGroupBinding(@NonNull BrinetiaTextView rootView,
      @NonNull BrinetiaTextView groupTitle) {
    this.rootView = rootView;
    this.groupTitle = groupTitle;
  }

  @Override
  @NonNull
  public BrinetiaTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableTextListGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableTextListGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then added only when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.expandable_text_list_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableTextListGroupBinding bind(@NonNull View rootView) {
    // With no child lookup to fail, the only checks are an explicit null check on the root and the
    // cast below.
    Objects.requireNonNull(rootView, "rootView");

    // groupTitle and rootView are the same object. Throws ClassCastException if the root is not a
    // BrinetiaTextView.
    BrinetiaTextView groupTitle = (BrinetiaTextView) rootView;

    return new ExpandableTextListGroupBinding((BrinetiaTextView) rootView, groupTitle);
  }
}
