/*
 * Data binding for a phone-number entry screen that caches its views in slots and copies three
 * view-model values into the country code picker and the pressable button. Pending changes are
 * bits in dirtyFlags. f sets these bits as view-model fields change, c reports whether any are
 * pending, and b takes and clears them under the object lock, updating only the groups that are
 * dirty.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.hbb20.CountryCodePicker;
import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.R;
import com.brinetia.brinetia.component.controller.button.PressableButton;
import com.brinetia.brinetia.component.layout.constraintLayout.TouchCaptureConstraintLayout;
import com.brinetia.brinetia.viewModel.viewModels.fraud.PhoneVerificationViewModel;

public class PhoneInputBinding extends FraudViewBinding {
    /**
     * Fills slots 3 to 8 of the array from mapBindings; slots 0 to 2 are cast below to the root
     * layout, the picker and the button.
     */
    public static final SparseIntArray idToIndex = new SparseIntArray();
    // Dirty bits: 1 view model, 2 countries, 4 button text, 8 button state, 16 initial bind.
    public long dirtyFlags = -1L;

    static {
        idToIndex.put(R.id.phoneInputBackArrow, 3);
        idToIndex.put(R.id.phoneInputImage, 4);
        idToIndex.put(R.id.phoneInputTitle, 5);
        idToIndex.put(R.id.phoneInputSubtitle, 6);
        idToIndex.put(R.id.phoneInputActionText, 7);
        idToIndex.put(R.id.phoneInputNumber, 8);
    }

    public PhoneInputBinding(View view) {
        this(view, mapBindings(view));
    }

    private PhoneInputBinding(View view, Object[] objArr) {
        super(view, (CountryCodePicker) objArr[1], (PressableButton) objArr[2]);
        BrinetiaTextView actionText = (BrinetiaTextView) objArr[7];
        ImageView backArrow = (ImageView) objArr[3];
        ImageView image = (ImageView) objArr[4];
        EditText number = (EditText) objArr[8];
        BrinetiaTextView subtitle = (BrinetiaTextView) objArr[6];
        BrinetiaTextView title = (BrinetiaTextView) objArr[5];
        ((TouchCaptureConstraintLayout) objArr[0]).setTag(null);
        // Tags on the root and the two bound views are cleared, and the binding itself is stored
        // on view under R.id.dataBinding.
        this.countryCodePicker.setTag(null);
        this.pressableButton.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Starting from bit 16 alone makes the first b() read all three values, because each
            // group mask (19, 21, 25) includes 16.
            this.dirtyFlags = 16L;
        }
        i();
    }

    // Collects the layout's views into the nine binding slots.
    private static Object[] mapBindings(View view) {
        Object[] objArr = new Object[9];
        ViewDataBinding.d(view, objArr, idToIndex, true);
        return objArr;
    }

    @Override
    public final void b() {
        String str;
        String str2;
        String str3;
        long j;
        boolean z2 = false;
        synchronized (this) {
            // Snapshot and reset happen under the same lock as f and setViewModel, so a bit set
            // during this pass is kept for the next one.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PhoneVerificationViewModel phoneVerificationViewModel = super.viewModel;
        if ((j & 31) != 0) {
            // 19 = 16|2|1: countries are reread on the first pass, on a new view model or on a
            // countries change; a null view model gives null.
            if ((j & 19) != 0 && phoneVerificationViewModel != null) {
                str = (String) phoneVerificationViewModel.masterCountries.getValue(PhoneVerificationViewModel.propertyDelegates[6]);
            } else {
                str = null;
            }
            // 21 = 16|4|1 selects the button text in the same way.
            if ((j & 21) != 0 && phoneVerificationViewModel != null) {
                str2 = (String) phoneVerificationViewModel.phoneInputText.getValue(PhoneVerificationViewModel.propertyDelegates[1]);
            } else {
                str2 = null;
            }
            // 25 = 16|8|1; the enabled state stays false when there is no view model.
            if ((j & 25) != 0 && phoneVerificationViewModel != null) {
                z2 = (Boolean) phoneVerificationViewModel.phoneInputButtonEnabled.getValue(PhoneVerificationViewModel.propertyDelegates[0]);
            }
            str3 = str;
        } else {
            str2 = null;
            str3 = null;
        }
        // Views are written only for dirty groups; for example, j = 2 matches 19 but not 21 or 25,
        // so only the picker is updated.
        if ((j & 19) != 0) {
            CountryCodePicker countryCodePicker = this.countryCodePicker;
            countryCodePicker.setCustomMasterCountries(str3);
        }
        if ((j & 21) != 0) {
            PressableButton pressableButton = this.pressableButton;
            pressableButton.setMainString(str2);
        }
        if ((j & 25) != 0) {
            this.pressableButton.setButtonEnabled(z2);
        }
    }

    @Override
    public final boolean c() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean f(int localFieldId, int fieldId, Object observable) {
        // Only local field 0, the view model, is observed. Field ids 0, 7, 12 and 11 map to bits
        // 1, 2, 4 and 8, and any other id returns false without marking anything.
        if (localFieldId != 0) {
            return false;
        }
        PhoneVerificationViewModel phoneVerificationViewModel = (PhoneVerificationViewModel) observable;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 7) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 12) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId != 11) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
    }

    @Override
    public final void setViewModel(PhoneVerificationViewModel phoneVerificationViewModel) {
        l(phoneVerificationViewModel);
        super.viewModel = phoneVerificationViewModel;
        synchronized (this) {
            // Bit 1 is in every group mask, so the next pass refreshes all three views from the
            // new model.
            this.dirtyFlags |= 1;
        }
        a(13);
        i();
    }
}
