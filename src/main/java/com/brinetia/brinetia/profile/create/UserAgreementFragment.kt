/*
 * Shows the terms-and-privacy agreement step inside CreateProfileActivity and records the user's
 * consent. onActivityCreated resolves the host activity and the local user, which every later
 * handler relies on, then fills in the text and wires an agree button and a decline button.
 * Agreeing either completes a pending signup through UserManager or posts the profile with consent
 * through CommunicationManager; both paths move the activity one step forward on success.
 * Declining asks for confirmation, then returns to SplashActivity and destroys the local user. The
 * agree button's waiting state gates every callback, so a response that arrives after the loading
 * state was cleared is dropped.
 */
package com.brinetia.brinetia.profile.create

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.facebook.login.LoginManager
import com.brinetia.brinetia.AppManager
import com.brinetia.brinetia.BrinetiaModel
import com.brinetia.brinetia.R
import com.brinetia.brinetia.SplashActivity
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.dialogs.SimpleDialog
import com.brinetia.brinetia.io.CommunicationManager
import com.brinetia.brinetia.io.BrinetiaCallback
import com.brinetia.brinetia.io.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.io.BrinetiaServerResponse
import com.brinetia.brinetia.io.PrefUtils
import com.brinetia.brinetia.stringutils.JSONParser
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.user.User
import com.brinetia.brinetia.user.UserManager
import com.brinetia.brinetia.utils.BrinetiaErrorDialog
import com.brinetia.brinetia.views.pressableviews.PressableButton
import org.json.JSONObject

class UserAgreementFragment : Fragment() {

    /**
     * Set on the first agree tap and never reset, so the decline button stays inert from then on.
     */
    private var agreePressed : Boolean = false
    private lateinit var localUser : User
    /**
     * Assigned only in onActivityCreated, so the click handlers must not run before it.
     */
    private lateinit var mContext : CreateProfileActivity
    private lateinit var root : View

    /**
     * Lazy because root exists only after onCreateView has inflated the layout.
     */
    private val agreeButton : PressableButton by lazy {
        root.findViewById<PressableButton>(R.id.continue_button)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):
            View {
        super.onCreateView(inflater, container, savedInstanceState);
        root = inflater.inflate(R.layout.activity_user_agreement, container, false);
        return root;
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState);
        // A host other than CreateProfileActivity redirects and returns before any view is wired.
        val temp : FragmentActivity = activity as? CreateProfileActivity ?: run {
            AppManager.goToAppropriateScreen(context);
            return;
        }

        mContext = temp as CreateProfileActivity;
        // Prefers the activity's in-progress user over the stored one; with neither available, the
        // user is redirected and the buttons stay unwired.
        localUser = mContext.localUser ?: UserManager.localUser() ?:
            run {
                AppManager.goToAppropriateScreen(mContext);
                return;
            };
        val userAgreement = root.findViewById<TextView>(R.id.title);
        val userAgreementBody = root.findViewById<TextView>(R.id.body);

        userAgreement.text = getString(R.string.user_agreement_title);

        // A fresh signup gets the plain agreement text, while anyone else sees the updated-terms
        // wording.
        val agreeMessageResourceCode : Int =
                if (mContext.didComeFromSignup())
                    R.string.user_agreement_agree
                else
                    R.string.user_agreement_agree_updated

        StringHelper.typesetTermsAndPrivacy(mContext, userAgreementBody,
                agreeMessageResourceCode,
                R.attr.colorPrimaryText);

        agreeButton.setMainString(getString(R.string.agree_continue_button));
        agreeButton.setOnClickListener { onUserAgreeClick() }

