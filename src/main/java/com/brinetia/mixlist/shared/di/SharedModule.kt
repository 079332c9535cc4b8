/*
 * Koin factories creating a new SharedServiceImpl or SharedHelper on every injection.
 */
package com.brinetia.mixlist.shared.di

import org.koin.dsl.module

object SharedModule {
    val module = module {
        factory<SharedService> {
            SharedServiceImpl(get())
        }
        factory<SharedHelper> {
            SharedHelper()
        }
    }
}
