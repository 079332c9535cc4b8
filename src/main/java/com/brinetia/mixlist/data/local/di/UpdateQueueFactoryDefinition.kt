package com.brinetia.mixlist.data.local.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import unnamed.UpdateQueue

/**
 * Factory definition for [UpdateQueue]
 */
val UpdateQueueFactoryDefinition: Scope.(ParametersHolder) -> UpdateQueue = {
    UpdateQueue()
}
