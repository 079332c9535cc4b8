package com.brinetia.mixlist.features.mixlist.di

import com.brinetia.mixlist.features.mixlist.impression.ImpressionReporter
import com.brinetia.mixlist.features.mixlist.impression.ImpressionTracker
import com.brinetia.mixlist.features.mixlist.presentation.MixlistViewModel
import com.brinetia.mixlist.features.mixlist.presentation.card.KeepPlayingViewModel
import com.brinetia.mixlist.features.mixlist.presentation.card.MixlistCardViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import unnamed.ImageLoader
import unnamed.MixlistAnalytics
import unnamed.MixlistCardMapper
import unnamed.MixlistConfigProvider
import unnamed.MixlistDataModule
import unnamed.MixlistEventMapper
import unnamed.MixlistFeedModule
import unnamed.MixlistFilter
import unnamed.MixlistFormatter
import unnamed.MixlistGameMapper
import unnamed.MixlistHeaderViewModel
import unnamed.MixlistItemFactory
import unnamed.MixlistNavigator
import unnamed.MixlistOffersViewModel
import unnamed.MixlistPreferences
import unnamed.MixlistProgressViewModel
import unnamed.MixlistRewardsMapper
import unnamed.MixlistSectionMapper
import unnamed.MixlistSectionViewModel
import unnamed.MixlistSorter

/**
 * Koin graph for the mixlist feature; every get() resolves by constructor parameter type, so each
 * dependency type needs exactly one definition reachable from this module or one loaded with it.
 */
internal val mixlistModule = module {

    // ── Feature ViewModel ──────────────────────────────────────────────
    viewModel { MixlistViewModel(get(), get(), get(), get(), get()) }
    viewModel { MixlistHeaderViewModel(get(), get()) }
    viewModel { KeepPlayingViewModel(get()) }
    viewModel { MixlistSectionViewModel(get(), get(), get(), get()) }
    viewModel { MixlistCardViewModel(get()) }
    viewModel { MixlistProgressViewModel(get(), get(), get(), get()) }
    viewModel { MixlistOffersViewModel(get(), get(), get()) }

    // Built with no arguments, unlike the mappers and view models around it.
    factory { MixlistFeedModule() }

    // ── Impressions ────────────────────────────────────────────────────
    factory { ImpressionReporter(get(), get(), get()) }
    // Single, not factory: trackVisibility stores visibleItemsState on the instance, and
    // TrackImpressions reads it, so both callers must share one tracker or the parent's visibility
    // never reaches the children.
    single { ImpressionTracker() }

    // ── Miscellaneous ──────────────────────────────────────────────────
    factory { MixlistConfigProvider(get()) }
    factory { MixlistEventMapper() }
    factory { MixlistGameMapper(get(), get()) }
    factory { MixlistCardMapper(get(), get()) }
    factory { MixlistDataModule() }
    factory { MixlistRewardsMapper(get(), get()) }
    factory { MixlistSectionMapper(get(), get()) }
    factory { MixlistItemFactory() }
    factory { MixlistAnalytics(get(), get(), get()) }
    factory { MixlistFormatter() }
    factory { MixlistSorter() }
    factory { MixlistFilter() }
    factory { MixlistNavigator(get()) }
    factory { MixlistPreferences() }
    factory { ImageLoader(get()) }
}
