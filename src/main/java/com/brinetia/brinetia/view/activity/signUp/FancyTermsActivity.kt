/*
 * Shows the sign-up terms screen and binds TermsViewModel and this activity into the data-bound
 * layout. When the view model asks for it, a bullet breakdown is inflated, and each of its "more"
 * links gets a click listener from KoreanTermsFragment. onCreate then checks the intent extras and
 * the stored sign-up type and token. If they are usable, the view model receives the user, and
 * choosing an age runs the motion transition to its end; otherwise AppManager picks another
 * screen.
 */
package com.brinetia.brinetia.view.activity.signUp

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.brinetia.common.component.text.textView.BrinetiaTextView
import com.brinetia.common.util.storage.PrefUtils
import com.brinetia.brinetia.R
import com.brinetia.brinetia.app.AppManager
import com.brinetia.brinetia.databinding.ActivityTermsBinding
import com.brinetia.brinetia.model.models.user.SignupUser
import com.brinetia.brinetia.view.activity.abstracts.BrinetiaActivity
import com.brinetia.brinetia.view.fragment.signUp.KoreanTermsFragment
import com.brinetia.brinetia.viewModel.viewModels.signUp.TermsViewModel

class FancyTermsActivity : BrinetiaActivity() {
    private val termsViewModel by viewModels<TermsViewModel>()

    private fun addDetailedBreakdown() {
        // Inflating with a root attaches the bullets under terms_breakdown_root and returns that
        // root, so the lookups below search inside it.
        val termsBreakdown = View.inflate(this, R.layout.component_terms_bullets, findViewById<ConstraintLayout>(R.id.terms_breakdown_root))

        termsBreakdown.findViewById<BrinetiaTextView>(R.id.terms_of_use_more).setOnClickListener(KoreanTermsFragment.getTermsClickListener(this))

        termsBreakdown.findViewById<BrinetiaTextView>(R.id.privacy_policy_more).setOnClickListener(KoreanTermsFragment.getPrivacyClickListener(this))

        termsBreakdown.findViewById<BrinetiaTextView>(R.id.data_collection_more).setOnClickListener(KoreanTermsFragment.getPersonalDataClickListener(this))
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Plays the slide-back animation after the default back handling has finished the
        // activity.
        overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<ActivityTermsBinding>(this, R.layout.activity_terms)
        binding.viewModel = termsViewModel
        binding.activity = this

        // This must run after setContentView, or the root passed to the inflate call would not be
        // found.
        if (termsViewModel.showDetailedBreakdown) {
            addDetailedBreakdown()
        }

        val userIsSigningUp = intent.getBooleanExtra("The user is signing up.", false)
        val user = intent.getParcelableExtra<SignupUser>("This is a SignupUser.")
        // A missing app context or stored value falls back to an empty string, so the check below
        // treats an absent token as empty.
        val signupType = AppManager.getAppContext()?.let { context -> PrefUtils.getStringNullable(context, "signup_type_key") } ?: ""
        val signupToken = AppManager.getAppContext()?.let { context -> PrefUtils.getStringNullable(context, "signup_token_key") } ?: ""
        // A social sign-up without its token cannot continue here
        if (userIsSigningUp && user != null
                && !((signupType == "The user signed up with google."
                        || (signupType == "The user signed up with facebook."))
                        && signupToken.isEmpty())) {
            termsViewModel.setUserProperties(user, signupType, signupToken)
            termsViewModel.onAgeSelected = {
                findViewById<MotionLayout>(R.id.motion).transitionToEnd()
            }
        } else {
            // For example, this branch runs when the sign-up extra is absent, or when a google
            // type is stored with an empty token.
            AppManager.goToAppropriateScreen(this)
        }
    }
}
