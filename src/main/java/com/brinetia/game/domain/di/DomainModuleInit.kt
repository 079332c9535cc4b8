/*
 * Registers no definitions, so the module it receives stays empty.
 */
package com.brinetia.game.domain.di

import org.koin.core.module.Module

internal object DomainModuleInit {

    operator fun invoke(module: Module) {}
}
