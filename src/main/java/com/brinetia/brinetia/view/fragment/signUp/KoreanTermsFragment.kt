/*
 * Shows the Korean terms-consent screen during profile creation and hands the user's consent back
 * to the host CreateProfileActivity. In onActivityCreated the fragment first requires a
 * CreateProfileActivity host with a localUser, and sends the app to
 * AppManager.goToAppropriateScreen if either is missing; only after that are the views bound. The
 * "agree all" checkbox alone turns the continue button on or off. Continue sets consentToTerms and
 * calls signUp on the host, and decline calls endProfileSetup. The four "more" links open web
 * sheets through the listener classes built by the companion factories.
 */
package com.brinetia.brinetia.view.fragment.signUp

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.brinetia.common.component.text.textView.BrinetiaBoldTextView
import com.brinetia.common.component.text.textView.BrinetiaTextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.app.AppManager
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.component.controller.checkBox.BrinetiaCheckbox
import com.brinetia.brinetia.component.listener.OneTimeClickListener
import com.brinetia.brinetia.component.text.textListView.BrinetiaBulletPoint
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.view.activity.abstracts.BrinetiaActivity
import com.brinetia.brinetia.view.activity.signUp.CreateProfileActivity
import java.util.Locale

class KoreanTermsFragment : Fragment() {
    companion object {
        /**
         * Each factory wraps one of the sheet-opening listener classes, bound to the given
         * activity, in a OneTimeClickListener; bindMoreLinks uses all four.
         */
        fun getTermsClickListener(activity: BrinetiaActivity) = OneTimeClickListener(TermsMoreClickListener(activity))

        fun getPrivacyClickListener(activity: BrinetiaActivity) = OneTimeClickListener(PrivacyMoreClickListener(activity))

        fun getPersonalDataClickListener(activity: BrinetiaActivity) = OneTimeClickListener(PersonalDataMoreClickListener(activity))

        fun getMobileDataClickListener(activity: BrinetiaActivity) = OneTimeClickListener(MobileDataMoreClickListener(activity))
    }

    /**
     * Assigned only in onActivityCreated after the host passes the CreateProfileActivity check;
     * reading it earlier throws, because it is lateinit.
     */
    private lateinit var mActivity : CreateProfileActivity
    /**
     * Read from the host's localUser property; submitConsent sets consentToTerms on it before
     * calling signUp.
     */
    private lateinit var localUser : User;

    private lateinit var agreeAllCheckbox : BrinetiaCheckbox
    private lateinit var agreeTermsBulletPoint : BrinetiaBulletPoint
    private lateinit var agreePrivacyBulletPoint: BrinetiaBulletPoint
    private lateinit var agreeCollectionPersonalBulletPoint : BrinetiaBulletPoint
    private lateinit var agreeCollectionMobileBulletPoint : BrinetiaBulletPoint
    private lateinit var agreeAgeBulletPoint : BrinetiaBulletPoint
    private lateinit var continueButton : PressableButton
    private lateinit var declineButton : BrinetiaBoldTextView

    /**
     * The consent flag is set before signUp runs, so signUp sees consentToTerms already true; the
     * button is passed along with its loading state already added.
     */
    private fun submitConsent(){
        Analytics.logEvent("KOREAN_TERMS_CLICK")
        localUser.consentToTerms = true
        continueButton.addLoad()
        mActivity.signUp(true, continueButton)
    }

    /**
     * Synchronized on the fragment instance, so concurrent callbacks cannot interleave logging and
     * enabling. Locale.ROOT keeps the suffix as "TRUE" or "FALSE" whatever the device locale,
     * since some locales change how "i" is uppercased.
     */
    @Synchronized
    private fun onAgreeAllToggled(isChecked: Boolean) {
        Analytics.logEvent("TERMS_FORM_CHECKBOX_TOGGLE_", isChecked.toString().uppercase(Locale.ROOT), context)

        // Same as setButtonEnabled(isChecked): a checked box enables continue and an unchecked one
        // disables it.
        if(isChecked)
            continueButton.setButtonEnabled(true)
        else
            continueButton.setButtonEnabled(false)
    }

    /**
     * Both handlers are wrapped in OneTimeClickListener, which onResume resets through the host
     * activity.
     */
    private fun bindButtons(view: View){
        continueButton = view.findViewById(R.id.korean_terms_continue_button)
        continueButton.setOnClickListener(OneTimeClickListener { submitConsent() })
        declineButton = view.findViewById(R.id.korean_terms_decline_text)
        declineButton.setOnClickListener(OneTimeClickListener { onCancel() })
    }

