package com.brinetia.deeplink.remote.di

import android.content.Context
import com.brinetia.deeplink.remote.DeepLinkRemoteDataSource
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import retrofit2.Retrofit
import unnamed.DeeplinkEventApi
import unnamed.DefaultNetworkSettings
import unnamed.NetworkConfiguration
import unnamed.NetworkFactory

/**
 * ## Remote module definition
 *
 * Defines definitions to instantiate the module dependencies
 *
 */
val remoteModule = module {

    /**
     * Network configuration built from the context and the default settings
     */
    single<NetworkConfiguration> { NetworkFactory.createConfiguration(get<Context>(), DefaultNetworkSettings) }

    /**
     * Retrofit provides with implementation of the Api interface
     */
    single<Retrofit> { NetworkFactory.createRetrofit(get()) }

    /**
     * Http provides with the implemented interface
     * to use to interact with services
     */
    factory<DeeplinkEventApi> { get<Retrofit>().create(DeeplinkEventApi::class.java) }

    /**
     * Remote holds the logic to interact with services
     */
    singleOf(::DeepLinkRemoteDataSource)
}
