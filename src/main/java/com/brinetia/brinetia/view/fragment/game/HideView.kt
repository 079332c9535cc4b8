/*
 * A callback that hides a view with GONE so it takes no layout space; a null view does nothing.
 */
package com.brinetia.brinetia.view.fragment.game

import android.view.View

internal class HideView(private val view: View?) : () -> Unit {

    override fun invoke() {
        if (view == null) return
        view.visibility = View.GONE
    }
}
