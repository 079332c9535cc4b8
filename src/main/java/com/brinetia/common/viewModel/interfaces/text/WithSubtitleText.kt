/*
 * Contract for objects that produce subtitle text from an Android Context.
 */
package com.brinetia.common.viewModel.interfaces.text

import android.content.Context

interface WithSubtitleText {
    fun getSubtitleText(context: Context): CharSequence
}
