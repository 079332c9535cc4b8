/*
 * Lets implementers supply an optional progress ring drawable; by default, getProgressRing returns
 * null.
 */
package com.brinetia.common.viewModel.interfaces.drawable

import android.content.Context
import com.brinetia.common.component.drawable.progressBar.ProgressRingDrawable

interface WithProgressRing {
    fun getProgressRing(context: Context): ProgressRingDrawable? {
        return null
    }
}
