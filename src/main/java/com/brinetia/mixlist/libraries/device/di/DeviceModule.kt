/*
 * Koin module building a new DeviceInfoImpl per DeviceInfo request from
 * ScopeResolver.resolve(this).
 */
package com.brinetia.mixlist.libraries.device.di

import org.koin.dsl.module

object DeviceModule {
    val module = module {
        factory<DeviceInfo> { DeviceInfoImpl(ScopeResolver.resolve(this)) }
    }
}
