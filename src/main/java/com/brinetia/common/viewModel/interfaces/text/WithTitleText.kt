/*
 * Contract for objects that produce title text from an Android Context.
 */
package com.brinetia.common.viewModel.interfaces.text

import android.content.Context

interface WithTitleText {
    fun getTitleText(context: Context): CharSequence
}
