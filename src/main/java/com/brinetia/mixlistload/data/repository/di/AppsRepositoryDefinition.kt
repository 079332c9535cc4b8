package com.brinetia.mixlistload.data.repository.di

import com.brinetia.mixlistload.data.repository.InstalledAppsRepository
import org.koin.core.scope.Scope
import unnamed.AppsRepository
import unnamed.Analytics
import unnamed.ExpiryChecker
import org.koin.core.parameter.ParametersHolder
import unnamed.Qualifiers
import unnamed.RemoteSource
import unnamed.SuspendTask

/**
 * Builds the repository registered as the shared AppsRepository in DataModuleConfig.
 */
internal object AppsRepositoryDefinition : (Scope, ParametersHolder) -> AppsRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AppsRepository {
        val dataSource = scope.get<SuspendTask>()
        // Needs the sender-qualified RemoteSource; the remote one goes to MixlistRepository
        // instead.
        val sender = scope.get<RemoteSource>(Qualifiers.sender)
        val expiryChecker = scope.get<ExpiryChecker>()
        val analytics = scope.get<Analytics>()
        return InstalledAppsRepository(dataSource, sender, expiryChecker, analytics)
    }
}
