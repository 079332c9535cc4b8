/*
 * Koin definition function that returns a RewardRemainder built on the scope's RewardUseCase; here
 * the concrete class is also the type handed out.
 */
package com.brinetia.mixlist.domain.di

import com.brinetia.mixlist.domain.usecase.reward.RewardRemainder
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import unnamed.RewardUseCase

internal object RewardRemainderDefinition : (Scope, ParametersHolder) -> RewardRemainder {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): RewardRemainder = RewardRemainder(scope.get<RewardUseCase>())
}
