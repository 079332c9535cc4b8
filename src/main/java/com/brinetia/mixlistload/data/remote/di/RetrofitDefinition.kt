package com.brinetia.mixlistload.data.remote.di

import org.koin.core.scope.Scope
import retrofit2.Retrofit
import unnamed.ClientFactory
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
/**
 * Resolves OkHttpClient from the same scope, so Retrofit reuses whichever client instance that
 * registration yields.
 */
internal val RetrofitDefinition: (Scope, ParametersHolder) -> Retrofit
    get() = { scope, _ ->
        ClientFactory.retrofit(scope.get<OkHttpClient>())
    }
