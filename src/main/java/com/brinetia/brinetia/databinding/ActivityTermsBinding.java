/*
 * Connects the activity_terms layout to typed fields for its views and to two bindable variables:
 * a hosting BrinetiaActivity and a TermsViewModel. Callers get an instance either from an inflate
 * overload, which builds the view tree and binds it, or from a bind overload, which wraps a view
 * tree that already exists. The overloads without a component argument pass DataBindingUtil's
 * default component to the deprecated overloads that take one. The variables are read back through
 * getActivity and getViewModel, but storing them is left to the subclass's setters.
 */
package com.brinetia.brinetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.controller.button.BrinetiaRadioButton;
import com.brinetia.brinetia.component.controller.button.PressableButton;
import com.brinetia.brinetia.component.controller.button.ShrinkableBrinetiaButton;
import com.brinetia.brinetia.component.controller.checkBox.BrinetiaCheckbox;
import com.brinetia.brinetia.view.activity.abstracts.BrinetiaActivity;
import com.brinetia.brinetia.viewModel.viewModels.signUp.TermsViewModel;

/**
 * Abstract because setActivity and setViewModel have no body here, so every usable instance comes
 * from a concrete subclass returned by inflateInternal or bind.
 */
public abstract class ActivityTermsBinding extends ViewDataBinding {

  @androidx.annotation.NonNull
  public final BrinetiaTextView agePrompt;

  @androidx.annotation.NonNull
  public final PressableButton agreeButton;

  @androidx.annotation.NonNull
  public final ImageView backButton;

  @androidx.annotation.NonNull
  public final BrinetiaCheckbox confirmAgeCheckbox;

  @androidx.annotation.NonNull
  public final BrinetiaCheckbox consentCheckbox;

  @androidx.annotation.NonNull
  public final BrinetiaTextView consentPrompt;

  @androidx.annotation.NonNull
  public final ConstraintLayout consentSection;

  @androidx.annotation.NonNull
  public final ShrinkableBrinetiaButton declineButton;

  @androidx.annotation.NonNull
  public final MotionLayout motion;

  @androidx.annotation.NonNull
  public final BrinetiaRadioButton radioAgeOld;

  @androidx.annotation.NonNull
  public final BrinetiaRadioButton radioAgeYoung;

  @androidx.annotation.NonNull
  public final RadioGroup radioButtons;

  @androidx.annotation.NonNull
  public final ConstraintLayout termsBreakdownRoot;

  @androidx.annotation.NonNull
  public final ImageView titleEmoji;

  @androidx.annotation.NonNull
  public final BrinetiaTextView titleText;

  /**
   * Stays null until it is set; the getter hands it back without any check.
   */
  @Bindable
  protected BrinetiaActivity mActivity;

  /**
   * Backs getViewModel and, like mActivity, is null before any value is stored.
   */
  @Bindable
  protected TermsViewModel mViewModel;

  /**
   * Each view argument has already been located in the inflated tree, so the final fields never
   * need their own lookups; _bindingComponent, _root and _localFieldCount go to ViewDataBinding
   * unchanged.
   */
  protected ActivityTermsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BrinetiaTextView agePrompt, PressableButton agreeButton, ImageView backButton,
      BrinetiaCheckbox confirmAgeCheckbox, BrinetiaCheckbox consentCheckbox,
      BrinetiaTextView consentPrompt, ConstraintLayout consentSection,
      ShrinkableBrinetiaButton declineButton, MotionLayout motion, BrinetiaRadioButton radioAgeOld,
      BrinetiaRadioButton radioAgeYoung, RadioGroup radioButtons,
      ConstraintLayout termsBreakdownRoot, ImageView titleEmoji, BrinetiaTextView titleText) {
    // Java requires the base constructor to run before any field assignment, and the final view
    // fields can only be set here.
    super(_bindingComponent, _root, _localFieldCount);
    this.agePrompt = agePrompt;
    this.agreeButton = agreeButton;
    this.backButton = backButton;
    this.confirmAgeCheckbox = confirmAgeCheckbox;
    this.consentCheckbox = consentCheckbox;
    this.consentPrompt = consentPrompt;
    this.consentSection = consentSection;
    this.declineButton = declineButton;
    this.motion = motion;
    this.radioAgeOld = radioAgeOld;
    this.radioAgeYoung = radioAgeYoung;
    this.radioButtons = radioButtons;
    this.termsBreakdownRoot = termsBreakdownRoot;
    this.titleEmoji = titleEmoji;
    this.titleText = titleText;
  }

  /**
   * Null is accepted, which lets a caller detach the activity from the layout.
   */
  public abstract void setActivity(@Nullable BrinetiaActivity activity);

  @Nullable
  public BrinetiaActivity getActivity() {
    return mActivity;
  }

  /**
   * Accepts null, so the layout may briefly have no model, for example before the model has been
   * created.
   */
  public abstract void setViewModel(@Nullable TermsViewModel viewModel);

  @Nullable
  public TermsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Adds no behaviour beyond choosing the default component; when attachToRoot is true the new
   * views are added to root.
   */
  @androidx.annotation.NonNull
  public static ActivityTermsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static ActivityTermsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // inflateInternal inflates R.layout.activity_terms and returns the binding for it already cast
    // to this type.
    return ViewDataBinding.<ActivityTermsBinding>inflateInternal(inflater, R.layout.activity_terms, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  public static ActivityTermsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Passes no parent and false for attachToRoot, so the returned root view is unattached and the
    // caller must place it, for example with setContentView(binding.getRoot()).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static ActivityTermsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.<ActivityTermsBinding>inflateInternal(inflater, R.layout.activity_terms, null, false, component);
  }

  /**
   * Use this when the layout was inflated some other way and only the binding is needed.
   */
  public static ActivityTermsBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTermsBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The cast is needed because the inherited bind returns the base ViewDataBinding type; the
    // layout id tells it which layout the view came from.
    return (ActivityTermsBinding)bind(component, view, R.layout.activity_terms);
  }
}
