/*
 * Holds the remote-layer Koin module, which DataModuleDefinitions fills when this object
 * initialises.
 */
package com.brinetia.mixlist.data.remote.di

import org.koin.core.module.Module

object DataModule {
    val module = Module(false).apply {
        DataModuleDefinitions.instance(this)
    }
}
