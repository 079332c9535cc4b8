/*
 * Declares the typed handle for the signup bottom sheet layout: one final field per view that code
 * works with, plus a bindable slot for the signup view model whose rebinding is left to a
 * subclass. The static inflate and bind methods pass the layout id to the androidx data binding
 * library, which returns the concrete binding for that layout. Until a view model is set,
 * getSignupViewModel returns null.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.login.widget.LoginButton;
import com.brinetia.common.component.text.textView.BrinetiaBoldTextView;
import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.controller.button.PressableButton;
import com.brinetia.brinetia.component.controller.button.ShrinkableBrinetiaButton;
import com.brinetia.brinetia.viewModel.viewModels.signUp.SignupViewModel;

public abstract class BottomSheetSignupBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final PressableButton facebookButton;

  @NonNull
  public final PressableButton googleButton;

  @NonNull
  public final LoginButton invisibleFacebookButton;

  @NonNull
  public final ConstraintLayout inviteView;

  @NonNull
  public final PressableButton kakaoButton;

  @NonNull
  public final ShrinkableBrinetiaButton loginButton;

  @NonNull
  public final BrinetiaTextView signupWallDescription;

  @NonNull
  public final ImageView signupWallImage;

  @NonNull
  public final BrinetiaBoldTextView signupWallTitle;

  @Bindable
  protected SignupViewModel mSignupViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields it must watch; each view
   * argument is stored as given, so a subclass must pass them in this signature's order.
   */
  protected BottomSheetSignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, PressableButton facebookButton, PressableButton googleButton,
      LoginButton invisibleFacebookButton, ConstraintLayout inviteView, PressableButton kakaoButton,
      ShrinkableBrinetiaButton loginButton, BrinetiaTextView signupWallDescription,
      ImageView signupWallImage, BrinetiaBoldTextView signupWallTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.facebookButton = facebookButton;
    this.googleButton = googleButton;
    this.invisibleFacebookButton = invisibleFacebookButton;
    this.inviteView = inviteView;
    this.kakaoButton = kakaoButton;
    this.loginButton = loginButton;
    this.signupWallDescription = signupWallDescription;
    this.signupWallImage = signupWallImage;
    this.signupWallTitle = signupWallTitle;
  }

  /**
   * The implementation stores the model and schedules a rebind instead of updating the views at
   * once.
   */
  public abstract void setSignupViewModel(@Nullable SignupViewModel signupViewModel);

  @Nullable
  public SignupViewModel getSignupViewModel() {
    return mSignupViewModel;
  }

  @NonNull
  public static BottomSheetSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, using the default component registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomSheetSignupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<BottomSheetSignupBinding>inflateInternal(inflater, R.layout.bottom_sheet_signup, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BottomSheetSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetSignupBinding>inflateInternal(inflater, R.layout.bottom_sheet_signup, null, false, component);
  }

  public static BottomSheetSignupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetSignupBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a bottom_sheet_signup layout; the cast holds because the library
    // maps that layout id to a subclass of this type.
    return (BottomSheetSignupBinding)bind(component, view, R.layout.bottom_sheet_signup);
  }
}
