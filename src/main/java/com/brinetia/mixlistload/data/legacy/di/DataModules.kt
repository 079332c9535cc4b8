/*
 * Registers a Koin factory, so each LegacyDataSource lookup builds a new LegacyDataSourceImpl.
 */
package com.brinetia.mixlistload.data.legacy.di

import org.koin.dsl.bind
import org.koin.dsl.module
import unnamed.LegacyDataSource
import unnamed.LegacyDataSourceImpl

val dataModule = module {
    factory { LegacyDataSourceImpl() } bind LegacyDataSource::class
}
