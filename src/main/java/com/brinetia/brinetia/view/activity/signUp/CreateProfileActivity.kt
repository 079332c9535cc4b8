/*
 * Runs the profile-setup flow after signup or login as a ViewPager of onboarding pages. onCreate
 * reads flags from intent extras and saved preferences, picks the user, builds the page list from
 * consent, avatar and overlay-permission checks, then wires up the pager, progress bar and
 * analytics. currentStep is shared by the pager listener and the manual step methods, so the
 * progress bar moves once per page change. Pages call back into signUp, goForwardOneStep and
 * goBackOneStep. When the profile is complete or there are no pages, endProfileSetup clears cached
 * games and hands off to permission onboarding or the next screen.
 */
package com.brinetia.brinetia.view.activity.signUp

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.brinetia.common.model.interfaces.pagination.BrinetiaModel
import com.brinetia.common.util.localization.Localization
import com.brinetia.common.util.permission.PermissionChecker
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.model.BrinetiaCallback
import com.brinetia.brinetia.app.AppManager
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.component.drawable.progressBar.DiscreteProgressBar
import com.brinetia.brinetia.component.listener.OneTimeClickListener
import com.brinetia.brinetia.extension.getAttrColor
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.game.CampaignPromptManager
import com.brinetia.brinetia.model.singleton.game.GameListManager
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.navigation.onboarding.OnboardingNavigator
import com.brinetia.brinetia.navigation.onboarding.OnboardingScreenSelector
import com.brinetia.brinetia.recycler.adapter.user.CreateProfileAdapter
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.util.storage.PrefUtils
import com.brinetia.brinetia.view.activity.abstracts.BrinetiaActivity
import com.brinetia.brinetia.view.fragment.signUp.GetParentFragment
import com.brinetia.brinetia.view.fragment.signUp.KoreanTermsFragment
import com.brinetia.brinetia.view.fragment.signUp.UserAgreementFragment
import com.brinetia.brinetia.view.fragment.user.AvatarFragment
import kotlinx.coroutines.launch
import java.util.LinkedList
import com.brinetia.common.util.storage.PrefUtils as CommonPrefUtils

class CreateProfileActivity : BrinetiaActivity() {


    private lateinit var adapter : CreateProfileAdapter

    private var progressBar : DiscreteProgressBar? = null

    /**
     * Internal so pages in this module can read it. Before an account exists it holds the
     * parcelled signup user from the intent; otherwise it holds the stored local user.
     * updateLocalUser replaces it after signup.
     */
    internal var localUser: User? = null

    /**
     * Index of the visible page. It is updated before setCurrentItem, so onPageSelected finds the
     * position equal to it and skips a second progress animation.
     */
    private var currentStep: Int = 0

    private var hasAccount: Boolean = false
    private var cameFromSignup = false
    private var isGuest = false

    private val viewPager: ViewPager by lazy { findViewById<ViewPager>(R.id.viewPager) }

    private fun getFragmentName(adapter: CreateProfileAdapter, i: Int): String =
        adapter.getItem(i).javaClass.simpleName

    /**
     * Page order is parent consent, terms, avatar, then a blank overlay-permission page. For
     * example, a user who needs parental consent, has no avatar and lacks overlay permission gets
     * four pages. The consent and avatar pages share one guest Bundle instance.
     */
    private fun buildFragmentList(): MutableList<Fragment> =
        LinkedList<Fragment>().also { fragmentList ->
            val guestBundle = Bundle().apply { putBoolean("guest", isGuest) }
            fun addFragment(fragment: Fragment) = fragmentList.add(fragment.apply { arguments = guestBundle })

            // A null user, or one who does not need consent, skips both consent pages.
            if (localUser?.needsToConsent(this@CreateProfileActivity) == true) {
                if (localUser?.requireParentalConsent(this@CreateProfileActivity) == true)
                    addFragment(GetParentFragment())
                addFragment(if (Localization.isKoreanSignup()) KoreanTermsFragment() else UserAgreementFragment())
            }
            // The avatar screen is only shown when the user has no avatar yet
            if (localUser?.avatarUrl?.isEmpty() == true && OnboardingScreenSelector(this@CreateProfileActivity).isAvatarEnabled())
                addFragment(AvatarFragment())
            // The overlay page is a plain Fragment and is added without the guest arguments.
            if (!PermissionChecker.isOverlayAllowed(this@CreateProfileActivity))
                fragmentList.add(Fragment())
        }


