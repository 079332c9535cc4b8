package com.brinetia.brinetia.app

import android.app.Application
import android.content.Context
import java.lang.ref.WeakReference
import com.brinetia.brinetia.di.app.AppComponent
import com.brinetia.brinetia.di.app.DaggerAppComponent
import com.brinetia.brinetia.di.app.NotificationComponent
import com.brinetia.brinetia.di.module.ApplicationModule
import com.brinetia.brinetia.di.module.DatabaseModule
import com.brinetia.brinetia.model.singleton.analytics.AnalyticsSessionManager
import unnamed.NotificationRegistry

/**
 * The application: sets up the app context, the GMS crash filter and both injectors before any
 * screen starts.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // App context, compat vectors and the saved theme come first: the cookie store, prefs
        // and theme all read them.
        AppManager.init(this)
        AppState.appContextRef = WeakReference(applicationContext)
        AppManager.handleGMS70416429()

        appComponent = DaggerAppComponent.builder()
            .applicationModule(ApplicationModule(this))
            .databaseModule(DatabaseModule(this))
            .build()

        notificationRegistry = NotificationComponent.AppComponentBuilder().apply {
            apiServiceModule = ApplicationModule(this@App)
            networkModule = DatabaseModule(this@App)
        }.build()

        sessionTracker = SessionTracker(this)
    }

    companion object {
        @JvmField
        var appComponent: AppComponent? = null

        @JvmStatic
        fun getAppComponent(): AppComponent? = appComponent

        /**
         * The second injector (NotificationComponent.AppComponentImpl).
         */
        @JvmField
        var notificationRegistry: NotificationRegistry? = null

        @JvmField
        var sessionTracker: SessionTracker? = null
    }
}

/**
 * Starts the analytics session tracking once: sessions then start and end with the app's
 * foreground and background.
 */
class SessionTracker(private val context: Context) {
    private var started = false

    fun start() {
        if (started) return
        started = true
        AnalyticsSessionManager.init(context)
    }
}
