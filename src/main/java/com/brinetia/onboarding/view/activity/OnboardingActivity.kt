/*
 * Hosts the onboarding Compose UI. onCreate builds a screen selector from the application context,
 * picks the light-theme flag and sets OnboardingContent as the window content. Each lifecycle
 * callback logs an event made from the class's simple name and its own suffix. Pause and resume
 * keep the companion's isResumed flag up to date.
 */
package com.brinetia.onboarding.view.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import com.brinetia.onboarding.extension.context.logDynamicEvent
import com.brinetia.onboarding.navigation.control.OnboardingScreenSelector

internal class OnboardingActivity: AppCompatActivity() {
    companion object {
        /**
         * Only this class can write the flag. It is true between onResume and onPause, and all
         * instances share it.
         */
        internal var isResumed: Boolean = false
            private set
    }

    /*
     * Lifecycle
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        logDynamicEvent(javaClass.simpleName, "_CREATE")

        val dependencies = OnboardingScreenSelector(applicationContext)
        // Only the entry navigation graph reads supportLightTheme from the selector. Any other
        // value, including a missing extra (null), gives true.
        val lightTheme = if (intent.getStringExtra("navigation_graph") == "entry_navigation_graph") {
            dependencies.getEntrySelection().supportLightTheme
        } else true

        setContent {
            OnboardingContent(
                lightTheme = lightTheme,
                activity = this@OnboardingActivity,
                services = dependencies
            )
        }
    }
    override fun onDestroy() {
        super.onDestroy()

        logDynamicEvent(javaClass.simpleName, "_DESTROY")
    }

    override fun onPause() {
        super.onPause()

        logDynamicEvent(javaClass.simpleName, "_PAUSE")

        OnboardingActivity.isResumed = false
    }
    override fun onResume() {
        super.onResume()

        logDynamicEvent(javaClass.simpleName, "_RESUME")

        OnboardingActivity.isResumed = true
    }
}
