package com.brinetia.mixlist.domain.di

import org.koin.core.scope.Scope
import unnamed.AccountRepository
import unnamed.AccountUseCase
import unnamed.AccountUseCaseImpl
import org.koin.core.parameter.ParametersHolder as InjectionParameters
/**
 * Builds AccountUseCase from AccountRepository; injection parameters are not used.
 */
internal object AccountUseCaseDefinition : (Scope, InjectionParameters) -> AccountUseCase {
    override fun invoke(
        scope: Scope,
        params: InjectionParameters
    ): AccountUseCase = AccountUseCaseImpl(scope.get<AccountRepository>())
}
