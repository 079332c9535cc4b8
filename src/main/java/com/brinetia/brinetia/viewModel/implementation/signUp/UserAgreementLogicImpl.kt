package com.brinetia.brinetia.viewModel.implementation.signUp

import android.content.Context
import com.brinetia.brinetia.api.apis.user.UserApi
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.view.activity.signUp.CreateProfileActivity
import com.brinetia.brinetia.view.activity.signUp.UserAgreementUpdateActivity
import com.brinetia.brinetia.view.dialog.error.BrinetiaErrorDialog
import com.brinetia.brinetia.viewModel.interfaces.signUp.UserAgreementLogic
import com.brinetia.common.util.json.JSONParser

class UserAgreementLogicImpl : UserAgreementLogic {

    // this method runs whenever the agree button is clicked
    override fun onUserAgreeClick(mContext: Context, agreeButton: PressableButton, onSuccess: Function0<Unit>?) {

        // ignore presses while the button is already loading
        if (agreeButton.isWaiting) {
            return
        }

        // Clears any earlier decline before the consent is stored, so a later failure does not
        // leave the user marked as having declined.
        UserAgreementUpdateActivity.setUserDeclinedTerms(false)
        agreePressed = true
        Analytics.logEvent("USER_AGREEMENT_CLICK")
        // The flag is set before either branch, since both storeConsent and the sign up path read
        // it from localUser.
        localUser.consentToTerms = true // agreeing to T&C's ( user, consenting to them )
        agreeButton.addLoad() // we're turning on the button's loading UI
        // coming from the sign up flow, a user who has not signed up yet is signed up instead of
        // storing the consent right away
        val activity = mContext as? CreateProfileActivity
        // Only a CreateProfileActivity reached from sign up can defer consent to the sign up call;
        // any other context stores it directly.
        if (activity != null && activity.didComeFromSignup()) {
            if (activity.hasSignedUp()) {
                // marks the user as having updated his consent-to-terms flags
                storeConsent(mContext, agreeButton, onSuccess)
            } else {
                // Sign up takes the button so it can keep showing the loading state started above,
                // and onSuccess is not passed on this path.
                activity.signUp(false, agreeButton)
            }
        } else {
            // marks the user as having updated his consent-to-terms flags
            storeConsent(mContext, agreeButton, onSuccess)
        }
    }

    // we perform an api call in order to inform the backend that the user
    // agreed to the latest terms & conditions, and privacy policy
    private fun storeConsent(mContext: Context, agreeButton: PressableButton, onSuccess: Function0<Unit>?) {
        // API CALL
        if (!agreeButton.isWaiting) {
            // Calls from onUserAgreeClick already set the loading state, so this only matters when
            // storeConsent is reached another way, and a second load is avoided.
            agreeButton.addLoad()
        }
        UserApi(mContext).profileInfo(
            localUser.username,
            localUser.avatarUrl,
            localUser.bday,
            localUser.gender,
            localUser.parentalConsent,
            localUser.consentToTerms,
            object : BrinetiaHttpResponseHandler() {
                override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                    // The waiting state guards the callback, so a response that arrives after the
                    // load was removed is ignored.
                    if (!agreeButton.isWaiting) {
                        return
                    }
                    agreeButton.removeLoad( true ) // we turn off the loading state
                    BrinetiaErrorDialog.createBrinetiaErrorDialog(mContext, errorDomain, errorMessage, errCode)
                }

                override fun onSuccess(response: BrinetiaServerResponse) {
                    if (!agreeButton.isWaiting) {
                        return
                    }
                    agreeButton.removeLoad( false ) // we turn off the loading state
                    // ANALYTICS
                    Analytics.logEvent("USER_AGREEMENT_UPDATE")
                    // If the response has no "user" object, the local user is not replaced or
                    // saved and onSuccess is not run, though the button has already left its
                    // loading state.
                    val json = JSONParser.parseJSONObject(response.data, "user") ?: return
                    val user = User(json)
                    // The server copy replaces the local user, so the consent flags saved next are
                    // the ones the backend returned.
                    localUser = user
                    // LOCAL UPDATE FOR THE USER ( local persisting of the user agreement consent flags )
                    UserManager.setLocalUser(localUser)
                    // depending on the source of the action, we might define an action behavior ( extra )
                    onSuccess?.invoke()
                }
            })
    }

    // user whose consent is sent to the backend
    override lateinit var localUser: User

    // used in order to know if the user pressed the [agree] button
    override var agreePressed: Boolean = false
}
