/*
 * Data-binding base for a phone-verification dialog. It keeps references to the title and body
 * text views and to the two buttons, and holds the PhoneVerificationViewModel that subclasses bind
 * through setViewModel.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brinetia.common.component.text.textView.BrinetiaTextView;
import com.brinetia.brinetia.component.controller.button.PressableButton;
import com.brinetia.brinetia.component.controller.button.ShrinkableBrinetiaButton;
import com.brinetia.brinetia.viewModel.viewModels.fraud.PhoneVerificationViewModel;

public abstract class FraudDialogBinding extends ViewDataBinding {
    public final ShrinkableBrinetiaButton primaryButton;
    public final PressableButton secondaryButton;
    public final BrinetiaTextView titleView;
    public PhoneVerificationViewModel viewModel;
    public final BrinetiaTextView bodyView;

    public abstract void setViewModel(PhoneVerificationViewModel phoneVerificationViewModel);

    /**
     * Order matters: the first text view becomes titleView and the second becomes bodyView. The
     * base gets a null binding component and zero local field references.
     */
    public FraudDialogBinding(View view, ShrinkableBrinetiaButton shrinkableBrinetiaButton, BrinetiaTextView brinetiaTextView, BrinetiaTextView brinetiaTextView2, PressableButton pressableButton) {
        super(null, view, 0);
        this.primaryButton = shrinkableBrinetiaButton;
        this.titleView = brinetiaTextView;
        this.bodyView = brinetiaTextView2;
        this.secondaryButton = pressableButton;
    }
}
