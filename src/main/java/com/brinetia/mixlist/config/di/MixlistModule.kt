package com.brinetia.mixlist.config.di

import org.koin.dsl.module
import unnamed.GameJsonMapper
import unnamed.ScopeQualifiers
import kotlinx.coroutines.CoroutineScope as n83
import kotlinx.coroutines.MainScope

val mixlistModule = module {

    // One instance is shared across the whole container, and it is looked up only with the
    // coroutineScope qualifier; every factory below builds a fresh instance per injection.
    single<n83>(ScopeQualifiers.coroutineScope) { MainScope() }

    // Bound to its own class rather than an interface, so it must be requested as GameJsonMapper.
    factory { GameJsonMapper() }
}
