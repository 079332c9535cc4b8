/*
 * Click handler whose invoke reads GameDetailsViewHolder.NO_FLAG and then throws
 * NullPointerException, so it never returns normally.
 */
package com.brinetia.brinetia.recycler.viewHolder.game

import android.view.View

internal class UnimplementedClickListener : (@ParameterName(name = "view") View) -> Unit {
    override fun invoke(p1: View) {
        GameDetailsViewHolder.NO_FLAG
        throw NullPointerException()
    }
}