        val declineButton = root.findViewById<TextView>(R.id.decline_button);
        declineButton.text = getString(R.string.decline_button);
        // Raises the decline button above overlapping siblings so that it draws on top.
        declineButton.bringToFront();
        declineButton.setOnClickListener {
            // Ignores decline once agree was tapped or while the activity is finishing.
            if (agreePressed) return@setOnClickListener;
            if (mContext.isFinishing) return@setOnClickListener;
            Analytics.logEvent("USER_AGREEMENT_DECLINE");
            SimpleDialog(mContext, "USER_AGREEMENT_LEAVE",
                    mContext.getString(R.string.leave_brinetia_title),
                    mContext.getString(R.string.leave_brinetia_confirm),
                    mContext.getString(R.string.leave_button),
                    mContext.getString(R.string.cancel_button),
                    View.OnClickListener {
                        // The splash screen is started and the app minimized before the local user
                        // is destroyed; the Facebook session is logged out only after that destroy
                        // succeeds.
                        startActivity(Intent(mContext, SplashActivity::class.java));
                        AppManager.minimize(mContext);
                        UserManager.destroyLocalUser(mContext,
                            object: BrinetiaCallback (mContext) {
                                override fun onSuccess(successMessage: String) {
                                    LoginManager.getInstance().logOut();
                                    super.onSuccess(successMessage)
                                }
                            })
                    }).show();
        }
    }

    override fun onResume() {
        super.onResume();
        // Clears any loading state on return, so callbacks from a request started earlier see
        // isWaiting false and do nothing.
        agreeButton.removeLoad(true);
    }

    private fun onUserAgreeClick () {
        // A second tap while a request is pending is ignored.
        if (agreeButton.isWaiting()) return;
        agreePressed = true;
        Analytics.logEvent("USER_AGREEMENT_CLICK");
        localUser.consentToTerms = true;

        // Arriving from outside signup means an existing account is accepting updated terms, so
        // only the consent has to be stored.
        if (!mContext.didComeFromSignup()) {
            storeConsent();
            return;
        }

        // The account already exists, so only the consent is sent.
        if (mContext.hasSignedUp()) {
            storeConsent();
            return;
        }

        agreeButton.addLoadDisableOnTest();
        val signupToken = PrefUtils.getFromPrefs(
                "signup_token_key", "");

        // Builds a callback that logs the given event name. On success it clears the load, marks
        // signup done on the activity and moves forward; on failure it clears the load and defers
        // to the base handler.
        fun callbackFun (event: String) : BrinetiaCallback {
            return object: BrinetiaCallback (mContext) {
                override fun onSuccess(result: BrinetiaModel) {
                    if (!agreeButton.isWaiting()) return;
                    agreeButton.removeLoadDisableOnTest(true);
                    Analytics.logEvent(event);
                    mContext.onSignup();
                    super.onSuccess();
                    redirect();
                }

                override fun onFailure(errorDomain: String?, errorMessage: String?, errCode: Int) {
                    if (!agreeButton.isWaiting()) return;
                    agreeButton.removeLoadDisableOnTest(true);
                    super.onFailure(errorDomain, errorMessage, errCode)
                }
            }
        }

        // The stored signup type picks the provider; any other stored value falls back to username
        // signup, which sends both consent flags.
        when (PrefUtils.getFromPrefs("signup_type_key", "")) {
            "The user signed up with facebook." ->
                UserManager.signupWithFacebook(
                        mContext, signupToken, localUser,
                    callbackFun("USER_AGREEMENT_FACEBOOK_SIGNUP"));
            "The user signed up with google." ->
                UserManager.signupWithGoogle(
                        mContext, signupToken, localUser,
                        callbackFun("USER_AGREEMENT_GOOGLE_SIGNUP"));
            else ->
                UserManager.signupWithUsername(mContext, localUser,
                        localUser.parentalConsent,
                        localUser.consentToTerms,
                        callbackFun("USER_AGREEMENT_OLD_SIGNUP"));
        }
    }

    private fun redirect () {
        mContext.goForwardOneStep();
    }

    private fun storeConsent () {
        // Shows the loading state only if it is not already showing, so the button's load is never
        // stacked.
        if(!agreeButton.isWaiting()) agreeButton.addLoad();
        CommunicationManager.getInstance().profileInfo(mContext,
            localUser.username,
            localUser.avatarUrl ?: "",
            localUser.bday.toString(),
            localUser.gender,
            localUser.parentalConsent,
            localUser.consentToTerms,
            object : BrinetiaHttpResponseHandler() {
                override fun onSuccess(response: BrinetiaServerResponse) {
                    if (!agreeButton.isWaiting()) return;
                    agreeButton.removeLoad(false);
                    Analytics.logEvent("USER_AGREEMENT_UPDATE");
                    // The server's copy replaces localUser, with the local password carried over,
                    // and is saved before moving on; without a user object the load is cleared but
                    // nothing is saved and there is no redirect.
                    val userJSON : JSONObject? =
                            JSONParser.parseJSONObject(response.data, "user");
                    userJSON?.let {
                        val user = User(it);
                        user.password = localUser.password;
                        localUser = user;

                        //Store newly received user
                        UserManager.saveLocalUser(localUser);
                        redirect();
                    }
            }
            override fun onFailure(errorDomain: String, errorMessage: String,
                                   errCode: Int) {
                if (!agreeButton.isWaiting()) return;
                // Clears the load so the user can tap agree again after the error dialog.
                agreeButton.removeLoad(true);
                BrinetiaErrorDialog.createBrinetiaErrorDialog(mContext, errorDomain,
                    errorMessage, errCode);
            }
        });
    }
}
