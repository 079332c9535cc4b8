/*
 * Hides a view by setting it to GONE, and ignores a null view.
 */
package com.brinetia.brinetia.view.sheet.game

import android.view.View

private class HideViewAction(val view: View?) : () -> Unit {
    override fun invoke() {
        view?.visibility = View.GONE
    }
}
