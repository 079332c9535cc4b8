/*
 * Implements the phone input binding by keeping a bit mask of which view model properties have
 * changed. On each rebind pass it copies only the affected values into the country picker and the
 * send-code button. Setting a view model or receiving a change notice from it sets bits and
 * requests a rebind. executeBindings then takes and clears the mask and updates the views. The
 * constructor maps views by id and by binding tag, then marks a full rebind so the first pass
 * binds every bound view.
 */
package com.brinetia.brinetia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brinetia.brinetia.BR;
import com.brinetia.brinetia.R;

public class ActivityPhoneInputBindingImpl extends ActivityPhoneInputBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.phoneInputBackArrow, 3);
        sViewsWithIds.put(R.id.phoneInputImage, 4);
        sViewsWithIds.put(R.id.phoneInputTitle, 5);
        sViewsWithIds.put(R.id.phoneInputSubtitle, 6);
        sViewsWithIds.put(R.id.phoneInputActionText, 7);
        sViewsWithIds.put(R.id.phoneInputNumber, 8);
    }
    // views
    @NonNull
    private final com.brinetia.brinetia.component.layout.constraintLayout.TouchCaptureConstraintLayout mboundView0;
    // 0x1 phoneViewModel, 0x2 countrySelection, 0x4 phoneInputText, 0x8 phoneInputButtonEnabled,
    // 0x10 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityPhoneInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The nine slots are indices 0 to 8, covering every index read in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityPhoneInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of tracked observable objects: only the view model, as local field 0.
        super(bindingComponent, root, 1
            , (com.brinetia.common.component.text.textView.BrinetiaTextView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (com.hbb20.CountryCodePicker) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.EditText) bindings[8]
            , (com.brinetia.common.component.text.textView.BrinetiaTextView) bindings[6]
            , (com.brinetia.common.component.text.textView.BrinetiaTextView) bindings[5]
            , (com.brinetia.brinetia.component.controller.button.PressableButton) bindings[2]
            );
        this.mboundView0 = (com.brinetia.brinetia.component.layout.constraintLayout.TouchCaptureConstraintLayout) bindings[0];
        // The binding tags were only needed to find these views while mapping, so they are cleared
        // once mapping is done.
        this.mboundView0.setTag(null);
        this.phoneInputCCP.setTag(null);
        this.phoneSendCodeButton.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting mask with the full-rebind bit alone and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 is inside every mask tested in
                // executeBindings, so the other bits would add nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the phoneViewModel variable is known here; any other id returns false. A value of
        // the wrong type fails on the cast.
        if (BR.phoneViewModel == variableId) {
            setPhoneViewModel((com.brinetia.brinetia.viewModel.viewModels.fraud.PhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPhoneViewModel(@Nullable com.brinetia.brinetia.viewModel.viewModels.fraud.PhoneViewModel PhoneViewModel) {
        // Moves the change listener from any previous view model onto this one as local field 0,
        // so its notices reach onFieldChange.
        updateRegistration(0, PhoneViewModel);
        this.mPhoneViewModel = PhoneViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.phoneViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePhoneViewModel((com.brinetia.brinetia.viewModel.viewModels.fraud.PhoneViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true for a known property so the caller schedules a rebind. Any other field id
     * returns false and causes no view update.
     */
    private boolean onChangePhoneViewModel(com.brinetia.brinetia.viewModel.viewModels.fraud.PhoneViewModel PhoneViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.countrySelection) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.phoneInputText) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.phoneInputButtonEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the mask under the lock. A change that arrives while the views update
        // then sets bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brinetia.brinetia.viewModel.viewModels.fraud.PhoneViewModel phoneViewModel = mPhoneViewModel;
        java.lang.String phoneViewModelCountrySelection = null;
        java.lang.String phoneViewModelPhoneInputText = null;
        boolean phoneViewModelPhoneInputButtonEnabled = false;

        // All three values are read together whenever any bit is set. With no view model they stay
        // null, null and false.
        if ((dirtyFlags & 0x1fL) != 0) {
            if (phoneViewModel != null) {
                phoneViewModelCountrySelection = phoneViewModel.getCountrySelection();
                phoneViewModelPhoneInputText = phoneViewModel.getPhoneInputText();
                phoneViewModelPhoneInputButtonEnabled = phoneViewModel.getPhoneInputButtonEnabled();
            }
        }
        // 0x13 covers a full rebind, a new view model and countrySelection. For example, a
        // countrySelection notice alone sets 0x2. Since 0x2 & 0x13 is nonzero the picker updates,
        // while 0x2 & 0x15 and 0x2 & 0x19 are zero, so the button is untouched.
        if ((dirtyFlags & 0x13L) != 0) {
            this.phoneInputCCP.setCustomMasterCountries(phoneViewModelCountrySelection);
        }
        // A null text leaves the button's current string in place, so a missing view model does
        // not blank it.
        if ((dirtyFlags & 0x15L) != 0 && phoneViewModelPhoneInputText != null) {
            this.phoneSendCodeButton.setMainString(phoneViewModelPhoneInputText);
        }
        // Unlike the text, the enabled state is always applied, so with no view model the button
        // becomes disabled.
        if ((dirtyFlags & 0x19L) != 0) {
            this.phoneSendCodeButton.setButtonEnabled(phoneViewModelPhoneInputButtonEnabled);
        }
    }
}
