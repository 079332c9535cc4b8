/*
 * Lays badge rows out horizontally and lets scrollEnabled turn horizontal scrolling off on top of
 * the base check.
 */
package com.brinetia.brinetia.view.views.badge

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class BadgesLayoutManager(context: Context) : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
    var scrollEnabled = true
    override fun canScrollHorizontally(): Boolean {
        return scrollEnabled && super.canScrollHorizontally()
    }
}
