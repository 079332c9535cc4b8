/*
 * Supplies string resource ids for the title and both buttons, and colour ints for background,
 * divider, text and the positive button only.
 */
package com.brinetia.common.viewModel.viewModels.signUp

import androidx.annotation.ColorInt
import androidx.annotation.StringRes

/**
 * VM to style a birthday picker dialog
 */
interface BirthdayPickerDialogViewModel {
    @get:StringRes
    val title: Int

    @get:StringRes
    val buttonPositive: Int

    @get:StringRes
    val buttonNegative: Int

    @get:ColorInt
    val background: Int

    @get:ColorInt
    val divider: Int

    @get:ColorInt
    val text: Int

    @get:ColorInt
    val positiveButton: Int
}
