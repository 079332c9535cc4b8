/*
 * Answers RemoteDataSource requests with a PinnedGameImpressor over a MixlistService from the
 * scope.
 */
package com.brinetia.mixlist.data.remote.di

import com.brinetia.mixlist.data.remote.PinnedGameImpressor
import com.brinetia.mixlist.data.remote.service.MixlistService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.RemoteDataSource

internal class RemoteDataSourceDefinition : (Scope, ParametersHolder) -> RemoteDataSource {
    /**
     * When resolved from DataModule, the service binding is a factory, so each impressor gets its
     * own MixlistService.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): RemoteDataSource = PinnedGameImpressor(
        service = scope.get<MixlistService>()
    )

    companion object {
        val instance = RemoteDataSourceDefinition()
    }
}
