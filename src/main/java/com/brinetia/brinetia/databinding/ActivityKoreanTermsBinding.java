/*
 * Binds the activity_korean_terms layout, which holds fifteen required children: bullet points,
 * bold and plain BrinetiaTextViews, a BrinetiaCheckbox, a PressableButton and a nested
 * ConstraintLayout. inflate() builds the tree from the resource and passes its root to bind().
 * bind() resolves each child by id in a fixed order and hands all of them, with the root, to the
 * private constructor. The result only stores final references, so it is a fixed snapshot of one
 * inflated tree. A missing child aborts bind() with an exception naming that child, and nothing
 * partial is returned.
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
import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.controller.button.PressableButton;
import com.brinetia.brinetia.component.controller.checkBox.BrinetiaCheckbox;
import com.brinetia.brinetia.component.layout.constraintLayout.TouchCaptureConstraintLayout;
import com.brinetia.brinetia.component.text.textListView.BrinetiaBulletPoint;

public final class ActivityKoreanTermsBinding implements ViewBinding {
  /**
   * Private and typed as the custom root layout: getRoot() returns it with that type, and bind()
   * enforces the type with a cast.
   */
  @NonNull
  private final TouchCaptureConstraintLayout rootView;

  @NonNull
  public final BrinetiaBulletPoint koreanTermsAgeBulletPoint;

  @NonNull
  public final BrinetiaCheckbox koreanTermsAgreeAllCheckbox;

  /**
   * Looked up as a required child like the others; bind() only checks that a view with this id
   * exists below the root and is a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout koreanTermsCheckboxes;

  @NonNull
  public final BrinetiaBulletPoint koreanTermsCollectionMobileBulletPoint;

  @NonNull
  public final BrinetiaBoldTextView koreanTermsCollectionMobileMore;

  @NonNull
  public final BrinetiaTextView koreanTermsCollectionMobileSub;

  @NonNull
  public final BrinetiaBulletPoint koreanTermsCollectionPersonalBulletPoint;

  @NonNull
  public final BrinetiaBoldTextView koreanTermsCollectionPersonalMore;

  @NonNull
  public final PressableButton koreanTermsContinueButton;

  @NonNull
  public final BrinetiaBoldTextView koreanTermsDeclineText;

  /**
   * Same type as four other bullet-point fields; nothing but the id used in bind() tells them
   * apart.
   */
  @NonNull
  public final BrinetiaBulletPoint koreanTermsBrinetiaPrivacyBulletPoint;

  @NonNull
  public final BrinetiaBoldTextView koreanTermsBrinetiaPrivacyMore;

  @NonNull
  public final BrinetiaBulletPoint koreanTermsBrinetiaTosBulletPoint;

  @NonNull
  public final BrinetiaBoldTextView koreanTermsBrinetiaTosMore;

  @NonNull
  public final BrinetiaBoldTextView koreanTermsTitle;

  /**
   * Parameters are positional, and many share a type: six BrinetiaBoldTextView and five
   * BrinetiaBulletPoint. This order, the field assignments and the call in bind() must stay in
   * step. A swap still compiles but wires the wrong view to a field.
   */
  private ActivityKoreanTermsBinding(@NonNull TouchCaptureConstraintLayout rootView,
      @NonNull BrinetiaBulletPoint koreanTermsAgeBulletPoint,
      @NonNull BrinetiaCheckbox koreanTermsAgreeAllCheckbox,
      @NonNull ConstraintLayout koreanTermsCheckboxes,
      @NonNull BrinetiaBulletPoint koreanTermsCollectionMobileBulletPoint,
      @NonNull BrinetiaBoldTextView koreanTermsCollectionMobileMore,
      @NonNull BrinetiaTextView koreanTermsCollectionMobileSub,
      @NonNull BrinetiaBulletPoint koreanTermsCollectionPersonalBulletPoint,
      @NonNull BrinetiaBoldTextView koreanTermsCollectionPersonalMore,
      @NonNull PressableButton koreanTermsContinueButton,
      @NonNull BrinetiaBoldTextView koreanTermsDeclineText,
      @NonNull BrinetiaBulletPoint koreanTermsBrinetiaPrivacyBulletPoint,
      @NonNull BrinetiaBoldTextView koreanTermsBrinetiaPrivacyMore,
      @NonNull BrinetiaBulletPoint koreanTermsBrinetiaTosBulletPoint,
      @NonNull BrinetiaBoldTextView koreanTermsBrinetiaTosMore,
      @NonNull BrinetiaBoldTextView koreanTermsTitle) {
    this.rootView = rootView;
    this.koreanTermsAgeBulletPoint = koreanTermsAgeBulletPoint;
    this.koreanTermsAgreeAllCheckbox = koreanTermsAgreeAllCheckbox;
    this.koreanTermsCheckboxes = koreanTermsCheckboxes;
    this.koreanTermsCollectionMobileBulletPoint = koreanTermsCollectionMobileBulletPoint;
    this.koreanTermsCollectionMobileMore = koreanTermsCollectionMobileMore;
    this.koreanTermsCollectionMobileSub = koreanTermsCollectionMobileSub;
    this.koreanTermsCollectionPersonalBulletPoint = koreanTermsCollectionPersonalBulletPoint;
    this.koreanTermsCollectionPersonalMore = koreanTermsCollectionPersonalMore;
    this.koreanTermsContinueButton = koreanTermsContinueButton;
    this.koreanTermsDeclineText = koreanTermsDeclineText;
    this.koreanTermsBrinetiaPrivacyBulletPoint = koreanTermsBrinetiaPrivacyBulletPoint;
    this.koreanTermsBrinetiaPrivacyMore = koreanTermsBrinetiaPrivacyMore;
    this.koreanTermsBrinetiaTosBulletPoint = koreanTermsBrinetiaTosBulletPoint;
    this.koreanTermsBrinetiaTosMore = koreanTermsBrinetiaTosMore;
    this.koreanTermsTitle = koreanTermsTitle;
  }

  /**
   * Covariant override: ViewBinding declares View, but this returns the concrete root class so
   * callers avoid a cast.
   */
  @Override
  @NonNull
  public TouchCaptureConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKoreanTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, producing a detached tree whose root has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKoreanTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false, so the inflater returns the layout's root, not parent, while parent
    // still lends layout params. When attachToParent is true, parent is used directly and must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_korean_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKoreanTermsBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that its last value is still readable after a break.
    int id;
    // Each lookup sets id and then breaks on null, so the first failure decides the message. For
    // example, if korean_terms_continue_button and korean_terms_title are both absent, the
    // continue button is checked first: its name is the one reported, and the title is never
    // looked up.
    missingId: {
      id = R.id.korean_terms_age_bullet_point;
      // findChildViewById searches the root's descendants at any depth, but not the root itself.
      // Its generic result is cast to the declared type, so a view with this id but of another
      // class throws ClassCastException here, not NullPointerException.
      BrinetiaBulletPoint koreanTermsAgeBulletPoint = ViewBindings.findChildViewById(rootView, id);
      if (koreanTermsAgeBulletPoint == null) {
        break missingId;
      }

      id = R.id.korean_terms_agree_all_checkbox;
      // Only located here: bind() attaches no listeners and sets no state on this or any other
      // view, leaving all behaviour to callers.
      BrinetiaCheckbox koreanTermsAgreeAllCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (koreanTermsAgreeAllCheckbox == null) {
        break missingId;
      }

      id = R.id.korean_terms_checkboxes;
      ConstraintLayout koreanTermsCheckboxes = ViewBindings.findChildViewById(rootView, id);
      if (koreanTermsCheckboxes == null) {
        break missingId;
      }

      id = R.id.korean_terms_collection_mobile_bullet_point;
      BrinetiaBulletPoint koreanTermsCollectionMobileBulletPoint = ViewBindings.findChildViewById(rootView, id);
      if (koreanTermsCollectionMobileBulletPoint == null) {
        break missingId;
      }

      id = R.id.korean_terms_collection_mobile_more;
      BrinetiaBoldTextView koreanTermsCollectionMobileMore = ViewBindings.findChildViewById(rootView, id);
      if (koreanTermsCollectionMobileMore == null) {
        break missingId;
      }

      id = R.id.korean_terms_collection_mobile_sub;
      BrinetiaTextView koreanTermsCollectionMobileSub = ViewBindings.findChildViewById(rootView, id);
      if (koreanTermsCollectionMobileSub == null) {
        break missingId;
      }

      id = R.id.korean_terms_collection_personal_bullet_point;
      BrinetiaBulletPoint koreanTermsCollectionPersonalBulletPoint = ViewBindings.findChildViewById(rootView, id);
      if (koreanTermsCollectionPersonalBulletPoint == null) {
        break missingId;
      }

      id = R.id.korean_terms_collection_personal_more;
      BrinetiaBoldTextView koreanTermsCollectionPersonalMore = ViewBindings.findChildViewById(rootView, id);
      if (koreanTermsCollectionPersonalMore == null) {
        break missingId;
      }

      id = R.id.korean_terms_continue_button;
      PressableButton koreanTermsContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (koreanTermsContinueButton == null) {
        break missingId;
      }

      id = R.id.korean_terms_decline_text;
      BrinetiaBoldTextView koreanTermsDeclineText = ViewBindings.findChildViewById(rootView, id);
      if (koreanTermsDeclineText == null) {
        break missingId;
      }

      // When all views exist with the expected types, reordering these steps leaves the result
      // unchanged; the order only decides which id is reported when several are missing.
      id = R.id.korean_terms_brinetia_privacy_bullet_point;
      BrinetiaBulletPoint koreanTermsBrinetiaPrivacyBulletPoint = ViewBindings.findChildViewById(rootView, id);
      if (koreanTermsBrinetiaPrivacyBulletPoint == null) {
        break missingId;
      }

      id = R.id.korean_terms_brinetia_privacy_more;
      BrinetiaBoldTextView koreanTermsBrinetiaPrivacyMore = ViewBindings.findChildViewById(rootView, id);
      if (koreanTermsBrinetiaPrivacyMore == null) {
        break missingId;
      }

      id = R.id.korean_terms_brinetia_tos_bullet_point;
      BrinetiaBulletPoint koreanTermsBrinetiaTosBulletPoint = ViewBindings.findChildViewById(rootView, id);
      if (koreanTermsBrinetiaTosBulletPoint == null) {
        break missingId;
      }

      id = R.id.korean_terms_brinetia_tos_more;
      BrinetiaBoldTextView koreanTermsBrinetiaTosMore = ViewBindings.findChildViewById(rootView, id);
      if (koreanTermsBrinetiaTosMore == null) {
        break missingId;
      }

      // Last of the fifteen checks; once it passes, every local is non-null.
      id = R.id.korean_terms_title;
      BrinetiaBoldTextView koreanTermsTitle = ViewBindings.findChildViewById(rootView, id);
      if (koreanTermsTitle == null) {
        break missingId;
      }

      // rootView is cast here, so a root that is not a TouchCaptureConstraintLayout throws
      // ClassCastException even after every child was found.
      return new ActivityKoreanTermsBinding((TouchCaptureConstraintLayout) rootView,
          koreanTermsAgeBulletPoint, koreanTermsAgreeAllCheckbox, koreanTermsCheckboxes,
          koreanTermsCollectionMobileBulletPoint, koreanTermsCollectionMobileMore,
          koreanTermsCollectionMobileSub, koreanTermsCollectionPersonalBulletPoint,
          koreanTermsCollectionPersonalMore, koreanTermsContinueButton, koreanTermsDeclineText,
          koreanTermsBrinetiaPrivacyBulletPoint, koreanTermsBrinetiaPrivacyMore,
          koreanTermsBrinetiaTosBulletPoint, koreanTermsBrinetiaTosMore, koreanTermsTitle);
    }
    // Reached only through a break. getResourceName returns the package:type/entry name of the
    // failed id, and a NullPointerException carrying that name is thrown, so bind() never returns
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
