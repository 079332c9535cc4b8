package com.brinetia.deeplink.feature.di

import com.brinetia.deeplink.feature.viewmodel.DeeplinkViewModel
import com.brinetia.deeplink.feature.viewmodel.RedirectViewModel
import com.brinetia.deeplink.domain.usecase.RedirectRepository
import com.brinetia.deeplink.domain.usecase.ResourceProvider
import com.brinetia.deeplink.feature.viewmodel.RedirectAction
import com.brinetia.deeplink.navigation.AnalyticsEventLogger
import com.brinetia.deeplink.navigation.HostDeeplinkNavigator
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.binds
import unnamed.DeeplinkNavigator
import unnamed.EventLogger
import unnamed.RedirectSink
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin module providing the view models of the deeplink feature
 */
val module = module {

    // One navigator for the whole app, so the redirect sent to the sink is the one it opens. It
    // works through the host's DeepLinkHandler, which the host's Koin module binds.
    single { HostDeeplinkNavigator(androidContext(), getOrNull(), get()) } binds arrayOf(
        DeeplinkNavigator::class, RedirectSink::class, RedirectRepository::class,
        ResourceProvider::class, RedirectAction::class
    )
    single<EventLogger> { AnalyticsEventLogger(androidContext()) }

    // Koin fills each get() by the constructor parameter's type, so these bindings must be
    // registered elsewhere.
    viewModel {
        DeeplinkViewModel(
            deeplinkHandler = get(),
            deeplinkRepository = get(),
            eventLogger = get()
        )
    }

    viewModel {
        RedirectViewModel(
            navigator = get(),
            redirectAction = get()
        )
    }
}
