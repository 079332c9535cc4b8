package com.brinetia.mixlist.data.repository.di

import org.koin.core.definition.Definition
import unnamed.DataApi
import unnamed.DataRepository
import unnamed.DataRepositoryImpl

/**
 * Definition for getting [DataRepository] out of the DI scope
 */
internal val DataRepositoryDefinition: Definition<DataRepository> = {
    DataRepositoryImpl(get<DataApi>())
}
