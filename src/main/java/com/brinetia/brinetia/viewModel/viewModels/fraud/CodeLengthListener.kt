package com.brinetia.brinetia.viewModel.viewModels.fraud

internal class CodeLengthListener(
    private val viewModel: PhoneVerificationViewModel
) : (String) -> Unit {

    /**
     * Any other length, including empty, disables verification again.
     */
    override fun invoke(it: String) {
        // Verification only becomes possible once a full six-character code is entered
        viewModel.verifyCodeClickable = it.length == 6
    }
}
