package com.brinetia.mixlistload.data.repository.di

import com.brinetia.mixlistload.data.repository.MixlistRepository
import org.koin.core.scope.Scope
import unnamed.Analytics
import unnamed.ExpiryChecker
import org.koin.core.parameter.ParametersHolder
import unnamed.Qualifiers
import unnamed.RemoteSource
import unnamed.SuspendLoader
import unnamed.SuspendableAction

/**
 * Builds the repository registered as the shared SuspendableAction in DataModuleConfig.
 */
internal object MixlistRepositoryDefinition : (Scope, ParametersHolder) -> SuspendableAction {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SuspendableAction {
        val dataSource = scope.get<SuspendLoader>()
        // The remote qualifier picks which RemoteSource is injected; the apps repository uses the
        // sender one instead.
        val remoteSource = scope.get<RemoteSource>(Qualifiers.remote)
        val expiryChecker = scope.get<ExpiryChecker>()
        val analytics = scope.get<Analytics>()
        return MixlistRepository(remoteSource, dataSource, expiryChecker, analytics)
    }
}
