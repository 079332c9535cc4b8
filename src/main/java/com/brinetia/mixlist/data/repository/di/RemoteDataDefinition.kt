package com.brinetia.mixlist.data.repository.di

import org.koin.core.definition.Definition
import unnamed.ItemRepository
import unnamed.ItemRepositoryImpl
import unnamed.ItemSource
import unnamed.RemoteDataSource

/**
 * Factory function for getting a [ItemRepository] out of the [org.koin.core.scope.Scope]
 */
internal val RemoteDataDefinition: Definition<ItemRepository> = {
    ItemRepositoryImpl(
        localSource = get<ItemSource>(),
        dataStore = get<RemoteDataSource>(),
    )
}
