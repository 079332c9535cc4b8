/*
 * Shows the parental consent page. onCreateView inflates the layout into root, then
 * onActivityCreated fills in its text and wires the continue button; this order is required
 * because root is lateinit. Pressing continue sets parentalConsent on the activity's user and asks
 * the activity to step forward, which may end setup if the profile is now complete.
 */
package com.brinetia.brinetia.profile.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.brinetia.brinetia.AppManager
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.user.User
import com.brinetia.brinetia.views.pressableviews.PressableButton

class GetParentFragment : Fragment() {
    private lateinit var root: View
    private lateinit var localUser: User

    private fun onParentClick() {
        Analytics.logEvent("PARENT_CONSENT_CLICK")
        localUser.parentalConsent = true
        val activity = context as? CreateProfileActivity
        activity?.goForwardOneStep()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = context as? CreateProfileActivity
        if(activity != null) {
            // Holds the same User object the activity had at this point, so the consent flag set
            // here is seen by goForwardOneStep's completeness check.
            localUser = activity.localUser

            // Set up views
            root.findViewById<TextView>(R.id.parent_title).text = getString(R.string.parent_title)
            root.findViewById<TextView>(R.id.parent_body).text = getString(R.string.parent_body)
            root.findViewById<PressableButton>(R.id.continue_button).apply {
                setMainString(getString(R.string.continue_button))
                setOnClickListener { onParentClick() }
            }
        } else {
            // If the host is not CreateProfileActivity, the page routes away instead of setting up
            // its views.
            AppManager.goToAppropriateScreen(context)
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        root = inflater.inflate(R.layout.activity_parent, container, false)
        return root
    }
}
