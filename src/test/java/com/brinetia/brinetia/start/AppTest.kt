package com.brinetia.brinetia.start

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brinetia.brinetia.app.App
import org.junit.After
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Base of the tests that start the app: the server stand-in is up first, and the app stops after each test. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
abstract class AppTest {

    companion object {
        /** The server is up, and the app pointed at it, before App.onCreate builds its clients. */
        @JvmStatic @BeforeClass
        fun startServer() {
            StartSupport.server
        }
    }

    @After
    fun stopInjector() {
        StartSupport.stopApp()
    }

    /** Every text shown under [view]. */
    protected fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())
}
