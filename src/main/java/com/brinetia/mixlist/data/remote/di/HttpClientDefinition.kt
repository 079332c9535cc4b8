/*
 * Builds the OkHttpClient through NetworkFactory with one NetworkTimingInterceptor that reports to
 * the Analytics resolved from the scope.
 */
package com.brinetia.mixlist.data.remote.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.Analytics
import okhttp3.OkHttpClient
import unnamed.NetworkFactory
import unnamed.NetworkTimingInterceptor

internal class HttpClientDefinition : (Scope, ParametersHolder) -> OkHttpClient {
    /**
     * Runs once per container since the binding is single; resolution fails if no module provides
     * Analytics.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): OkHttpClient = NetworkFactory.client(
        context = scope.androidContext(),
        interceptors = listOf(
            NetworkTimingInterceptor(
                analytics = scope.get<Analytics>()
            )
        )
    )

    companion object {
        val instance = HttpClientDefinition()
    }
}
