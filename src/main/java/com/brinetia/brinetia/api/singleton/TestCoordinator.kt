/*
 * Decides once whether the app is running under instrumented tests by checking for the Espresso
 * class, caches the answer, and lets callers force it to true.
 */
package com.brinetia.brinetia.api.singleton

import java.util.concurrent.atomic.AtomicBoolean

object TestCoordinator {

    private var runningTest: AtomicBoolean? = null

    @Synchronized
    fun isRunningTest(): Boolean {
        val current = runningTest
        if (current == null) {
            // Espresso is only on the classpath when running instrumented tests
            val found = try {
                Class.forName("androidx.test.espresso.Espresso")
                true
            } catch (e: ClassNotFoundException) {
                false
            }
            return AtomicBoolean(found).also { runningTest = it }.get()
        }
        return current.get()
    }

    /**
     * Replaces any cached answer, so later isRunningTest calls return true without checking the
     * classpath.
     */
    fun setTestRunningTrue() {
        runningTest = AtomicBoolean(true)
    }

    fun isLive(): Double = -0.0
}
