/*
 * Shows the tutorial step that explains basic play, inside a host activity that walks through
 * profile creation. onCreateView inflates the shared tutorial layout and keeps it in root.
 * onActivityCreated, which runs afterwards, fills in the image, title and message and wires the
 * continue button. Tapping continue ends the tutorial overlay, records completion in a companion
 * flag and moves the host forward one step.
 */
package com.brinetia.shared.profile.create

import android.app.Activity
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.brinetia.shared.R
import com.brinetia.shared.analytics.Analytics
import com.brinetia.shared.dialogs.main.TutorialOverlay

class TutorialBasicsFragment : Fragment() {

    private var root: View? = null

    private var context: Activity? = null

    /**
     * Held in the companion, so one flag is shared by every instance for the life of the process;
     * onClick sets it to true.
     */
    companion object {
        var isFinished = false
    }

    private fun onClick() {
        Analytics.logEvent("TUTORIAL_BASICS_CLICK")
        TutorialOverlay.forceTutorialEnd()
        TutorialBasicsFragment.isFinished = true
        // Only a CreateProfileActivity host is moved forward; any other host gets the analytics
        // event and the overlay end but stays on this step.
        if (this.context is CreateProfileActivity) (this.context as CreateProfileActivity).goForwardOneStep()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val context = this.activity
        if (context != null) {
            this.context = context

            root?.findViewById<ImageView>(R.id.image)?.setImageResource(R.drawable.tutorial_play_game)

            root?.findViewById<TextView>(R.id.title)?.setText(R.string.tutorial_basics_title)

            root?.findViewById<TextView>(R.id.message)?.setText(R.string.tutorial_basics_message)

            root?.findViewById<TextView>(R.id.continue_button)?.setOnClickListener { onClick() }

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        this.root = inflater.inflate(R.layout.fragment_tutorial, container, false)

        return root
    }

}
