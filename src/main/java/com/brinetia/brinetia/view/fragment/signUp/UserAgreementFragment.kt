/*
 * Shows the terms-agreement step inside CreateProfileActivity. In onActivityCreated it checks the
 * host, resolves the user and fills the title and body; the body wording depends on whether the
 * host reports coming from sign-up. It then wires the agree and decline buttons. Agreeing goes
 * through onUserAgreeClick, delegated to UserAgreementLogicImpl, with a callback that updates the
 * host's user and advances. onResume clears the agree button's loading state.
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
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.user.NavigationManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.view.activity.signUp.CreateProfileActivity
import com.brinetia.brinetia.viewModel.implementation.signUp.UserAgreementLogicImpl
import com.brinetia.brinetia.viewModel.interfaces.signUp.UserAgreementLogic

class UserAgreementFragment : Fragment(), UserAgreementLogic by UserAgreementLogicImpl() {

    private lateinit var rootView: View
    private lateinit var context: CreateProfileActivity
    /**
     * The lazy lookup needs rootView, so it must not be read before onCreateView.
     */
    private val agreeButton: PressableButton by lazy {rootView.findViewById(R.id.continue_button)}

    /* Fragment Overrides */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        rootView = inflater.inflate(R.layout.activity_user_agreement, container, false)
        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Check for correct parent context
        val context = activity
        // Inside this method, context is the local activity, smart-cast after this check. The user
        // then falls back from the host's localUser to UserManager.localUser(), and the screen
        // redirects if both are null.
        this.context = (if (context is CreateProfileActivity) {
            context
        } else {
            return AppManager.goToAppropriateScreen(requireContext())
        })

        // Attempt to retrieve the parent's local user variable, null check
        localUser = context.localUser
            ?: UserManager.localUser()
            ?: return AppManager.goToAppropriateScreen(this@UserAgreementFragment.context)

        // Grab view elements
        val title = rootView.findViewById<TextView>(R.id.title)
        val body = rootView.findViewById<TextView>(R.id.body)

        // Populate views
        title.text = getString(R.string.user_agreement_title)
        // If the host came from sign-up, show the plain agreement text; otherwise show the
        // updated-terms wording.
        val bodyStringResId = if (context.didComeFromSignup()) {
            R.string.user_agreement_agree
        } else {
            R.string.user_agreement_agree_updated
        }

        // Set the agreement string with tos hyperlink
        StringHelper.typesetTermsAndPrivacy(context, body, bodyStringResId, R.attr.colorPrimaryText)

        // Check if we came from guest mode
        if (arguments?.getBoolean("guest", false) == true) {
            Analytics.logEvent("GUEST_TERMS")
        }

        // Continue button
        agreeButton.run {
            setMainString(getString(R.string.agree_continue_button))
            setOnClickListener {
                // The callback updates the host's user before moving forward one step.
                onUserAgreeClick(this@UserAgreementFragment.context, agreeButton) {
                    this@UserAgreementFragment.context.updateLocalUser()
                    this@UserAgreementFragment.context.goForwardOneStep()
                }
            }
        }

        // Decline button
        val declineTextView = rootView.findViewById<TextView>(R.id.decline_button).apply {
            text = getString(R.string.decline_button)
            // Raises the decline label above sibling views that overlap it.
            bringToFront()
            setOnClickListener {
                // Declining is ignored once agree was pressed or while the host is finishing, so
                // no decline dialog opens over a transition.
                if (agreePressed || this@UserAgreementFragment.context.isFinishing) {
                    return@setOnClickListener
                }

                Analytics.logEvent("USER_AGREEMENT_DECLINE")
                NavigationManager.showTermsDeclineDialog(this@UserAgreementFragment.context)
            }
        }

    }

    override fun onResume() {
        super.onResume()

        // Clears any loading state left on the agree button when the screen returns to the
        // foreground.
        agreeButton.removeLoad(true)
    }

}
