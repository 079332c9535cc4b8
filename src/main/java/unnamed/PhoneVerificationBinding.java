package unnamed;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.controller.button.PressableButton;
import com.brinetia.brinetia.component.controller.button.ShrinkableBrinetiaButton;
import com.brinetia.brinetia.component.layout.constraintLayout.TouchCaptureConstraintLayout;
import com.brinetia.brinetia.view.views.fraud.VerificationCodeInput;
import com.brinetia.brinetia.viewModel.viewModels.fraud.PhoneVerificationViewModel;

/**
 * Dirty bits: 1 is the whole view model, 2 the subtitle, 4 remaining attempts, 8 verify clickable,
 * 16 resend text, 32 resend color. Bit 64 forces the first full bind.
 */
public class PhoneVerificationBinding extends BasePhoneVerificationBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1L;

    static {
        viewIdMap = new SparseIntArray();
        // Views with indices 5 to 8 are found by ID. Indices 0 to 4 are found by tag during
        // mapping.
        viewIdMap.put(R.id.phoneVerificationBackArrow, 5);
        viewIdMap.put(R.id.phoneVerificationTitle, 6);
        viewIdMap.put(R.id.phoneVerificationActionText, 7);
        viewIdMap.put(R.id.phoneVerificationInput, 8);
    }

    public PhoneVerificationBinding(View rootView) {
        this(rootView, mapBindings(rootView));
    }

    private PhoneVerificationBinding(View rootView, Object[] bindings) {
        super(rootView, (ShrinkableBrinetiaButton)bindings[4], (BrinetiaTextView)bindings[2], (BrinetiaTextView)bindings[1], (PressableButton)bindings[3]);
        BrinetiaTextView actionText = (BrinetiaTextView)bindings[7];
        ImageView backArrow = (ImageView)bindings[5];
        VerificationCodeInput codeInput = (VerificationCodeInput)bindings[8];
        BrinetiaTextView title = (BrinetiaTextView)bindings[6];
        ((TouchCaptureConstraintLayout)bindings[0]).setTag(null);
        resendTextView.setTag(null);
        remainingAttemptsView.setTag(null);
        subtitleView.setTag(null);
        verifyCodeButton.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 64 marks every expression dirty, so the first pass binds everything.
            dirtyFlags = 0x40L;
        }
        i();
    }

    private static Object[] mapBindings(View rootView) {
        // Nine slots, one for each bound view index from 0 to 8.
        Object[] bindings = new Object[9];
        ViewDataBinding.d(rootView, bindings, PhoneVerificationBinding.viewIdMap, true);
        return bindings;
    }

    @Override
    public final void b() {
        // The flags are taken and reset under the lock, so changes made during this pass mark a
        // new pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Initialize local variables.
        PhoneVerificationViewModel viewModel = super.viewModel;
        SpannableString subtitleText = null;
        boolean verifyButtonEnabled = false;
        String remainingAttemptsText = null;
        String resendText = null;
        int resendColor = 0;

        // Mask 0x7f covers every bit. Values are read only if something changed.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Each mask is the field bit plus 1 (whole model) plus 64 (initial). For example, 0x43
            // is 64 + 2 + 1.
            if ((dirtyFlags & 0x43L) != 0 && viewModel != null) {
                // With a null view model the defaults stay as they are: null text, false, and
                // color 0.
                subtitleText = (SpannableString) viewModel.verificationSubtitleText.getValue(PhoneVerificationViewModel.delegatedProperties[5]);
            }

            if ((dirtyFlags & 0x51L) != 0 && viewModel != null) {
                resendText = (String) viewModel.resendText.getValue(PhoneVerificationViewModel.delegatedProperties[3]);
            }

            if ((dirtyFlags & 0x45L) != 0 && viewModel != null) {
                remainingAttemptsText = (String) viewModel.remainingAttemptsText.getValue(PhoneVerificationViewModel.delegatedProperties[4]);
            }

            if ((dirtyFlags & 0x49L) != 0 && viewModel != null) {
                verifyButtonEnabled = ((Boolean) viewModel.verifyCodeClickable.getValue(PhoneVerificationViewModel.delegatedProperties[2])).booleanValue();
            }

            if ((dirtyFlags & 0x61L) != 0 && viewModel != null) {
                resendColor = ((Number) viewModel.resendColor.getValue(PhoneVerificationViewModel.delegatedProperties[8])).intValue();
            }
        }

        if ((dirtyFlags & 0x51L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(resendTextView, resendText);
        }

        if ((dirtyFlags & 0x61L) != 0) {
            resendTextView.setTextColor(resendColor);
        }

        if ((dirtyFlags & 0x45L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(remainingAttemptsView, remainingAttemptsText);
        }

        if ((dirtyFlags & 0x43L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleView, subtitleText);
        }

        if ((dirtyFlags & 0x49L) != 0) {
            verifyCodeButton.setButtonEnabled(verifyButtonEnabled);
        }
    }

    @Override
    public final boolean c() {
        synchronized (this) {
            // Any pending bit means the views are stale.
            if (dirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    @Override
    public final boolean f(int attr, int fieldId, Object viewModel) {
        // Only variable 0, the view model, is observed.
        if (attr != 0) {
            return false;
        }

        return onChangeViewModel(fieldId, (PhoneVerificationViewModel)viewModel);
    }

    @Override
    public final void setViewModel(PhoneVerificationViewModel variable) {
        l(variable);
        super.viewModel = variable;
        synchronized (this) {
            // Bit 1 invalidates every expression that depends on the view model.
            dirtyFlags |= 1L;
        }
        // Notifies listeners of binding variable 13 before scheduling a rebind.
        a(13);
        i();
    }

    /**
     * Maps a changed property ID to its dirty bit. Returns false for properties no expression
     * uses.
     */
    private boolean onChangeViewModel(int fieldId, PhoneVerificationViewModel schemaVM) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
        }
        else if (fieldId == 21) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
        }
        else if (fieldId == 14) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
        }
        else if (fieldId == 22) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
        }
        else if (fieldId == 17) {
            synchronized (this) {
                dirtyFlags |= 16L;
            }
        }
        else if (fieldId == 16) {
            synchronized (this) {
                dirtyFlags |= 32L;
            }
        }
        else {
            return false;
        }
        return true;
    }
}
