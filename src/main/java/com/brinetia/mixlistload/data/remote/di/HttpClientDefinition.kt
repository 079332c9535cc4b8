package com.brinetia.mixlistload.data.remote.di

import org.koin.core.scope.Scope
import unnamed.Analytics2
import unnamed.AnalyticsInterceptor
import unnamed.ClientBuilder
import unnamed.ClientFactory
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
/**
 * Runs for every OkHttpClient resolution. The scope's Analytics2 feeds the only interceptor, and
 * call parameters are ignored.
 */
internal val HttpClientDefinition: (Scope, ParametersHolder) -> OkHttpClient
    get() = { scope, _ ->
        val builder = ClientBuilder.create(scope)
        val interceptors = listOf(AnalyticsInterceptor(scope.get<Analytics2>()))
        ClientFactory.create(builder, interceptors)
    }