    private fun bindCheckboxAndBullets(view: View){
        agreeAllCheckbox = view.findViewById(R.id.korean_terms_agree_all_checkbox)
        agreeTermsBulletPoint = view.findViewById(R.id.korean_terms_brinetia_tos_bullet_point)
        agreePrivacyBulletPoint = view.findViewById(R.id.korean_terms_brinetia_privacy_bullet_point)
        agreeCollectionPersonalBulletPoint = view.findViewById(R.id.korean_terms_collection_personal_bullet_point)
        agreeCollectionMobileBulletPoint = view.findViewById(R.id.korean_terms_collection_mobile_bullet_point)
        agreeAgeBulletPoint = view.findViewById(R.id.korean_terms_age_bullet_point)

        // Only the agree-all checkbox gets a callback. The bullet points report nothing, so the
        // continue button depends on this checkbox alone.
        agreeAllCheckbox.setupCheckbox(mActivity.getText(R.string.korean_terms_agree_all), false, this::onAgreeAllToggled)
        agreeTermsBulletPoint.setupBulletPoint(mActivity.getText(R.string.korean_terms_brinetia_tos), true)
        agreePrivacyBulletPoint.setupBulletPoint(mActivity.getText(R.string.korean_terms_brinetia_privacy), true)
        agreeCollectionPersonalBulletPoint.setupBulletPoint(mActivity.getText(R.string.korean_terms_collection_personal), true)
        agreeCollectionMobileBulletPoint.setupBulletPoint(mActivity.getText(R.string.korean_terms_collection_mobile), true)
        agreeAgeBulletPoint.setupBulletPoint(mActivity.getText(R.string.korean_terms_age), true)
    }

    private fun bindMoreLinks(maybeActivity : Context?, view: View){
        // The "more" links need a BrinetiaActivity to show their sheets; with any other context
        // the links are left without listeners.
        if(maybeActivity !is BrinetiaActivity) return;
        // The is-check above smart-casts maybeActivity to BrinetiaActivity, which the factory
        // methods need.
        val activity = maybeActivity

        view.findViewById<BrinetiaTextView>(R.id.korean_terms_brinetia_tos_more)
                .setOnClickListener(getTermsClickListener(activity));
        view.findViewById<BrinetiaTextView>(R.id.korean_terms_brinetia_privacy_more)
                .setOnClickListener(getPrivacyClickListener(activity));
        view.findViewById<BrinetiaTextView>(R.id.korean_terms_collection_personal_more)
                .setOnClickListener(getPersonalDataClickListener(activity));
        view.findViewById<BrinetiaTextView>(R.id.korean_terms_collection_mobile_more)
                .setOnClickListener(getMobileDataClickListener(activity));
    }

    /**
     * Declining ends profile setup on the host without changing localUser.
     */
    private fun onCancel(){
        Analytics.logEvent("KOREAN_TERMS_CANCEL")
        mActivity.endProfileSetup()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Nothing is bound when the fragment has no view.
        val view = view ?: return

        // A host that is not a CreateProfileActivity gets redirected, and nothing further is set
        // up.
        when (val createProfileActivity = activity as? CreateProfileActivity) {
            null -> {
                AppManager.goToAppropriateScreen(requireContext())
                return
            }
            else -> mActivity = createProfileActivity
        }

        // The host is looked up again through context to read localUser; a null user also
        // redirects and leaves the views unbound.
        when (val localUser = (context as? CreateProfileActivity)?.localUser) {
            null -> {
                AppManager.goToAppropriateScreen(requireContext())
                return
            }
            else -> this.localUser = localUser
        }

        // Buttons are bound first, so continueButton is already assigned when setupCheckbox
        // receives onAgreeAllToggled, which uses it.
        bindButtons(view)
        bindCheckboxAndBullets(view)
        bindMoreLinks(context, view)

        context?.let { Analytics.logEvent("TERMS_OF_SERVICE_VIEW", it) }

        // A missing GUEST_LOGIN argument, or no arguments at all, counts as false, so GUEST_TERMS
        // is logged only for an explicit true.
        arguments?.let {
            if(it.getBoolean("GUEST_LOGIN", false))
                Analytics.logEvent("GUEST_TERMS")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.activity_korean_terms, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, after the views were bound in onActivityCreated; it is skipped
        // when the fragment has no activity.
        activity?.let { OneTimeClickListener.reset(it) }
    }
}
