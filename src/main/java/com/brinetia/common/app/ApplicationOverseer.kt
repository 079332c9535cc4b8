package com.brinetia.common.app

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * Single process-wide scope; it runs on the main thread and nothing here cancels it.
 */
object ApplicationOverseer {
    val applicationScope: CoroutineScope = MainScope() // coroutine scope for application's lifecycle
}
