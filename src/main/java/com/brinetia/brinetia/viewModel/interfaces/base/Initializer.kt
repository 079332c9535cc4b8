/*
 * Declares a single setup hook that takes an Android Context; what gets initialized is left to
 * each implementer.
 */
package com.brinetia.brinetia.viewModel.interfaces.base

import android.content.Context

interface Initializer {
    fun initialize(context: Context)
}
