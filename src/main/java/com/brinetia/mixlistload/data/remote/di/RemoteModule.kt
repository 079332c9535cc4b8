/*
 * One InstanceRegistry, filled by RemoteModuleBuilder when this value is first initialized.
 */
package com.brinetia.mixlistload.data.remote.di

import unnamed.InstanceRegistry

val RemoteModule: InstanceRegistry = InstanceRegistry(false).also { RemoteModuleBuilder(it) }
