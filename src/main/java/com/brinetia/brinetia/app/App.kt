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
import com.brinetia.brinetia.model.singleton.analytics.AppsflyerManager
import com.brinetia.brinetia.di.analytics.BrinetiaAnalyticsConfiguration
import com.brinetia.brinetia.di.config.BrinetiaAnalyticsProvider
import com.brinetia.brinetia.di.config.BrinetiaNavigationProvider
import com.brinetia.brinetia.di.config.BrinetiaNotificationProvider
import com.brinetia.brinetia.di.config.BrinetiaRegistrationProvider
import com.brinetia.brinetia.di.config.BrinetiaRepositoryProvider
import com.brinetia.brinetia.di.config.UiThemeProvider
import com.brinetia.brinetia.di.game.BrinetiaTimePlayConfiguration
import com.brinetia.brinetia.di.koin.CoreKoinModule
import com.brinetia.common.component.listener.AppLifecycleListener
import com.brinetia.common.di.analytics.AnalyticsContainer
import com.brinetia.common.model.singleton.analytics.Analytics
import com.brinetia.deeplink.di.DeeplinkModule
import com.brinetia.game.GameKoin
import com.brinetia.healthcheck.HealthcheckKoin
import com.brinetia.mixlist.MixlistInitializer
import com.brinetia.healthcheck.feature.manager.Refreshable
import com.brinetia.timetracking.di.TimePlayContainer
import com.brinetia.onboarding.module.config.config.OnboardingConfig
import com.brinetia.onboarding.module.config.io.DefaultFeatureProvider
import com.brinetia.onboarding.module.singleton.OnboardingModule
import com.brinetia.ui.module.config.config.UiConfig
import com.brinetia.ui.module.singleton.UiModule
import io.branch.referral.Branch
import androidx.lifecycle.ProcessLifecycleOwner
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import com.brinetia.brinetia.notification.singleton.leanplum.LeanplumWrapper
import unnamed.NotificationRegistry
import unnamed.AppScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The application: sets up the app context, the GMS crash filter, the Dagger injector, Koin and the
 * modules' configs before any screen starts.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // App context, compat vectors and the saved theme come first: the cookie store, prefs
        // and theme all read them.
        AppManager.init(this)
        AppState.appContextRef = WeakReference(applicationContext)
        AppManager.handleGMS70416429()
        // Branch.getInstance() and LaunchActivity's session builder need the instance made here
        Branch.getAutoInstance(this)

        appComponent = DaggerAppComponent.builder()
            .applicationModule(ApplicationModule(this))
            .databaseModule(DatabaseModule(this))
            .build()
        // The second injector: the view models, repositories and data sources that register
        // through App.notificationRegistry get their fields from it.
        notificationRegistry = NotificationComponent.AppComponentBuilder().apply {
            apiServiceModule = ApplicationModule(this@App)
            networkModule = DatabaseModule(this@App)
        }.build()

        sessionTracker = SessionTracker(this)

        // The global Koin holds the host's deeplink handler (CoreKoinModule) and the deeplink
        // module that LaunchActivity's view model comes from.
        startKoin {
            androidContext(this@App)
            modules(CoreKoinModule.coreModule, DeeplinkModule.module)
        }
        HealthcheckKoin.start(this)
        // The health check module asks the backend for its tasks once per start, off the main thread
        AppScope.launch(Dispatchers.IO) { HealthcheckKoin.koinApplication?.koin?.get<Refreshable>()?.refresh() }
        GameKoin.start(this)
        // The server-driven games list module: its calls throw until its own Koin app is started.
        MixlistInitializer.init(this)
        UiModule().setConfig(UiConfig(theme = UiThemeProvider()))
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleListener())
        AnalyticsContainer.instance = Analytics(BrinetiaAnalyticsConfiguration())
        AppsflyerManager.init(this)
        LeanplumWrapper().init(this)
        // Time tracking reads the app's games, achievements and screens through this container
        TimePlayContainer.instance = BrinetiaTimePlayConfiguration()
        // Every onboarding screen reads this config.
        OnboardingModule(this).setConfig(
            OnboardingConfig(
                BrinetiaRepositoryProvider(),
                BrinetiaRegistrationProvider(),
                BrinetiaNavigationProvider(),
                BrinetiaAnalyticsProvider(),
                DefaultFeatureProvider(),
                BrinetiaNotificationProvider()
            )
        )
    }

    companion object {
        @JvmField
        var appComponent: AppComponent? = null

        @JvmStatic
        fun getAppComponent(): AppComponent? = appComponent

        /**
         * The second injector (NotificationComponent.AppComponentImpl), built in onCreate right
         * after appComponent.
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
