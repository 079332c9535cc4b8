/*
 * Registers DeeplinkPrefs and DeeplinkSharedPrefsHolder as Koin singletons, each built from the
 * Context that Koin resolves.
 */
package com.brinetia.deeplink.sharedpref.di

import com.brinetia.deeplink.sharedpref.DeeplinkPrefs
import com.brinetia.deeplink.sharedpref.DeeplinkSharedPrefsHolder
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

object DeeplinkKoinModule {
    val module = module {
        singleOf(::DeeplinkPrefs)
        singleOf(::DeeplinkSharedPrefsHolder)
    }
}
