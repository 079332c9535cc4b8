/*
 * Submit step for NewsletterDialog: with no stored address it submits the typed one only when
 * validateEmail(true) and checkEmailTypo() both return false, and otherwise submits an empty
 * string.
 */
package com.brinetia.brinetia.view.dialog.bonus

import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.text.editText.EmailEditText

internal class NewsletterSubmitAction(val dialog: NewsletterDialog) : () -> Unit {
    override fun invoke() {
        if (dialog.email.isEmpty()) {
            val emailEditText = dialog.view.findViewById<EmailEditText>(R.id.input)
            if (!emailEditText.validateEmail(true) && !emailEditText.checkEmailTypo()) {
                dialog.submitEmail(emailEditText.email)
            }
        } else {
            dialog.submitEmail("")
        }
    }

}
