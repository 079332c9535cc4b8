/*
 * Inflates or wraps the splash screen layout and resolves each of its required child views into a
 * final field, so callers reach them without their own lookups. Both inflate overloads funnel into
 * bind. bind looks up every id in a fixed order, stops at the first one absent and throws with
 * that id's resource name; otherwise it hands the root and all views to the private constructor.
 * An instance holds only these references and keeps no other state, so one binding belongs to one
 * inflated view tree.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.SignInButton;
import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.controller.button.PressableButton;
import com.brinetia.brinetia.component.controller.button.ShrinkableBrinetiaButton;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is the same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout coloredButtons;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline endGuidelineWide;

  @NonNull
  public final PressableButton facebookButton;

  @NonNull
  public final PressableButton googleButton;

  @NonNull
  public final PressableButton guestButton;

  @NonNull
  public final ComposeView hexBanner;

  @NonNull
  public final LoginButton invisibleFacebookButton;

  @NonNull
  public final SignInButton invisibleGoogleButton;

  @NonNull
  public final PressableButton kakaoButton;

  @NonNull
  public final ShrinkableBrinetiaButton loginButton;

  @NonNull
  public final ImageView brinetiaLogo;

  @NonNull
  public final ImageView brinetiaWordLogo;

  @NonNull
  public final PressableButton signupButton;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline startGuidelineWide;

  @NonNull
  public final ShrinkableBrinetiaButton topLogin;

  @NonNull
  public final BrinetiaTextView welcomeText;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * the null checks there.
   */
  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout coloredButtons, @NonNull Guideline endGuideline,
      @NonNull Guideline endGuidelineWide, @NonNull PressableButton facebookButton,
      @NonNull PressableButton googleButton, @NonNull PressableButton guestButton,
      @NonNull ComposeView hexBanner, @NonNull LoginButton invisibleFacebookButton,
      @NonNull SignInButton invisibleGoogleButton, @NonNull PressableButton kakaoButton,
      @NonNull ShrinkableBrinetiaButton loginButton, @NonNull ImageView brinetiaLogo,
      @NonNull ImageView brinetiaWordLogo, @NonNull PressableButton signupButton,
      @NonNull Guideline startGuideline, @NonNull Guideline startGuidelineWide,
      @NonNull ShrinkableBrinetiaButton topLogin, @NonNull BrinetiaTextView welcomeText) {
    this.rootView = rootView;
    this.coloredButtons = coloredButtons;
    this.endGuideline = endGuideline;
    this.endGuidelineWide = endGuidelineWide;
    this.facebookButton = facebookButton;
    this.googleButton = googleButton;
    this.guestButton = guestButton;
    this.hexBanner = hexBanner;
    this.invisibleFacebookButton = invisibleFacebookButton;
    this.invisibleGoogleButton = invisibleGoogleButton;
    this.kakaoButton = kakaoButton;
    this.loginButton = loginButton;
    this.brinetiaLogo = brinetiaLogo;
    this.brinetiaWordLogo = brinetiaWordLogo;
    this.signupButton = signupButton;
    this.startGuideline = startGuideline;
    this.startGuidelineWide = startGuidelineWide;
    this.topLogin = topLogin;
    this.welcomeText = welcomeText;
  }

  /**
   * Returns the root stored at construction; repeated calls give the same object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root detached for the caller to place, and the root's own
    // layout attributes from the XML have no parent to turn them into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, because inflate with true would
    // return the parent instead of the new root, and bind must receive the root; the parent still
    // supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // A true flag with a null parent reaches parent.addView and throws NullPointerException, so
    // callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child view surfaces here as the NullPointerException from bind, possibly after the
    // root was already added to the parent.
    return bind(root);
  }

  /**
   * Builds a binding over an existing tree, such as one inflated elsewhere. rootView must itself
   * be a ConstraintLayout, or the cast at the end throws ClassCastException. It must also contain
   * all eighteen ids below as descendants of the declared types, since a mismatched type fails
   * with ClassCastException at the typed assignment.
   */
  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves the id of the first missing view in "id".
    int id;
    missingId: {
      // Setting id before each lookup is what lets the shared error path name the right view. The
      // checks run in field order, so if both google_button and top_login are absent the message
      // names google_button.
      id = R.id.colored_buttons;
      // findChildViewById searches the root's children and their subtrees, not the root itself,
      // and returns null when nothing matches.
      ConstraintLayout coloredButtons = ViewBindings.findChildViewById(rootView, id);
      if (coloredButtons == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.endGuidelineWide;
      Guideline endGuidelineWide = ViewBindings.findChildViewById(rootView, id);
      if (endGuidelineWide == null) {
        break missingId;
      }

      id = R.id.facebook_button;
      PressableButton facebookButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookButton == null) {
        break missingId;
      }

      id = R.id.google_button;
      PressableButton googleButton = ViewBindings.findChildViewById(rootView, id);
      if (googleButton == null) {
        break missingId;
      }

      id = R.id.guest_button;
      PressableButton guestButton = ViewBindings.findChildViewById(rootView, id);
      if (guestButton == null) {
        break missingId;
      }

      id = R.id.hex_banner;
      ComposeView hexBanner = ViewBindings.findChildViewById(rootView, id);
      if (hexBanner == null) {
        break missingId;
      }

      id = R.id.invisible_facebook_button;
      LoginButton invisibleFacebookButton = ViewBindings.findChildViewById(rootView, id);
      if (invisibleFacebookButton == null) {
        break missingId;
      }

      id = R.id.invisible_google_button;
      SignInButton invisibleGoogleButton = ViewBindings.findChildViewById(rootView, id);
      if (invisibleGoogleButton == null) {
        break missingId;
      }

      id = R.id.kakao_button;
      PressableButton kakaoButton = ViewBindings.findChildViewById(rootView, id);
      if (kakaoButton == null) {
        break missingId;
      }

      id = R.id.login_button;
      ShrinkableBrinetiaButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.brinetiaLogo;
      ImageView brinetiaLogo = ViewBindings.findChildViewById(rootView, id);
      if (brinetiaLogo == null) {
        break missingId;
      }

      id = R.id.brinetiaWordLogo;
      ImageView brinetiaWordLogo = ViewBindings.findChildViewById(rootView, id);
      if (brinetiaWordLogo == null) {
        break missingId;
      }

      id = R.id.signup_button;
      PressableButton signupButton = ViewBindings.findChildViewById(rootView, id);
      if (signupButton == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.startGuidelineWide;
      Guideline startGuidelineWide = ViewBindings.findChildViewById(rootView, id);
      if (startGuidelineWide == null) {
        break missingId;
      }

      id = R.id.top_login;
      ShrinkableBrinetiaButton topLogin = ViewBindings.findChildViewById(rootView, id);
      if (topLogin == null) {
        break missingId;
      }

      id = R.id.welcome_text;
      BrinetiaTextView welcomeText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeText == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded, so every field of the new binding is
      // non-null.
      return new ActivitySplashBinding((ConstraintLayout) rootView, coloredButtons, endGuideline,
          endGuidelineWide, facebookButton, googleButton, guestButton, hexBanner,
          invisibleFacebookButton, invisibleGoogleButton, kakaoButton, loginButton, brinetiaLogo,
          brinetiaWordLogo, signupButton, startGuideline, startGuidelineWide, topLogin, welcomeText);
    }
    // getResourceName expands the numeric id into its full package:type/name form, giving a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means every binding bind returns is complete, matching
    // its @NonNull return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
