package com.brinetia.brinetia.view.views.badge

import androidx.recyclerview.widget.LinearLayoutManager

class BadgesLayoutManager : LinearLayoutManager(LinearLayoutManager.HORIZONTAL) {
    var scrollEnabled = true
    /**
     * Returns false whenever scrollEnabled is cleared, whatever the base class returns.
     */
    override fun d(): Boolean {
        return scrollEnabled && super.d()
    }
}
