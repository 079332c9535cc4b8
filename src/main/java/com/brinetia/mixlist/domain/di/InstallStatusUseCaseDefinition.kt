/*
 * Koin definition function that answers InstallStatusUseCase requests with an
 * InstallStatusUseCaseImpl over the PackageRepository resolved from the same scope.
 */
package com.brinetia.mixlist.domain.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import unnamed.InstallStatusUseCase
import unnamed.InstallStatusUseCaseImpl
import unnamed.PackageRepository

internal object InstallStatusUseCaseDefinition : (Scope, ParametersHolder) -> InstallStatusUseCase {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): InstallStatusUseCase = InstallStatusUseCaseImpl(scope.get<PackageRepository>())
}
