/*
 * Koin definition function that satisfies MixlistCacheAction with a DelegatingSuspendAction
 * wrapping the MixlistCacheRepository from the scope.
 */
package com.brinetia.mixlist.domain.di

import org.koin.core.scope.Scope
import unnamed.DelegatingSuspendAction
import org.koin.core.parameter.ParametersHolder
import unnamed.MixlistCacheAction
import unnamed.MixlistCacheRepository

internal object MixlistCacheActionDefinition : (Scope, ParametersHolder) -> MixlistCacheAction {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): MixlistCacheAction = DelegatingSuspendAction(scope.get<MixlistCacheRepository>())
}
