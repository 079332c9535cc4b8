package com.brinetia.common.util.storage

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.cacheFlowCallback(error: Throwable) {
    // Emit null in place of the failed value
    emit(null)
}
