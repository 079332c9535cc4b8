package com.brinetia.brinetia.start

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.test.platform.app.InstrumentationRegistry
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.app.App
import com.brinetia.brinetia.model.singleton.user.UserManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Base of the tests that start the app: the server stand-in is up first, each test begins signed out, and the app stops after it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
abstract class AppTest {

    companion object {
        /**
         * The server is up, and the app pointed at it, before App.onCreate builds its clients; each
         * class points it at its own, for a class of another graphics mode runs in another sandbox with its own server.
         */
        @JvmStatic @BeforeClass
        fun startServer() {
            System.setProperty("brinetia.base_url", StartSupport.server.baseUrl())
        }
    }

    /**
     * A signed-out device: replies to requests an earlier test in this JVM left open arrive now, and
     * the user table UserManager watches (kept by its singleton across tests) is emptied as a logout does;
     * Compose's main dispatcher (kept for the JVM) waits for no frame an earlier test's screen asked for.
     */
    @Before
    fun signedOutDevice() {
        ComposeFrames.reset()
        StartSupport.settle(1500)
        runBlocking { UserManager.userRepository.userDao.clear() }
        UserManager.currentUser = null
    }

    /** The activities this test created, which its end destroys, as the system does with a stopped app's screens. */
    private val created = mutableListOf<Activity>()

    @Before
    fun trackActivities() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { created += activity }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    @After
    fun stopInjector() {
        // screens left up would go on observing the stores that outlive a test in this JVM
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        for (activity in created) {
            val state = (activity as? LifecycleOwner)?.lifecycle?.currentState ?: continue
            runCatching {
                if (state.isAtLeast(Lifecycle.State.RESUMED)) instrumentation.callActivityOnPause(activity)
                if (state.isAtLeast(Lifecycle.State.STARTED)) instrumentation.callActivityOnStop(activity)
                if (state.isAtLeast(Lifecycle.State.CREATED)) instrumentation.callActivityOnDestroy(activity)
            }
        }
        StartSupport.stopApp()
    }

    /**
     * Scrolls [list] down half its height at a time, as a finger does, and from its end back to its
     * top (rows may fill in as they load), until [shown] holds (for at most 15 s).
     */
    protected fun scrollUntil(list: RecyclerView, shown: () -> Boolean) = StartSupport.settleUntil {
        shown() || false.also { if (list.canScrollVertically(1)) list.scrollBy(0, list.height / 2) else list.scrollToPosition(0) }
    }

    /** The views under [view] (itself included) that have the id [id]. */
    protected fun views(view: View, id: Int): List<View> =
        (if (view.id == id) listOf(view) else emptyList()) +
            if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it), id) } else emptyList()

    /** Every text shown under [view]. */
    protected fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())
}
