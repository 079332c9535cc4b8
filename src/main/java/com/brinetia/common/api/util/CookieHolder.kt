package com.brinetia.common.api.util

import com.brinetia.common.di.lazy.LazyValue

import unnamed.CookieSource
import unnamed.TimeUtils

class CookieHolder : CookieSource {
    companion object {
        // Runs once when the class is loaded.
        init {
            // The factory object is passed here, not a CookieManager built on this line.
            LazyValue(CookieManagerFactory)
            TimeUtils.seconds(20)
        }
    }
}
