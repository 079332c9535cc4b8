/*
 * Describes what an error dialog needs in order to render: the error code and message, the label,
 * the copy section and button texts, a styled body, an Int colour for each element, and a hook
 * that sets the copy icon on a given ImageView.
 */
package com.brinetia.common.viewModel.viewModels.error

import android.text.SpannableString
import android.widget.ImageView

interface FancyErrorDialogViewModel {

    val errorCode: String
    val errorMessage: String

    val errorLabel: String
    val copyTextTitleText: String
    val buttonPositive: String
    val title: String
    val body: SpannableString

    val backgroundColor: Int

    val titleColor: Int

    val bodyColor: Int

    val copyBackgroundColor: Int

    val copyTextTitleColor: Int

    val copyTextMessageColor: Int

    val buttonPositiveColor: Int

    val dividerColor: Int

    fun setCopyIconDrawable(view: ImageView)
}
