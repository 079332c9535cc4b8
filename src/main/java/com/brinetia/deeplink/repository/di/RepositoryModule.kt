package com.brinetia.deeplink.repository.di

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import org.koin.dsl.module
import unnamed.DeeplinkEventRepository
import unnamed.DeeplinkEventRepositoryImpl
import unnamed.DeeplinkRepository
import unnamed.DeeplinkRepositoryImpl

/**
 * ## Repository Module Permet l'instanciation des différentes implémentations
 *
 * Permet l'instanciation des différentes dépendances internes au module Repository
 *
 */
val repositoryModule = module {

    // -- Repository

    factoryOf(::DeeplinkRepositoryImpl) bind DeeplinkRepository::class

    // factoryOf builds a new instance for each injection. Bound to the interface, so consumers
    // must ask for DeeplinkEventRepository, not the Impl.
    factoryOf(::DeeplinkEventRepositoryImpl) bind DeeplinkEventRepository::class
}
