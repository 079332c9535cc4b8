/*
 * Shows the parental-consent step of the CreateProfileActivity sign-up flow. The Continue button
 * marks the user's parentalConsent flag and asks the host to advance one step. If the fragment is
 * not hosted by that activity, or the activity has no user, it redirects through AppManager
 * instead.
 */
package com.brinetia.brinetia.view.fragment.signUp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.brinetia.brinetia.R
import com.brinetia.brinetia.app.AppManager
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.view.activity.signUp.CreateProfileActivity

class GetParentFragment : Fragment() {
    private lateinit var localUser: User

    /* Button click listeners */
    private fun onConsentClicked() {
        Analytics.logEvent("PARENT_CONSENT_CLICK")
        localUser.parentalConsent = true

        // Move to the next fragment
        val context = context
        // Under any other host the flag is still set, but nothing navigates.
        if (context is CreateProfileActivity) {
            context.goForwardOneStep()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.activity_parent, container, false)
    }

    // Set up the parent activity view elements
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Get user from parent activity
        val context = context
        // Returning early skips wiring the button, so onConsentClicked can never touch an
        // uninitialized localUser.
        localUser = (if (context is CreateProfileActivity) {
            context.localUser
        } else null) ?: return AppManager.goToAppropriateScreen(
            requireContext()
        )

        // The GUEST_LOGIN argument only changes analytics, not behaviour.
        if (arguments?.getBoolean("GUEST_LOGIN", false) == true) {
            Analytics.logEvent("GUEST_PARENTAL_CONSENT")
        }

        // Text Views
        view.findViewById<TextView>(R.id.parent_title).text = getString(R.string.parent_title)
        view.findViewById<TextView>(R.id.parent_body).text = getString(R.string.parent_body)

        // Continue button
        view.findViewById<PressableButton>(R.id.continue_button).run {
            setMainString(getString(R.string.continue_button))
            setOnClickListener { onConsentClicked() }
        }
    }

}
