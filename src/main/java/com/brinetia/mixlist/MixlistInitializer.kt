package com.brinetia.mixlist

import android.content.Context

/**
 * Entry point of the Mixlist library: the host calls [init] from Application.onCreate, before any
 * Mixlist call.
 */
object MixlistInitializer {

    @JvmStatic
    fun init(context: Context) {
        AppKoin.start(context.applicationContext)
    }

    /** Same as [init]. */
    @JvmStatic
    fun initialize(context: Context) = init(context)
}
