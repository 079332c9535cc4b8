package com.brinetia.mixlist.features.mixlist.di

import com.brinetia.mixlist.features.mixlist.impression.ImpressionReporter
import com.brinetia.mixlist.features.mixlist.impression.ImpressionTracker
import com.brinetia.mixlist.features.mixlist.presentation.MixlistViewModel
import com.brinetia.mixlist.features.mixlist.presentation.card.MixlistCardViewModel
import com.brinetia.mixlist.features.mixlist.presentation.image.ImageLoader
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import unnamed.CampaignViewModel
import unnamed.ConfigProvider
import unnamed.DispatcherHolder
import unnamed.ImpressionCache
import unnamed.ImpressionListener
import unnamed.LayoutMapper
import unnamed.MixlistLayoutSource
import unnamed.MixlistLoader
import unnamed.MixlistNavigator

/**
 * Koin graph for the mixlist feature; every get() resolves by constructor parameter type, so each
 * dependency type needs exactly one definition reachable from this module or one loaded with it.
 */
internal val mixlistModule = module {

    // ── Feature ViewModel ──────────────────────────────────────────────
    // The screen's view models: the list (also the navigation tiles'), the game cards' and the
    // referral-campaign cards'. The header, section, progress, offers and keep-playing view
    // models and the feed module stay out (README).
    viewModel { MixlistViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { MixlistCardViewModel(get(), get(), get(), get()) }
    viewModel { CampaignViewModel(get(), get()) }

    // ── Impressions ────────────────────────────────────────────────────
    factory { ImpressionReporter(get(), get(), get()) }
    // One cache, so an item is reported once per download however often its row recomposes.
    single { ImpressionCache() }
    factory { ImpressionListener(get()) }
    // Single, not factory: trackVisibility stores visibleItemsState on the instance, and
    // TrackImpressions reads it, so both callers must share one tracker or the parent's visibility
    // never reaches the children.
    single { ImpressionTracker() }

    // ── Miscellaneous ──────────────────────────────────────────────────
    factory { ConfigProvider(get()) }
    factory { MixlistNavigator(get()) }
    factory { ImageLoader(get()) }
    // The list's source (the module's refresh and storage), the mapper of what it stores and the
    // logger of its load states; the mappers, formatters, sorters, filters and preferences the
    // module listed here exist nowhere and stay out (README).
    factory { MixlistLayoutSource(get(), get()) }
    single { LayoutMapper() }
    factory { MixlistLoader(get()) }
    single { DispatcherHolder }
}
