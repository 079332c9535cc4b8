package com.brinetia.mixlist.data.remote.di

import com.brinetia.library.network.helper.EnvelopeInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.Analytics
import okhttp3.OkHttpClient as HttpClient
import unnamed.NetworkFactory
import unnamed.NetworkTimingInterceptor

internal class HttpClientDefinition : (Scope, ParametersHolder) -> HttpClient {
    /**
     * scope.androidContext() throws unless Koin was started with an Android context. The timing
     * interceptor times each call; the envelope interceptor hands the backend's "data" to the
     * models and its "err" on as an HTTP error.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): HttpClient = NetworkFactory.client(
        context = scope.androidContext(),
        interceptors = listOf(
            NetworkTimingInterceptor(
                analytics = scope.get<Analytics>()
            ),
            EnvelopeInterceptor()
        )
    )

    companion object {
        val instance = HttpClientDefinition()
    }
}
