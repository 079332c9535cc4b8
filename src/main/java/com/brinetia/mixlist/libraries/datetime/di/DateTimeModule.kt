/*
 * Koin module giving each DateTimeProvider request a fresh DateTimeProviderImpl.
 */
package com.brinetia.mixlist.libraries.datetime.di

import org.koin.dsl.module

object DateTimeModule {
    val module = module {
        factory<DateTimeProvider> {
            DateTimeProviderImpl()
        }
    }
}
