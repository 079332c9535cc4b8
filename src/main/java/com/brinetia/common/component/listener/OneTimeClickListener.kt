/*
 * Runs a click callback at most once per activity class until reset clears the flag. The flags
 * live in a companion map shared by every instance, keyed by the simple class name of the clicked
 * view's context.
 */
package com.brinetia.common.component.listener

import android.app.Activity
import android.view.View

@Deprecated(
    message = "Use time-based solution to ensure clickability returns on failure modes",
    replaceWith = ReplaceWith("View.onThrottledClick"),
)
class OneTimeClickListener(
    val onOneTimeClick: (view: View) -> Unit,
) : View.OnClickListener
{
    companion object
    {
        // region Variables
        private val clickedActivities: MutableMap<String, Boolean> = mutableMapOf()
        // endregion

        // region Methods
        @JvmStatic
        fun reset(
            activity: Activity,
        )
        {
            // Storing false rather than removing the key has the same effect, because onClick
            // treats only true as already clicked.
            clickedActivities[activity.javaClass.simpleName] = false
        }
        // endregion
    }

    // region Observed Methods
    override fun onClick(
        v: View,
    )
    {
        // A missing key reads as null, so the first click from a new context class passes.
        if (clickedActivities[v.context.javaClass.simpleName] != true)
        {
            clickedActivities[v.context.javaClass.simpleName] = true
            onOneTimeClick(v)
        }
    }
    // endregion
}
