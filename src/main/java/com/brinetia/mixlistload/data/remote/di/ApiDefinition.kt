/*
 * Supplies a Koin definition that builds a SduiMixlistService from the scope's Retrofit, ignoring
 * any call parameters.
 */
package com.brinetia.mixlistload.data.remote.di

import org.koin.core.scope.Scope
import retrofit2.Retrofit
import org.koin.core.parameter.ParametersHolder
import unnamed.SduiMixlistService

internal val ApiDefinition: (Scope, ParametersHolder) -> SduiMixlistService
    get() = { scope, _ ->
        scope.get<Retrofit>().create(SduiMixlistService::class.java)
    }
