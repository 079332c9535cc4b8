package com.brinetia.brinetia.listeners

import android.view.View
import com.brinetia.brinetia.BrinetiaActivity

class OneTimeClickListener(val onOneTimeClick: (v: View) -> Unit): View.OnClickListener {
    companion object {
        /*
         * This map keeps track of the given activities that have clicked it
         */
        private var clicked = mutableMapOf<String, Boolean>()

        /*
         * This method resets a given activity in order for a view to be clickable again
         */
        fun reset(activity: BrinetiaActivity) {
            // The key must match the class name that onClick reads from the view's context, or the
            // reset has no effect.
            clicked[activity.javaClass.simpleName] = false
        }
    }

    /*
     * This method handles the click of the view by running the onOneTimeClick callback function.
     * It first sets the activity to be clicked. On repeated clicks, the function will not be run.
     */
    override fun onClick(v: View) {
        // The flag is keyed by the simple class name of the view's context, so every listener in
        // the same activity class shares one flag. A missing key counts as not clicked.
        if (clicked[v.context.javaClass.simpleName] != true) {
            clicked[v.context.javaClass.simpleName] = true
            onOneTimeClick(v)
        }
    }
}
