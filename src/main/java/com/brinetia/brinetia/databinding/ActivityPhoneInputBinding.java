/*
 * Declares the data binding holder for the phone input screen: eight view references plus an
 * observable PhoneViewModel variable. Pushing view model values into the views is left to a
 * subclass that implements setPhoneViewModel. Every inflate overload ends in inflateInternal with
 * the activity_phone_input layout, and both bind overloads end in the library's bind with that
 * same layout id, which yields the matching concrete binding. Overloads without a component
 * argument fill in DataBindingUtil's default component.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hbb20.CountryCodePicker;
import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.controller.button.PressableButton;
import com.brinetia.brinetia.viewModel.viewModels.fraud.PhoneViewModel;

public abstract class ActivityPhoneInputBinding extends ViewDataBinding {
  @NonNull
  public final BrinetiaTextView phoneInputActionText;

  @NonNull
  public final ImageView phoneInputBackArrow;

  @NonNull
  public final CountryCodePicker phoneInputCCP;

  @NonNull
  public final ImageView phoneInputImage;

  @NonNull
  public final EditText phoneInputNumber;

  @NonNull
  public final BrinetiaTextView phoneInputSubtitle;

  @NonNull
  public final BrinetiaTextView phoneInputTitle;

  @NonNull
  public final PressableButton phoneSendCodeButton;

  @Bindable
  protected PhoneViewModel mPhoneViewModel;

  /**
   * _localFieldCount is the number of observable objects the subclass tracks for change notices.
   * The view arguments are views the subclass has already found, stored as given.
   */
  protected ActivityPhoneInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BrinetiaTextView phoneInputActionText, ImageView phoneInputBackArrow,
      CountryCodePicker phoneInputCCP, ImageView phoneInputImage, EditText phoneInputNumber,
      BrinetiaTextView phoneInputSubtitle, BrinetiaTextView phoneInputTitle,
      PressableButton phoneSendCodeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneInputActionText = phoneInputActionText;
    this.phoneInputBackArrow = phoneInputBackArrow;
    this.phoneInputCCP = phoneInputCCP;
    this.phoneInputImage = phoneInputImage;
    this.phoneInputNumber = phoneInputNumber;
    this.phoneInputSubtitle = phoneInputSubtitle;
    this.phoneInputTitle = phoneInputTitle;
    this.phoneSendCodeButton = phoneSendCodeButton;
  }

  /**
   * Implemented by the subclass, which also moves its change listener onto the new view model and
   * schedules a rebind.
   */
  public abstract void setPhoneViewModel(@Nullable PhoneViewModel phoneViewModel);

  @Nullable
  public PhoneViewModel getPhoneViewModel() {
    return mPhoneViewModel;
  }

  @NonNull
  public static ActivityPhoneInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPhoneInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhoneInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot straight to the library's inflation. The result is the binding
    // for the newly inflated layout.
    return ViewDataBinding.<ActivityPhoneInputBinding>inflateInternal(inflater, R.layout.activity_phone_input, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPhoneInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPhoneInputBinding>inflateInternal(inflater, R.layout.activity_phone_input, null, false, component);
  }

  public static ActivityPhoneInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhoneInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library creates the binding class that matches the layout id
    // given here.
    return (ActivityPhoneInputBinding)bind(component, view, R.layout.activity_phone_input);
  }
}
