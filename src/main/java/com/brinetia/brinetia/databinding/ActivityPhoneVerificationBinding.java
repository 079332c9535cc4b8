package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.controller.button.PressableButton;
import com.brinetia.brinetia.component.controller.button.ShrinkableBrinetiaButton;
import com.brinetia.brinetia.view.views.fraud.VerificationCodeInput;
import com.brinetia.brinetia.viewModel.viewModels.fraud.PhoneViewModel;

/**
 * Data binding for the phone verification (code entry) screen; ActivityPhoneVerificationBindingImpl
 * supplies setPhoneViewModel and the binding logic.
 */
public abstract class ActivityPhoneVerificationBinding extends ViewDataBinding {
  @NonNull
  public final ShrinkableBrinetiaButton phoneResendCodeButton;

  @NonNull
  public final BrinetiaTextView phoneVerificationActionText;

  @NonNull
  public final ImageView phoneVerificationBackArrow;

  @NonNull
  public final VerificationCodeInput phoneVerificationInput;

  @NonNull
  public final BrinetiaTextView phoneVerificationRemainingAttempts;

  @NonNull
  public final BrinetiaTextView phoneVerificationSubtitle;

  @NonNull
  public final BrinetiaTextView phoneVerificationTitle;

  @NonNull
  public final PressableButton phoneVerifyCodeButton;

  @Bindable
  protected PhoneViewModel mPhoneViewModel;

  protected ActivityPhoneVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShrinkableBrinetiaButton phoneResendCodeButton, BrinetiaTextView phoneVerificationActionText,
      ImageView phoneVerificationBackArrow, VerificationCodeInput phoneVerificationInput,
      BrinetiaTextView phoneVerificationRemainingAttempts, BrinetiaTextView phoneVerificationSubtitle,
      BrinetiaTextView phoneVerificationTitle, PressableButton phoneVerifyCodeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneResendCodeButton = phoneResendCodeButton;
    this.phoneVerificationActionText = phoneVerificationActionText;
    this.phoneVerificationBackArrow = phoneVerificationBackArrow;
    this.phoneVerificationInput = phoneVerificationInput;
    this.phoneVerificationRemainingAttempts = phoneVerificationRemainingAttempts;
    this.phoneVerificationSubtitle = phoneVerificationSubtitle;
    this.phoneVerificationTitle = phoneVerificationTitle;
    this.phoneVerifyCodeButton = phoneVerifyCodeButton;
  }

  public abstract void setPhoneViewModel(@Nullable PhoneViewModel phoneViewModel);

  @Nullable
  public PhoneViewModel getPhoneViewModel() {
    return mPhoneViewModel;
  }

  @NonNull
  public static ActivityPhoneVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPhoneVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhoneVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPhoneVerificationBinding>inflateInternal(inflater, R.layout.activity_phone_verification, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPhoneVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPhoneVerificationBinding>inflateInternal(inflater, R.layout.activity_phone_verification, null, false, component);
  }

  public static ActivityPhoneVerificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhoneVerificationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPhoneVerificationBinding)bind(component, view, R.layout.activity_phone_verification);
  }
}
