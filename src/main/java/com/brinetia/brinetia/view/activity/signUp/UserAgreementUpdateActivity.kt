package com.brinetia.brinetia.view.activity.signUp

import android.os.Bundle
import android.view.View
import androidx.annotation.Keep
import com.brinetia.brinetia.R
import com.brinetia.brinetia.app.AppManager
import com.brinetia.brinetia.databinding.ActivityUserAgreementUpdateBinding
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.viewModel.implementation.signUp.UserAgreementLogicImpl
import com.brinetia.brinetia.viewModel.interfaces.signUp.UserAgreementLogic
import unnamed.UserAgreementScrollListener

/**
 * Asks a signed-in user to agree to updated terms (the terms lockdown). Agreeing stores the
 * consent and moves on to the next screen; declining opens the app in its limited state.
 */
@Keep
class UserAgreementUpdateActivity : BaseActivity(), UserAgreementLogic by UserAgreementLogicImpl() {

    private lateinit var binding: ActivityUserAgreementUpdateBinding

    companion object {
        @JvmField
        val DISABLE_USER_AGREEMENT_UPDATE = false

        /** Set once the screen was passed, so the routers do not show it again in this run. */
        @JvmField
        var agreementAccepted = false

        @JvmField
        var userDeclinedTerms = false

        val canShow: Boolean
            get() = !DISABLE_USER_AGREEMENT_UPDATE && !agreementAccepted

        @JvmStatic
        fun setUserDeclinedTerms(declined: Boolean) {
            userDeclinedTerms = declined
        }

        @JvmStatic
        fun onContinue(activity: UserAgreementUpdateActivity, view: View) {
            activity.onUserAgreeClick(activity, activity.binding.button) { activity.proceed() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserAgreementUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        localUser = UserManager.localUser() ?: return AppManager.goToAppropriateScreen(this)

        binding.title.text = getString(R.string.user_agreement_title)
        StringHelper.typesetTermsAndPrivacy(this, binding.body, R.string.user_agreement_agree_updated, R.attr.colorPrimaryText)

        binding.button.setMainString(getString(R.string.agree_continue_button))
        binding.button.setOnClickListener { onContinue(this, it) }

        binding.buttonNegative.setOnClickListener {
            // Ignores a decline once agreeing is in progress.
            if (agreePressed || isFinishing) return@setOnClickListener
            Analytics.logEvent("USER_AGREEMENT_DECLINE", this)
            setUserDeclinedTerms(true)
            agreementAccepted = true
            startActivity(
                android.content.Intent(this, MainActivity::class.java).putExtra("page_extra", 2)
                    .setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK or android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
            finish()
        }

        binding.scroll.viewTreeObserver.addOnScrollChangedListener(UserAgreementScrollListener(this))
    }

    override fun onResume() {
        super.onResume()
        if (::binding.isInitialized) binding.button.removeLoad(true)
    }

    /** The divider under the text shows while there is more text below. */
    fun handleScrollChanged() {
        binding.divider.visibility = if (binding.scroll.canScrollVertically(1)) View.VISIBLE else View.INVISIBLE
    }

    /** Called once the consent is stored. */
    fun proceed() {
        agreementAccepted = true
        AppManager.goToAppropriateScreen(this)
        finish()
    }
}
