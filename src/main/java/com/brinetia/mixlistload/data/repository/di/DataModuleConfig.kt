package com.brinetia.mixlistload.data.repository.di

import unnamed.AppsRepository
import unnamed.ExpiryChecker
import unnamed.ExpiryCheckerDefinition
import unnamed.ExpiryCheckerImpl
import unnamed.InstanceRegistry
import unnamed.SuspendableAction
import unnamed.bind

internal object DataModuleConfig : (InstanceRegistry) -> Unit {
    override fun invoke(instanceRegistry: InstanceRegistry) {
        // Registered as single, so every lookup shares one repository instance.
        instanceRegistry.single<SuspendableAction>(definition = MixlistRepositoryDefinition)
        instanceRegistry.single<AppsRepository>(definition = AppsRepositoryDefinition)
        // Factory gives a fresh ExpiryCheckerImpl per lookup; bind lets repositories request it as
        // ExpiryChecker.
        instanceRegistry.factory<ExpiryCheckerImpl>(definition = ExpiryCheckerDefinition()).bind<ExpiryChecker>()
    }
}
