/*
 * Binds Context to the Application given at construction, as one shared instance per
 * Singleton-scoped component.
 */
package com.brinetia.brinetia.di.module

import android.app.Application
import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class ApplicationModule(private val application: Application) {

    @Singleton
    @Provides
    fun provideApplicationContext(): Context {
        return application
    }
}
