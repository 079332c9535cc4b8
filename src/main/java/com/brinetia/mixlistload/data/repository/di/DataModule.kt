package com.brinetia.mixlistload.data.repository.di

import unnamed.InstanceRegistry

object DataModule {
    /**
     * Built once, on first access to DataModule, from DataModuleConfig.
     */
    val module: InstanceRegistry = InstanceRegistry(false).apply(DataModuleConfig)
}
