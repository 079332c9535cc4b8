package com.brinetia.brinetia.view.dialog.fraud

import android.content.Context
import com.brinetia.brinetia.view.dialog.error.FancyErrorDialog
import com.brinetia.brinetia.viewModel.viewModels.fraud.AutoClickerDialogViewModel

class AutoClickerDialog( context: Context )
    : FancyErrorDialog(
        context,
        AutoClickerDialogViewModel( context ),
        "AUTO_CLICKER_DIALOG"
    ) {

    // whether one of these dialogs is currently shown
    companion object { private var showing = false }

    /**
     * The flag is shared by every instance, so only one auto clicker dialog can be up at a time; a
     * refused call returns false.
     */
    override fun show(): Boolean {
        // don't create a new dialog if one is already shown
        if( Companion.showing ) { return false }
        Companion.showing = true
        return super.show()
    }

    override fun dismiss() {
        super.dismiss()
        // Cleared only here, so a dialog that goes away without calling dismiss() would keep
        // blocking new ones.
        Companion.showing = false
    }

}
