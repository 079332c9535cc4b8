package com.brinetia.mixlist.data.repository.di

import com.brinetia.mixlist.data.datastore.ExpirationPolicy
import com.brinetia.mixlist.data.repository.MixlistRepositoryImpl
import com.brinetia.mixlist.domain.usecase.mixlist.impl.MixlistCacheExpiryChecker
import com.brinetia.mixlist.domain.usecase.mixlist.impl.MixlistRefresher
import com.brinetia.mixlist.features.mixlist.di.mixlistCacheDefinition
import java.util.Calendar
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.binds
import org.koin.dsl.module
import unnamed.Analytics
import unnamed.CalendarClock
import unnamed.DataRefresher
import unnamed.ExpirationPolicyQualifiers
import unnamed.GameFetchApi
import unnamed.GameFetcher
import unnamed.LongFilter
import unnamed.MixlistCache
import unnamed.MixlistDataStore
import unnamed.MixlistRepository
import unnamed.SuspendableAction2

/**
 * Koin module with the singletons and factories of the Mixlist data layer.
 */
val DataModule = module {
    // single entries are shared by every caller of this container; factory entries build a new
    // instance on each get.
    single<MixlistCache>(definition = mixlistCacheDefinition)
    single<MixlistRepository> {
        MixlistRepositoryImpl(
            get(), get(), get<ExpirationPolicy>(ExpirationPolicyQualifiers.mixlistData), get<ExpirationPolicy>(ExpirationPolicyQualifiers.mixlistCache),
            get(), get(), get()
        )
    }
    single { MixlistDataStore(androidContext()) }
    // LongFilter is a factory, so each injected expiry checker is a separate ClockTimeChecker.
    factory<LongFilter>(definition = ResponseMapperDefinition)
    // The public API's entries: the refresh AppKoin.refreshData, GameApi.fetchGame and the live-ops
    // dialog run, the warm-up AppKoin.prepare runs (an expired cache is cleared) and the host's
    // game updates.
    single { MixlistRefresher(get()) } binds arrayOf(DataRefresher::class, GameFetcher::class)
    factory<SuspendableAction2> { MixlistCacheExpiryChecker(get(), get<ExpirationPolicy>(ExpirationPolicyQualifiers.mixlistCache), get(), get()) }
    factory { GameFetchApi(get()) }
    single { Analytics(androidContext()) }
    single<CalendarClock> { CalendarClock { Calendar.getInstance() } }
}
