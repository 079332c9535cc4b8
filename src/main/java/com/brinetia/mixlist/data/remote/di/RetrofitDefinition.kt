package com.brinetia.mixlist.data.remote.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import okhttp3.OkHttpClient
import unnamed.NetworkFactory

internal class RetrofitDefinition : (Scope, ParametersHolder) -> Retrofit {
    /**
     * Built on the singleton OkHttpClient, so every Retrofit user shares one client and its
     * interceptor.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Retrofit =
        NetworkFactory.retrofit(client = scope.get<OkHttpClient>())

    companion object {
        val instance = RetrofitDefinition()
    }
}