    private fun finishOnboarding() {
        AppManager.goToAppropriateScreen(this)
        overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out)
    }

    /** Saves the segment count and the current segment of the progress bar. */
    private fun saveProgressPrefs() {
        PrefUtils.saveInt("Progress bar segments", adapter.count)
        // The current segment is stored as the last index: with four pages, segments is 4 and the
        // current segment is 3.
        PrefUtils.saveInt("Progress bar current segment", adapter.count - 1)
    }

    fun didComeFromSignup(): Boolean = cameFromSignup

    /**
     * The per-user game clear runs at once, while the game-list clear is launched in
     * lifecycleScope and is not awaited.
     */
    fun endProfileSetup(){
        Analytics.logEvent("REGISTRATION_COMPLETE")
        localUser?.let { GameManager.clearGames(this, it.uid) }
        lifecycleScope.launch {
            GameListManager.clearGames(this@CreateProfileActivity)
        }

        // launchPermissionsOnboarding returns a Boolean. On false, finishOnboarding runs right
        // away; otherwise finishing is left to the callback passed in.
        if (!OnboardingNavigator(this).launchPermissionsOnboarding {
            finishOnboarding()
        }) finishOnboarding()
    }

    /**
     * There is no lower bound check here; onBackPressed only calls this when currentStep is above
     * zero.
     */
    fun goBackOneStep() {
        currentStep--
        viewPager.setCurrentItem(currentStep)
        progressBar?.animateBackward()
    }

    fun goForwardOneStep() {
        // The completeness check comes before advancing, so Continue on a finished profile ends
        // setup instead of moving past the last page.
        if (localUser != null && localUser!!.isProfileComplete(this)) {
            endProfileSetup()
            return
        }
        progressBar?.animateForward()
        currentStep++
        viewPager.setCurrentItem(currentStep)
    }

    fun hasSignedUp(): Boolean = hasAccount

    /**
     * Once an account exists, Back does nothing. At step 0 it only leaves when the flow came from
     * signup; otherwise it is also ignored.
     */
    override fun onBackPressed() {
        if (!hasAccount) {
            when {
                currentStep > 0 -> goBackOneStep()
                currentStep == 0 && cameFromSignup -> {
                    super.onBackPressed()
                    overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out)
                                                      }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_profile)

        // Each flag is true if either the intent extra or the saved preference is set. The
        // preferences keep the state across recreation until cleanupPrefs runs. isGuest comes only
        // from the intent.
        hasAccount = intent.getBooleanExtra("The user has an account now.", false) || PrefUtils.getInt("The user has an account now.") == 1
        cameFromSignup = intent.getBooleanExtra("The user is signing up.", false) || PrefUtils.getInt("The user is signing up.") == 1
        isGuest = intent.getBooleanExtra("The user signed up as a guest.", false)

        if (hasAccount) PrefUtils.saveInt("The user has an account now.", 1)
        if (cameFromSignup) {
            PrefUtils.saveInt("The user is signing up.", 1)
            CampaignPromptManager.justSignedUpAndTutorialNotShown = true
        }


        localUser = if (cameFromSignup && !hasAccount) intent.getParcelableExtra("This is a SignupUser.") else UserManager.localUser()

        // Without a user there is nothing to set up, so control goes straight to the next app
        // screen.
        if (localUser == null) {
            AppManager.goToAppropriateScreen(this)
            return
        }

        ScreenUtils.setDarkStatusBar(this)

        val fragmentList = buildFragmentList()
        val totalFragments = fragmentList.size

        val progressBarView = findViewById<ImageView>(R.id.progress_bar)

        // An empty list skips the pager entirely and finishes setup.
        if(fragmentList.isEmpty()) {
            endProfileSetup()
            return
        }
        if(totalFragments == 1) {
            progressBarView.visibility = View.GONE
        } else if (totalFragments > 1) {
            // Posted so the view has been measured; its width is 0 before layout. Until this runs,
            // progressBar is null and the ?. calls skip their animations.
            progressBarView.post {
                progressBar = DiscreteProgressBar(getAttrColor(R.attr.colorControlNormal), getAttrColor(R.attr.colorAccent), progressBarView.width.toFloat(),  10f, 10f, DURATION.toLong(), totalFragments)
                progressBarView.setImageDrawable(progressBar)
            }
        }

        this.adapter = CreateProfileAdapter(supportFragmentManager, fragmentList)

        //Save progress bar info while the overlay permission is still missing
        if(!PermissionChecker.isOverlayAllowed(this)){
            saveProgressPrefs()
        }

        viewPager.adapter = adapter
        // Keeps up to two pages on each side of the current one alive.
        viewPager.offscreenPageLimit = 2
        // Cleared first so no older listener stays attached next to this one.
        viewPager.clearOnPageChangeListeners()
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // Handles swipes as well as programmatic moves, animating only when the position
            // differs from currentStep.
            override fun onPageSelected(position: Int) {
                if (position > currentStep) progressBar?.animateForward()
                else if (position < currentStep) progressBar?.animateBackward()
                currentStep = position
                val bundle = Bundle().apply {
                    putString("PAGE_NAME", getFragmentName(adapter, position))
                }
                Analytics.logEvent("CREATE_PROFILE_PAGE_CHANGE", bundle)
                (adapter.getItem(position) as? AvatarFragment)?.updateAvatars(this@CreateProfileActivity)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // Collects every page's class name for the view analytics event.
        val fragments = Array(adapter.count) { "" }
        adapter.apply {
            for (i in 0 until count)
                fragments[i] = getFragmentName(this, i)
        }

        val viewBundle = Bundle().apply {
            putStringArray("FRAGMENTS", fragments)
            putBoolean("FROM_SIGNUP", cameFromSignup)
        }
        Analytics.logEvent("CREATE_PROFILE_VIEW", viewBundle)

    }

    /**
     * Persists the account flag, so a recreated activity blocks Back and uses UserManager's user
     * instead of the intent parcel.
     */
    fun onSignup() {
        hasAccount = true
        PrefUtils.saveInt("The user has an account now.", 1)
    }

    /**
     * Signup type and token come from the common preferences and fall back to empty strings when
     * there is no app context or no stored value. With a null localUser, no request is sent.
     */
    fun signUp(useKoreanTerms: Boolean, continueButton: PressableButton) {
        val signupType = AppManager.getAppContext()?.let { CommonPrefUtils.getStringNullable(it, "signup_type_key") } ?: ""
        val token = AppManager.getAppContext()?.let { CommonPrefUtils.getStringNullable(it, "signup_token_key") } ?: ""

        localUser?.let { user ->
            UserManager.signup(this, user, signupType, token, object : BrinetiaCallback(this) {
                override fun onSuccess(result: BrinetiaModel) {
                    // A response that arrives after the button has stopped waiting is dropped.
                    if (!continueButton.isWaiting) return

                    continueButton.removeLoadDisableOnTest(true)
                    OneTimeClickListener.reset(this@CreateProfileActivity)

                    Analytics.logEventFB("fb_mobile_complete_registration")
                    Analytics.logEvent(
                        "USER_SIGNUP",
                        UserManager.getSignupAnalyticsBundle(
                            signupType,
                            if(useKoreanTerms) "KOREAN" else "USER_AGREEMENT"
                        )
                    )

                    onSignup()

                    // The order matters: the account flag is set, the base callback runs, and the
                    // stored user is reloaded before goForwardOneStep checks whether the profile
                    // is complete.
                    super.onSuccess()
                    updateLocalUser()
                    goForwardOneStep()
                }

                override fun onFailure(errorDomain: String?, errorMessage: String?, errCode: Int) {
                    if (!continueButton.isWaiting) return

                    continueButton.removeLoadDisableOnTest(true)
                    super.onFailure(errorDomain, errorMessage, errCode)
                }
            })
        }
    }

    fun updateLocalUser() {
        // A null result from UserManager leaves the current user unchanged.
        UserManager.localUser()?.let { localUser = it }
    }

    companion object {
        const val DURATION = 300

        /**
         * Removes the signup flags, token, type and progress-bar keys, so the next launch no
         * longer restores this flow's state.
         */
        fun cleanupPrefs() {
            PrefUtils.removeFromPrefs("The user has an account now.")
            PrefUtils.removeFromPrefs("The user is signing up.")
            PrefUtils.removeFromPrefs("signup_token_key")
            PrefUtils.removeFromPrefs("signup_type_key")
            PrefUtils.removeFromPrefs("Progress bar segments")
            PrefUtils.removeFromPrefs("Progress bar current segment")
        }
    }
}
