/*
 * Contract for an error dialog's content: title, styled body text and error code.
 */
package com.brinetia.brinetia.viewModel.viewModels.error

import android.text.SpannableString

interface FancyErrorDialogViewModel {
    val title: String
    val body: SpannableString
    val errorCode: String
}
