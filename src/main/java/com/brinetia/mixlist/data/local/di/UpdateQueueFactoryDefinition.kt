package com.brinetia.mixlist.data.local.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as ParameterHolder
import unnamed.UpdateQueue

/**
 * Factory definition for [UpdateQueue]
 */
val UpdateQueueFactoryDefinition: Scope.(ParameterHolder) -> UpdateQueue = {
    UpdateQueue()
}
