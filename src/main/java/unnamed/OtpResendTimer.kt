/*
 * Counts down in one-second steps and writes its state into the phone-verification view model.
 * Each tick fills timerFormat's placeholder with the remaining whole seconds and shows the result
 * as both the input text and the resend text. On finish, it sets the resend and send-code labels
 * and the accent color, and enables the input button only for a valid full number; a null picker
 * counts as invalid.
 */
package unnamed

import android.content.Context
import android.os.CountDownTimer
import com.hbb20.CountryCodePicker
import com.brinetia.brinetia.R
import com.brinetia.brinetia.util.strings.SpannableTextUtils
import com.brinetia.brinetia.viewModel.viewModels.fraud.PhoneVerificationViewModel

internal class OtpResendTimer(
        millisInFuture: Long,
        private val timerFormat: String,
        private val viewModel: PhoneVerificationViewModel,
        private val context: Context,
        private val countryCodePicker: CountryCodePicker?,
) : CountDownTimer(millisInFuture, 1000) {
    override fun onFinish() {
        viewModel.resendText = context.getString(R.string.send_new_code_button_enabled)
        viewModel.resendColor = R.attr.colorAccent
        viewModel.phoneInputButtonEnabled = countryCodePicker?.isValidFullNumber ?: false
        viewModel.phoneInputText = context.getString(R.string.send_code_button)
    }

    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 4999 ms remaining displays as 4.
        val result = SpannableTextUtils.replaceDefaultPlaceholder(timerFormat, (millisUntilFinished / 1000).toInt().toString())
        viewModel.phoneInputText = result
        viewModel.resendText = result
    }
}
