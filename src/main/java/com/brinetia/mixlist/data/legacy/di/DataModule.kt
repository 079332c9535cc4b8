/*
 * Koin binding that builds a fresh LegacyRepositoryImpl, with an injected dependency, on each
 * request.
 */
package com.brinetia.mixlist.data.legacy.di

import org.koin.dsl.module
import unnamed.LegacyRepository
import unnamed.LegacyRepositoryImpl

val dataModule = module {
    factory<LegacyRepository> {
        LegacyRepositoryImpl(get())
    }
}
