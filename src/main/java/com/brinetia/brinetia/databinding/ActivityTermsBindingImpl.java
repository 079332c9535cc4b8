/*
 * Binds a terms and consent screen's views to a TermsViewModel and a host activity. mDirtyFlags
 * holds bits for what changed. The setters and the model's property notifications set bits under a
 * lock and request a rebind. executeBindings then takes a snapshot of the bits, reads only the
 * model values those bits cover, and pushes them to the views. Small reusable listener wrappers
 * forward agree, decline and age-group events to the model. The back button calls the activity's
 * onBackPressed through _internalCallbackOnClick.
 */
package com.brinetia.brinetia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brinetia.brinetia.BR;
import com.brinetia.brinetia.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Implements the callback Listener interface so the back button's wrapper (mCallback1) can route
 * its click back into this binding instead of capturing the activity directly.
 */
public class ActivityTermsBindingImpl extends ActivityTermsBinding implements com.brinetia.brinetia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the 16-element bindings array. Slots 8 to 15 are found by
        // id, and slots 0 to 7 are filled from view tags, which is why only those views have their
        // tags cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.motion, 8);
        sViewsWithIds.put(R.id.title_emoji, 9);
        sViewsWithIds.put(R.id.title_text, 10);
        sViewsWithIds.put(R.id.age_prompt, 11);
        sViewsWithIds.put(R.id.radio_age_old, 12);
        sViewsWithIds.put(R.id.radio_age_young, 13);
        sViewsWithIds.put(R.id.consent_section, 14);
        sViewsWithIds.put(R.id.terms_breakdown_root, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewModelOnAgreeButtonAndroidViewViewOnClickListener;
    /**
     * The three listener wrappers are created lazily on the first bind with a non-null model and
     * then reused. Each bind calls setValue to point the wrapper at the current model rather than
     * allocating a new one.
     */
    private OnClickListenerImpl1 mViewModelOnDeclineButtonAndroidViewViewOnClickListener;
    private OnCheckedChangeListenerImpl mViewModelOnAgeGroupChangedAndroidWidgetRadioGroupOnCheckedChangeListener;
    /**
     * Wraps back-button clicks with source id 1. It is created once in the constructor and never
     * replaced.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // 0x1 viewModel, 0x2 activity, 0x4 consent header text, 0x8 age checkbox visibility,
    // 0x10 continue button enabled, 0x20 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityTermsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the bindings array length, one more than the highest slot (15) used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityTermsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class there is one observable field slot, the one setViewModel
        // registers as local field 0.
        super(bindingComponent, root, 1
            , (com.brinetia.common.component.text.textView.BrinetiaTextView) bindings[11]
            , (com.brinetia.brinetia.component.controller.button.PressableButton) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (com.brinetia.brinetia.component.controller.checkBox.BrinetiaCheckbox) bindings[5]
            , (com.brinetia.brinetia.component.controller.checkBox.BrinetiaCheckbox) bindings[4]
            , (com.brinetia.common.component.text.textView.BrinetiaTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.brinetia.brinetia.component.controller.button.ShrinkableBrinetiaButton) bindings[7]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[8]
            , (com.brinetia.brinetia.component.controller.button.BrinetiaRadioButton) bindings[12]
            , (com.brinetia.brinetia.component.controller.button.BrinetiaRadioButton) bindings[13]
            , (android.widget.RadioGroup) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (com.brinetia.common.component.text.textView.BrinetiaTextView) bindings[10]
            );
        // Clearing the tags once the views are mapped leaves the tag slots free for other use.
        this.agreeButton.setTag(null);
        this.backButton.setTag(null);
        this.confirmAgeCheckbox.setTag(null);
        this.consentCheckbox.setTag(null);
        this.consentPrompt.setTag(null);
        this.declineButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.radioButtons.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.brinetia.brinetia.generated.callback.OnClickListener(this, 1);
        // invalidateAll replaces the all-ones starting flags with only the full-rebind bit and
        // schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough, because 0x20 is part of every mask
                // executeBindings tests, so every view is refreshed anyway.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the activity bit 0x2, which executeBindings
            // never tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((com.brinetia.brinetia.view.activity.abstracts.BrinetiaActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.brinetia.brinetia.viewModel.viewModels.signUp.TermsViewModel) variable);
        }
        else {
            // Unknown ids leave the binding untouched and return false, so the caller can tell the
            // variable was not accepted here.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.brinetia.brinetia.view.activity.abstracts.BrinetiaActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // No branch in executeBindings tests 0x2. The back-button callback reads mActivity at
            // click time, so a new activity takes effect without any view update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.brinetia.brinetia.viewModel.viewModels.signUp.TermsViewModel ViewModel) {
        // Registers the model as local field 0 so its property notifications reach onFieldChange
        // with localFieldId 0. This replaces whatever model was registered before.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.brinetia.brinetia.viewModel.viewModels.signUp.TermsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.brinetia.brinetia.viewModel.viewModels.signUp.TermsViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole model reported a change. It sets the same bit as swapping the
        // model, so everything read from the model is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.consentHeaderText) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.ageCheckboxVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.continueButtonEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and clearing the flags under one lock means a change that
            // arrives mid-bind sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelAgeCheckboxVisibility = 0;
        boolean viewModelContinueButtonEnabled = false;
        com.brinetia.brinetia.viewModel.viewModels.signUp.TermsViewModel viewModel = mViewModel;
        java.lang.String viewModelMinAgeJavaLangStringViewAgeCheckboxResourcesGetStringR1teStringFancyTermsConfirmMinAge = null;
        OnCheckedChangeListenerImpl viewModelOnAgeGroupChanged = null;
        Function1<Boolean, Unit> viewModelOnOldEnoughStateChanged = null;
        int viewModelConsentCheckboxText = 0;
        Function1<Boolean, Unit> viewModelOnAgreeState = null;
        int viewModelConsentHeaderText = 0;
        java.lang.String minAge = null;
        OnClickListenerImpl viewModelOnAgreeButtonAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelOnDeclineButtonAndroidViewViewOnClickListener = null;

        // 0x3d is the union of the full-rebind, model, header, visibility and enabled bits. A
        // change to only the activity bit (0x2) skips every read.
        if ((dirtyFlags & 0x3dL) != 0) {
                // 0x29 matches a full rebind, a model change, or an ageCheckboxVisibility
                // notification (0x8).
                if ((dirtyFlags & 0x29L) != 0) {
                        if(viewModel != null) {
                            // read viewModel.ageCheckboxVisibility
                            viewModelAgeCheckboxVisibility = viewModel.getAgeCheckboxVisibility();
                        }
                }
                // These values (listeners, minimum age, checkbox text, state callbacks) have no
                // bit of their own. They refresh only on a full rebind, a model swap, or a
                // whole-model notification, not when a single named property changes.
                if ((dirtyFlags & 0x21L) != 0) {
                        // With a null model, every local keeps its default: null listeners and
                        // callbacks, 0 for the text id, and null for minAge. The age string is
                        // still formatted below.
                        if(viewModel != null) {
                            // read viewModel::onAgeGroupChanged
                            viewModelOnAgeGroupChanged = (((mViewModelOnAgeGroupChangedAndroidWidgetRadioGroupOnCheckedChangeListener == null) ? (mViewModelOnAgeGroupChangedAndroidWidgetRadioGroupOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : mViewModelOnAgeGroupChangedAndroidWidgetRadioGroupOnCheckedChangeListener).setValue(viewModel));
                            // read viewModel.onAgreeStateChanged
                            viewModelOnAgreeState = viewModel.getOnAgreeStateChanged();
                            // read viewModel.minAge
                            minAge = viewModel.getMinAge();
                            // read viewModel.onOldEnoughStateChanged
                            viewModelOnOldEnoughStateChanged = viewModel.getOnOldEnoughStateChanged();
                            // read viewModel::onAgreeButton
                            viewModelOnAgreeButtonAndroidViewViewOnClickListener = ((mViewModelOnAgreeButtonAndroidViewViewOnClickListener == null) ? (mViewModelOnAgreeButtonAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnAgreeButtonAndroidViewViewOnClickListener).setValue(viewModel);
                            // read viewModel.consentCheckboxText
                            viewModelConsentCheckboxText = viewModel.getConsentCheckboxText();
                            // read viewModel::onDeclineButton
                            viewModelOnDeclineButtonAndroidViewViewOnClickListener = ((mViewModelOnDeclineButtonAndroidViewViewOnClickListener == null) ? (mViewModelOnDeclineButtonAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnDeclineButtonAndroidViewViewOnClickListener).setValue(viewModel);
                        }
                        // read confirmAgeCheckbox.getResources().getString(R.string.fancy_terms_confirm_min_age, viewModel.minAge)
                        viewModelMinAgeJavaLangStringViewAgeCheckboxResourcesGetStringR1teStringFancyTermsConfirmMinAge = this.confirmAgeCheckbox.getResources().getString(R.string.fancy_terms_confirm_min_age, minAge);
                }
                if ((dirtyFlags & 0x25L) != 0) {

                        if(viewModel != null) {
                            // read viewModel.consentHeaderText
                            viewModelConsentHeaderText = viewModel.getConsentHeaderText();
                        }
                }
                if ((dirtyFlags & 0x31L) != 0) {

                        if(viewModel != null) {
                            // read viewModel.continueButtonEnabled
                            viewModelContinueButtonEnabled = viewModel.getContinueButtonEnabled();
                        }
                }
        }
        // The write phase uses the same masks as the read phase, so each view is set only when its
        // value was re-read. With a null model the button receives false.
        if ((dirtyFlags & 0x31L) != 0) {

            this.agreeButton.setButtonEnabled(viewModelContinueButtonEnabled);
        }
        // When the model is null these locals are still null, because setValue was never called,
        // so the listeners and state callbacks are detached from the views.
        if ((dirtyFlags & 0x21L) != 0) {

            this.agreeButton.setOnClickListener(viewModelOnAgreeButtonAndroidViewViewOnClickListener);
            this.confirmAgeCheckbox.setCheckboxText(viewModelMinAgeJavaLangStringViewAgeCheckboxResourcesGetStringR1teStringFancyTermsConfirmMinAge);
            this.confirmAgeCheckbox.setOnStateChanged(viewModelOnOldEnoughStateChanged);
            // The consent checkbox text is applied through typesetTerms with the resource id, not
            // set directly on the checkbox.
            com.brinetia.brinetia.viewModel.databinding.BrinetiaViewBindingsKt.typesetTerms(this.consentCheckbox, viewModelConsentCheckboxText);
            this.consentCheckbox.setOnStateChanged(viewModelOnAgreeState);
            this.declineButton.setOnClickListener(viewModelOnDeclineButtonAndroidViewViewOnClickListener);
            this.radioButtons.setOnCheckedChangeListener(viewModelOnAgeGroupChanged);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The back-button callback never changes, so it is attached only on a full rebind.
            this.backButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.confirmAgeCheckbox.setVisibility(viewModelAgeCheckboxVisibility);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // The header text is set by resource id read from the model, which is 0 when the model
            // is null.
            this.consentPrompt.setText(viewModelConsentHeaderText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity
        com.brinetia.brinetia.view.activity.abstracts.BrinetiaActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        // The activity is copied to a local so that a concurrent setActivity cannot make it null
        // between the check and the call. sourceId is not consulted because 1 is the only callback
        // id in use.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {




            activity.onBackPressed();
        }
    }
    /**
     * Forwards agree-button clicks to the stored model. setValue returns null for a null model, so
     * the binding can attach no listener rather than one whose stored model is null.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.brinetia.brinetia.viewModel.viewModels.signUp.TermsViewModel value;
        public OnClickListenerImpl setValue(com.brinetia.brinetia.viewModel.viewModels.signUp.TermsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAgreeButton(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but forwards to onDeclineButton for the decline button.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.brinetia.brinetia.viewModel.viewModels.signUp.TermsViewModel value;
        public OnClickListenerImpl1 setValue(com.brinetia.brinetia.viewModel.viewModels.signUp.TermsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDeclineButton(arg0); 
        }
    }
    /**
     * Forwards radio group changes, with the group and the checked id, to the model's
     * onAgeGroupChanged. As with the click wrappers, setValue with a null model yields null.
     */
    public static class OnCheckedChangeListenerImpl implements android.widget.RadioGroup.OnCheckedChangeListener{
        private com.brinetia.brinetia.viewModel.viewModels.signUp.TermsViewModel value;
        public OnCheckedChangeListenerImpl setValue(com.brinetia.brinetia.viewModel.viewModels.signUp.TermsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.RadioGroup arg0, int arg1) {
            this.value.onAgeGroupChanged(arg0, arg1); 
        }
    }
}
