/*
 * Koin module whose declarations come from DataModuleDefinition, with createdAtStart set to false.
 */
package com.brinetia.game.data.local.di

import org.koin.core.module.Module
import org.koin.dsl.module

val dataModule: Module = module(false, DataModuleDefinition)
