package com.brinetia.deeplink.feature.di

import com.brinetia.deeplink.feature.viewmodel.DeeplinkViewModel
import com.brinetia.deeplink.feature.viewmodel.RedirectViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin module providing the view models of the deeplink feature
 */
val module = module {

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
