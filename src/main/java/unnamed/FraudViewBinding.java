package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.hbb20.CountryCodePicker;
import com.brinetia.brinetia.component.controller.button.PressableButton;
import com.brinetia.brinetia.viewModel.viewModels.fraud.PhoneVerificationViewModel;

public abstract class FraudViewBinding extends ViewDataBinding {
    public PhoneVerificationViewModel mViewModel;
    public final CountryCodePicker countryCodePicker;
    public final PressableButton pressableButton;


    public FraudViewBinding(View _root, CountryCodePicker countryCodePicker, PressableButton pressableButton) {
        super(null, _root, 0);
        this.countryCodePicker = countryCodePicker;
        this.pressableButton = pressableButton;
    }
    public abstract void setViewModel(PhoneVerificationViewModel viewModel);

}
