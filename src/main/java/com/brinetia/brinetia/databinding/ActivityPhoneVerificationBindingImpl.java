/*
 * Keeps the phone verification screen's views in step with a PhoneViewModel through the data
 * binding library. The constructor collects nine views from the layout and marks everything dirty.
 * setPhoneViewModel registers the model in listener slot 0, and onFieldChange turns each property
 * change into one bit of mDirtyFlags. executeBindings later takes and clears those bits under the
 * object lock, reads only the properties whose bits are set, and pushes them into the subtitle,
 * the remaining attempts text, the resend button's text and color, and the verify button's enabled
 * state.
 */
package com.brinetia.brinetia.databinding;

import android.text.SpannableString;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brinetia.brinetia.BR;
import com.brinetia.brinetia.R;

public class ActivityPhoneVerificationBindingImpl extends ActivityPhoneVerificationBinding  {

    /**
     * No included layouts exist here, so null is passed on to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view found by plain ID to its slot in the bindings array, slots 5 to 8; slots
        // 0 to 4 are not listed here and are found by mapBindings through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.phoneVerificationBackArrow, 5);
        sViewsWithIds.put(R.id.phoneVerificationTitle, 6);
        sViewsWithIds.put(R.id.phoneVerificationActionText, 7);
        sViewsWithIds.put(R.id.phoneVerificationInput, 8);
    }
    /**
     * The layout root, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final com.brinetia.brinetia.component.layout.constraintLayout.TouchCaptureConstraintLayout mboundView0;

    public ActivityPhoneVerificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 sizes the bindings array: the root and four tagged views in slots 0 to 4, plus the
        // four ID-mapped views in slots 5 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityPhoneVerificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects, matching the single slot 0 used by
        // setPhoneViewModel; each array index passed here must match the slot that mapBindings
        // filled for that view.
        super(bindingComponent, root, 1
            , (com.brinetia.brinetia.component.controller.button.ShrinkableBrinetiaButton) bindings[4]
            , (com.brinetia.common.component.text.textView.BrinetiaTextView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (com.brinetia.brinetia.view.views.fraud.VerificationCodeInput) bindings[8]
            , (com.brinetia.common.component.text.textView.BrinetiaTextView) bindings[2]
            , (com.brinetia.common.component.text.textView.BrinetiaTextView) bindings[1]
            , (com.brinetia.common.component.text.textView.BrinetiaTextView) bindings[6]
            , (com.brinetia.brinetia.component.controller.button.PressableButton) bindings[3]
            );
        this.mboundView0 = (com.brinetia.brinetia.component.layout.constraintLayout.TouchCaptureConstraintLayout) bindings[0];
        // Clears the binding tags that mapBindings used to find the root and the four views bound
        // below.
        this.mboundView0.setTag(null);
        this.phoneResendCodeButton.setTag(null);
        this.phoneVerificationRemainingAttempts.setTag(null);
        this.phoneVerificationSubtitle.setTag(null);
        this.phoneVerifyCodeButton.setTag(null);
        // Stores this binding on the root view so it can later be fetched from that view.
        setRootTag(root);
        // Schedules the first full bind. The all-ones field initializer has already run before
        // this body, so invalidateAll replaces it with only the invalidate-all bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 6 is part of every mask in executeBindings, so it forces every property to
                // be read and every view to be set.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by a change that arrived while a
            // bind was running.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.phoneViewModel is recognised; any other id returns false and leaves the binding
        // unchanged.
        boolean variableSet = true;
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
        // Moves the slot-0 listener to the new model, so its property notifications reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, PhoneViewModel);
        this.mPhoneViewModel = PhoneViewModel;
        synchronized(this) {
            // Bit 0 appears in every property mask, so a new model causes all five properties to
            // be reread. With a null model each view gets the default value set in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.phoneViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot; changes reported for any other slot return false and
        // cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePhoneViewModel((com.brinetia.brinetia.viewModel.viewModels.fraud.PhoneViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePhoneViewModel(com.brinetia.brinetia.viewModel.viewModels.fraud.PhoneViewModel PhoneViewModel, int fieldId) {
        // Field id 0 is the library's id for a change to the whole object, so it is handled like a
        // new model. Each named property below sets only its own bit, and returning true asks the
        // base class for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.verificationSubtitleText) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.remainingAttemptsText) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.verifyCodeClickable) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.resendText) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.resendColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // A property with no bound view returns false, so its change causes no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock means a change that arrives while this
            // method runs sets a fresh bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When the model is null, the views receive these defaults: null texts, a disabled verify
        // button, and resend color 0, which is fully transparent.
        java.lang.String phoneViewModelRemainingAttemptsText = null;
        boolean phoneViewModelVerifyCodeClickable = false;
        com.brinetia.brinetia.viewModel.viewModels.fraud.PhoneViewModel phoneViewModel = mPhoneViewModel;
        java.lang.String phoneViewModelResendText = null;
        SpannableString phoneViewModelVerificationSubtitleText = null;
        int phoneViewModelResendColor = 0;

        // 0x7f covers all seven flag bits, so any dirty bit lets the reads below run.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Each mask is the property's own bit plus bit 0 (new model) and bit 6 (invalidate
            // all); 0x43 is bits 0, 1 and 6. For example, a resendColor change sets only 0x20,
            // which only the 0x61 mask matches, so only getResendColor is called.
            if ((dirtyFlags & 0x43L) != 0) {
                if (phoneViewModel != null) {
                    // read phoneViewModel.verificationSubtitleText
                    phoneViewModelVerificationSubtitleText = phoneViewModel.getVerificationSubtitleText();
                }
            }
            if ((dirtyFlags & 0x51L) != 0) {
                if (phoneViewModel != null) {
                    // read phoneViewModel.resendText
                    phoneViewModelResendText = phoneViewModel.getResendText();
                }
            }
            if ((dirtyFlags & 0x45L) != 0) {
                if (phoneViewModel != null) {
                    // read phoneViewModel.remainingAttemptsText
                    phoneViewModelRemainingAttemptsText = phoneViewModel.getRemainingAttemptsText();
                }
            }
            if ((dirtyFlags & 0x49L) != 0) {
                if (phoneViewModel != null) {
                    // read phoneViewModel.verifyCodeClickable
                    phoneViewModelVerifyCodeClickable = phoneViewModel.getVerifyCodeClickable();
                }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                if (phoneViewModel != null) {
                    // read phoneViewModel.resendColor
                    phoneViewModelResendColor = phoneViewModel.getResendColor();
                }
            }
        }
        // These writes reuse the read masks, so a view is touched only when its value was reread
        // in this pass; resend text and resend color are written under separate masks.
        if ((dirtyFlags & 0x51L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneResendCodeButton, phoneViewModelResendText);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.phoneResendCodeButton.setTextColor(phoneViewModelResendColor);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneVerificationRemainingAttempts, phoneViewModelRemainingAttemptsText);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneVerificationSubtitle, phoneViewModelVerificationSubtitleText);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // Receives false when the model is null, because the local keeps its default.
            this.phoneVerifyCodeButton.setButtonEnabled(phoneViewModelVerifyCodeClickable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): phoneViewModel
        flag 1 (0x2L): phoneViewModel.verificationSubtitleText
        flag 2 (0x4L): phoneViewModel.remainingAttemptsText
        flag 3 (0x8L): phoneViewModel.verifyCodeClickable
        flag 4 (0x10L): phoneViewModel.resendText
        flag 5 (0x20L): phoneViewModel.resendColor
        flag 6 (0x40L): invalidate all
    */
}
