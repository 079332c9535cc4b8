package com.brinetia.mixlist.domain.di

import org.koin.core.scope.Scope
import unnamed.DelegatingSuspendAction
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import unnamed.MixlistCacheAction
import unnamed.MixlistCacheRepository

/**
 * Exposes the cache repository as a MixlistCacheAction through DelegatingSuspendAction instead of
 * a dedicated implementation.
 */
internal object MixlistCacheActionDefinition : (Scope, InjectionParameters) -> MixlistCacheAction {
    override fun invoke(
        scope: Scope,
        params: InjectionParameters
    ): MixlistCacheAction = DelegatingSuspendAction(scope.get<MixlistCacheRepository>())
}
