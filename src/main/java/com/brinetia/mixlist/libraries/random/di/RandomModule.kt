/*
 * Koin module giving each RandomBitsSource request a fresh RandomBitsSourceImpl instance.
 */
package com.brinetia.mixlist.libraries.random.di

import org.koin.dsl.module

object RandomModule {
    val module = module {
        factory<RandomBitsSource> { RandomBitsSourceImpl() }
    }
}
