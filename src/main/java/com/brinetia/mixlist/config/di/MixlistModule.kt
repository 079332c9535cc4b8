/*
 * Declares a Koin module that binds the mixlist service interfaces to their implementations, most
 * of them built from the Android application context. Every binding except the coroutine scope is
 * a factory, so each injection gets a new instance. The scope is a single, so all consumers share
 * one instance.
 */
package com.brinetia.mixlist.config.di

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import unnamed.ContextGameJsonService
import unnamed.ContextGameJsonServiceImpl
import unnamed.ContextHelper
import unnamed.ContextHelperImpl
import unnamed.ContextService
import unnamed.ContextServiceImpl
import unnamed.ContextWrapperService
import unnamed.ContextWrapperServiceImpl
import unnamed.DefaultStateProvider
import unnamed.DefaultStateProviderImpl
import unnamed.GameJsonMapper
import unnamed.GameJsonService
import unnamed.GameJsonServiceImpl
import unnamed.NetworkErrorInteractor
import unnamed.NetworkErrorInteractorImpl
import unnamed.ScopeQualifiers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

val mixlistModule = module {

    // androidContext() only resolves if the context was supplied when Koin started; otherwise
    // resolution fails.
    factory<ContextService> { ContextServiceImpl(androidContext()) }

    // get() resolves the constructor argument from whatever modules are loaded alongside this one.
    factory<GameJsonService> { GameJsonServiceImpl(get()) }

    factory<ContextGameJsonService> { ContextGameJsonServiceImpl(androidContext(), get()) }

    factory<DefaultStateProvider> { DefaultStateProviderImpl() }

    factory<NetworkErrorInteractor> { NetworkErrorInteractorImpl(androidContext()) }

    factory<ContextWrapperService> { ContextWrapperServiceImpl(androidContext()) }

    factory<ContextHelper> { ContextHelperImpl(androidContext()) }

    // Consumers must request this scope with the same qualifier. MainScope() dispatches on the
    // main thread, and this module never cancels it.
    single<CoroutineScope>(ScopeQualifiers.coroutineScope) { MainScope() }

    // Bound by its own class, with no interface.
    factory { GameJsonMapper() }
}
