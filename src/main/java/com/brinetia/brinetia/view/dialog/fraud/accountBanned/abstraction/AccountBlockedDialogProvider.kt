/*
 * Accepts a DialogFragment from a caller through one setter method.
 */
package com.brinetia.brinetia.view.dialog.fraud.accountBanned.abstraction

import androidx.fragment.app.DialogFragment

interface AccountBlockedDialogProvider {
    fun setDialogFragment(dialogFragment: DialogFragment)
}
