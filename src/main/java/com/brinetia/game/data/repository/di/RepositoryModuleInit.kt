/*
 * Registers no definitions, so the module it receives stays empty.
 */
package com.brinetia.game.data.repository.di

import org.koin.core.module.Module

internal object RepositoryModuleInit {

    operator fun invoke(module: Module) {}
}
