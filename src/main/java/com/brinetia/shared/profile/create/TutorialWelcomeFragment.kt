/*
 * Shows the welcome step of the profile-creation tutorial and greets the local user by name.
 * onCreateView inflates the same tutorial layout as the other steps. onActivityCreated then fills
 * it in, but only when both the host activity and the local user are available. The continue
 * button logs an event and asks a CreateProfileActivity host to move forward one step.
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
import com.brinetia.shared.stringutils.StringHelper
import com.brinetia.shared.user.UserManager

class TutorialWelcomeFragment : Fragment() {

    private var root: View? = null

    private var context: Activity? = null

    private fun onClick() {
        Analytics.logEvent("TUTORIAL_WELCOME_CLICK")
        if (this.context is CreateProfileActivity) (this.context as CreateProfileActivity).goForwardOneStep()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val context = this.activity
        if (context != null) {
            this.context = context
            val localUser = UserManager.localUser()
            // With no local user nothing is filled in and the continue button gets no listener, so
            // tapping it does nothing.
            if (localUser != null) {
                root?.findViewById<ImageView>(R.id.image)?.setImageResource(R.drawable.tutorial_game_choices)

                val userName = root?.findViewById<TextView>(R.id.title)
                // Prefers the username and falls back to name when the username is null or empty;
                // for example, a username of "" with a name of "Sam" greets Sam.
                val name = if (localUser.username.isNullOrEmpty()) localUser.name else localUser.username
                userName?.setText(StringHelper.insertString(this.context?.getString(R.string.tutorial_welcome_title), name))

                root?.findViewById<TextView>(R.id.message)?.setText(R.string.tutorial_welcome_message)

                root?.findViewById<TextView>(R.id.continue_button)?.setOnClickListener { onClick() }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        this.root = inflater.inflate(R.layout.fragment_tutorial, container, false)

        return root
    }

}
