/*
 * Hosts the onboarding entry flow. On create it shows a full-screen white box holding a navigation
 * graph that starts at the signup options route. When onboarding completes, it notifies the
 * onboarding module and then finishes onboarding. Each lifecycle callback logs an event, and
 * resume and pause also set a shared flag that other code reads through isActive.
 */
package com.brinetia.onboarding.view.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.brinetia.onboarding.extension.context.logDynamicEvent
import com.brinetia.onboarding.module.singleton.OnboardingModule
import com.brinetia.onboarding.navigation.compose.OnboardingNavGraph
import com.brinetia.onboarding.navigation.control.OnboardingScreenSelector
import com.brinetia.onboarding.navigation.graph.buildEntryNavGraph
import com.brinetia.onboarding.navigation.route.EntryRoute

class EntryActivity : AppCompatActivity() {

    companion object {
        // True while the activity is between onResume and onPause
        private var resumed: Boolean = false

        /**
         * Reflects the latest resume or pause of any instance, because the flag lives in the
         * companion object.
         */
        fun isActive(): Boolean {
            return resumed
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logDynamicEvent(javaClass.simpleName, "_CREATE")

        setContent {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White)
            ) {
                // The graph starts at the signup route; the lambda adds its destinations.
                OnboardingNavGraph(EntryRoute.SIGNUP_OPTIONS) { navController, actions ->
                    buildEntryNavGraph(navController, OnboardingScreenSelector(this@EntryActivity), actions) {
                        // Notifies the module first, then ends the flow through the global
                        // actions.
                        OnboardingModule.onOnboardingComplete()
                        actions.global.finishOnboarding()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        logDynamicEvent(javaClass.simpleName, "_DESTROY")
    }

    override fun onPause() {
        super.onPause()
        logDynamicEvent(javaClass.simpleName, "_PAUSE")
        // Cleared after the pause is logged, so isActive turns false from here until the next
        // onResume.
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        logDynamicEvent(javaClass.simpleName, "_RESUME")
        resumed = true
    }
}
