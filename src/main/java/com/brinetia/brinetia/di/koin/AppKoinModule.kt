/*
 * Declares a Koin module that creates a new deep link interactor and app service on each request.
 * Each can also be resolved through its interface.
 */
package com.brinetia.brinetia.di.koin

import com.brinetia.brinetia.deeplink.interactor.DeepLinkInteractor

import org.koin.dsl.bind
import org.koin.dsl.module

import unnamed.AppService
import unnamed.AppServiceImpl
import unnamed.DeepLinkHandler

object AppKoinModule {

    val appModule = module {
        // get() fills the constructor argument from whichever modules are loaded with this one.
        factory { DeepLinkInteractor(get()) } bind DeepLinkHandler::class
        factory { AppServiceImpl(get()) } bind AppService::class
    }

}
