package com.brinetia.mixlistload.domain.di

import unnamed.InstanceRegistry

object DomainModule {
    /**
     * Built once, on first access to DomainModule, from DomainModuleConfig.
     */
    val module: InstanceRegistry = InstanceRegistry(false).apply(DomainModuleConfig)
}
