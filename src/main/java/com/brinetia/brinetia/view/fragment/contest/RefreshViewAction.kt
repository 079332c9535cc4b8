/*
 * Callback that rebinds the details fragment's ends-in timer on the given view.
 */
package com.brinetia.brinetia.view.fragment.contest

import android.view.View

internal class RefreshViewAction(
    private val fragment: ContestDetailsFragment,
    private val view: View,
) : () -> Unit {
    override operator fun invoke() {
        fragment.bindEndsInTimer(view)
    }
}
