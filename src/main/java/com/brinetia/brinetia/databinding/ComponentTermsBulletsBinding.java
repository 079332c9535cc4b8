/*
 * Holds typed references to the three bullet rows and four text views of the terms bullets layout,
 * covering data collection, privacy policy and terms of use. inflate builds the view tree, and
 * bind looks up all seven children by id before any instance exists, so every public field is
 * non-null once construction succeeds. Unlike the other bindings here, the layout root has no
 * public field and is reached only through getRoot.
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

import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.text.textListView.BrinetiaBulletPoint;

public final class ComponentTermsBulletsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; no public field refers to the same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrinetiaBulletPoint dataCollectionBullet;

  @NonNull
  public final BrinetiaTextView dataCollectionExtra;

  @NonNull
  public final BrinetiaTextView dataCollectionMore;

  @NonNull
  public final BrinetiaBulletPoint privacyPolicyBullet;

  @NonNull
  public final BrinetiaTextView privacyPolicyMore;

  @NonNull
  public final BrinetiaBulletPoint termsOfUseBullet;

  @NonNull
  public final BrinetiaTextView termsOfUseMore;

  /**
   * Private: bind is the only way in, after all seven lookups have succeeded.
   */
  private ComponentTermsBulletsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrinetiaBulletPoint dataCollectionBullet,
      @NonNull BrinetiaTextView dataCollectionExtra, @NonNull BrinetiaTextView dataCollectionMore,
      @NonNull BrinetiaBulletPoint privacyPolicyBullet,
      @NonNull BrinetiaTextView privacyPolicyMore, @NonNull BrinetiaBulletPoint termsOfUseBullet,
      @NonNull BrinetiaTextView termsOfUseMore) {
    this.rootView = rootView;
    this.dataCollectionBullet = dataCollectionBullet;
    this.dataCollectionExtra = dataCollectionExtra;
    this.dataCollectionMore = dataCollectionMore;
    this.privacyPolicyBullet = privacyPolicyBullet;
    this.privacyPolicyMore = privacyPolicyMore;
    this.termsOfUseBullet = termsOfUseBullet;
    this.termsOfUseMore = termsOfUseMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentTermsBulletsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, so the root is built without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentTermsBulletsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the returned root is the layout's own view. When attachToParent
    // is true the root is added below, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.component_terms_bullets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentTermsBulletsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Unlike bind in the other bindings, the root is not cast before the lookups. A missing child
    // is therefore reported first, and a root of the wrong type only fails at the cast in the
    // return.
    missingId: {
      id = R.id.data_collection_bullet;
      BrinetiaBulletPoint dataCollectionBullet = ViewBindings.findChildViewById(rootView, id);
      if (dataCollectionBullet == null) {
        break missingId;
      }

      id = R.id.data_collection_extra;
      BrinetiaTextView dataCollectionExtra = ViewBindings.findChildViewById(rootView, id);
      if (dataCollectionExtra == null) {
        break missingId;
      }

      id = R.id.data_collection_more;
      BrinetiaTextView dataCollectionMore = ViewBindings.findChildViewById(rootView, id);
      if (dataCollectionMore == null) {
        break missingId;
      }

      id = R.id.privacy_policy_bullet;
      BrinetiaBulletPoint privacyPolicyBullet = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyBullet == null) {
        break missingId;
      }

      id = R.id.privacy_policy_more;
      BrinetiaTextView privacyPolicyMore = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyMore == null) {
        break missingId;
      }

      id = R.id.terms_of_use_bullet;
      BrinetiaBulletPoint termsOfUseBullet = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUseBullet == null) {
        break missingId;
      }

      id = R.id.terms_of_use_more;
      BrinetiaTextView termsOfUseMore = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUseMore == null) {
        break missingId;
      }

      return new ComponentTermsBulletsBinding((ConstraintLayout) rootView, dataCollectionBullet,
          dataCollectionExtra, dataCollectionMore, privacyPolicyBullet, privacyPolicyMore,
          termsOfUseBullet, termsOfUseMore);
    }
    // Example: with data_collection_more absent, the block breaks after the third lookup, id still
    // holds R.id.data_collection_more, and that full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
