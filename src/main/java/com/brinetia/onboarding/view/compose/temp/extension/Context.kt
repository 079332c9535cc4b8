/*
 * Walks down the chain of wrapped contexts and returns the first Activity, or null if none.
 */
package com.brinetia.onboarding.view.compose.temp.extension

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

fun Context.getActivity(): Activity? {
    return when (this) {
        is Activity -> this
        is ContextWrapper -> this.baseContext.getActivity()
        else -> null
    }
}
