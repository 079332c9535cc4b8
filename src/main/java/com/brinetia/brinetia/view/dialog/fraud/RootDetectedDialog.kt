/*
 * Lets only one root-detected dialog show at a time: a companion flag shared by every instance
 * makes show return false while set, and dismiss clears it.
 */
package com.brinetia.brinetia.view.dialog.fraud

import android.content.Context
import com.brinetia.brinetia.view.dialog.error.FancyErrorDialog
import com.brinetia.brinetia.viewModel.viewModels.fraud.RootDetectedDialogViewModel

class RootDetectedDialog(context: Context): FancyErrorDialog(context, RootDetectedDialogViewModel(context), "ROOT_DETECTED") {

    companion object{
        private var shown = false
    }

    override fun dismiss() {
        super.dismiss()

        shown = false
    }

    override fun show(): Boolean {
        if (shown) return false

        shown = true
        return super.show()
    }
}
