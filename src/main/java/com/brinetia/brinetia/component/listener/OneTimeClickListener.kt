/*
 * Every instance shares one process-wide map keyed by the simple class name of the clicked view's
 * context, so one click through any listener blocks all others under that context class until a
 * reset.
 */
package com.brinetia.brinetia.component.listener

import android.app.Activity
import android.content.Context
import android.view.View

// Runs onOneTimeClick only once per context class until reset is called for that context.


@Deprecated(message = "Should not use these shenanigans.")
class
OneTimeClickListener(val onOneTimeClick: (View) -> Unit) : View.OnClickListener {
    companion object {
        /**
         * Entries are only ever set to false, never removed, and classes with the same simple name
         * share one flag.
         */
        private val clickedClasses = mutableMapOf<String, Boolean>()

        @JvmStatic
        fun reset(activity: Activity) {
            clickedClasses[activity.javaClass.simpleName] = false
        }

        @JvmStatic
        fun reset(context: Context) {
            clickedClasses[context.javaClass.simpleName] = false
        }

        @JvmStatic
        fun reset(view: View) {
            clickedClasses[view.context.javaClass.simpleName] = false
        }
    }

    override fun onClick(v: View) {
        val name = v.context.javaClass.simpleName
        // A missing name and a false flag both let the click through.
        if (name !in clickedClasses || clickedClasses[name] != true) {
            clickedClasses[name] = true
            onOneTimeClick(v)
        }
    }
}
