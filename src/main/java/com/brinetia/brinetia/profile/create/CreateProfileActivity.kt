/*
 * Runs the profile setup flow. onCreate takes the user from a signup parcel or from UserManager,
 * builds the list of pages still needed with missingFragments, and shows them in a ViewPager
 * through CreateProfileAdapter. currentIndex tracks the visible page and drives the
 * DiscreteProgressBar. The page fragments call goForwardOneStep and goBackOneStep to move, and
 * endProfileSetup to leave. The signed-up and signing-up flags are saved to prefs on entry so they
 * outlive the intent, and cleanupPrefs removes those keys along with the progress bar segment
 * prefs.
 */
package com.brinetia.brinetia.profile.create

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.brinetia.brinetia.AppManager
import com.brinetia.brinetia.BrinetiaActivity
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.avatars.AvatarFragment
import com.brinetia.brinetia.extensions.getAttrColor
import com.brinetia.brinetia.game.GameManager
import com.brinetia.brinetia.imageutils.DiscreteProgressBar
import com.brinetia.brinetia.io.PrefUtils
import com.brinetia.brinetia.mixlist.gamelists.GameListManager
import com.brinetia.brinetia.timeplay.TimeHelper
import com.brinetia.brinetia.user.User
import com.brinetia.brinetia.user.UserManager
import com.brinetia.brinetia.utils.ScreenUtils
import java.util.LinkedList

class CreateProfileActivity : BrinetiaActivity() {
    companion object {
        /**
         * Animation length in milliseconds handed to DiscreteProgressBar.
         */
        const val DURATION = 300

        /**
         * Removes every pref key this activity writes, plus the signup token and type keys;
         * without it, a later onCreate would read the old flags back in.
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

    /**
     * Index of the visible page, kept in step with the pager by onPageSelected and by the two step
     * methods.
     */
    private var currentIndex = 0
    private var signedUp = false // The user already has an account
    private var cameFromSignup = false // The user is in the signup flow
    private lateinit var adapter: CreateProfileAdapter
    /**
     * Stays null until the header has been laid out, and for good when there is only one page, so
     * every use goes through a safe call.
     */
    private var progressBar: DiscreteProgressBar? = null
    /**
     * Read by the page fragments through the activity, as GetParentFragment does.
     */
    internal lateinit var localUser: User
    private val viewPager by lazy { findViewById<ViewPager>(R.id.viewPager) }

    /* ------------------ Public methods ------------------ */

    // Called after the user has an account
    fun onSignup() {
        signedUp = true
        // Saving the flag lets onCreate restore it if the activity is recreated without the intent
        // extra.
        PrefUtils.saveToPrefs("The user has an account now.", "1")
    }

    fun endProfileSetup() {
        Analytics.logEvent("REGISTRATION_COMPLETE")
        // Clears cached games from both managers before handing off to AppManager, which picks the
        // next screen.
        GameListManager.clearGames()
        GameManager.getInstance().clearGames()
        AppManager.goToAppropriateScreen(this)
        overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out)
    }

    fun setUpOverlay() {
        // Example: with 3 pages this stores segments "3" and current segment "2", the last index,
        // which is where missingFragments puts the blank page added when the overlay is not
        // allowed.
        PrefUtils.saveToPrefs("Progress bar segments", adapter.count.toString() + "")
        PrefUtils.saveToPrefs("Progress bar current segment", (adapter.count - 1).toString() + "")
    }

    fun updateLocalUser() {
        // Keeps the current user when UserManager returns none.
        localUser = UserManager.localUser() ?: localUser
    }

    /* getters */

    fun hasSignedUp() = signedUp
    fun didComeFromSignup() = cameFromSignup


    /* ------------------ Lifecycle methods ------------------ */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_profile)
        // Each flag is true if either the intent extra or the saved pref says so.
        signedUp = intent.getBooleanExtra("The user has an account now.", false) || PrefUtils.getInt("The user has an account now.") == 1
        cameFromSignup = intent.getBooleanExtra("The user is signing up.", false) || PrefUtils.getInt("The user is signing up.") == 1

        // Writing the flags back lets a relaunch without the extras still see them.
        if (signedUp) {
            PrefUtils.saveToPrefs("The user has an account now.", "1")
        }
        if (cameFromSignup) {
            PrefUtils.saveToPrefs("The user is signing up.", "1")
        }

        // Before an account exists the user arrives as a SignupUser parcel; after that it comes
        // from UserManager.
        val optionalUser: User? = if (cameFromSignup && !signedUp) {
            intent.getParcelableExtra<SignupUser>("This is a SignupUser.") as SignupUser?
        } else {
            UserManager.localUser()
        }

        // Returning here leaves localUser uninitialized, so none of the code below may run.
        if (optionalUser == null) {
            AppManager.goToAppropriateScreen(this)
            return
        }

        localUser = optionalUser
        ScreenUtils.setDarkStatusBar(this)

        // Pages the user still has to go through
        val fragments = missingFragments()
        val numFragments = fragments.size
        val header = findViewById<ImageView>(R.id.progress_bar)

        // Skip, we don't need any of this
        if (fragments.isEmpty()) {
            endProfileSetup()
            return
        }

        // 1 fragment, we don't need to show a progress bar
        if (numFragments == 1) {
            header.visibility = View.GONE
        }

        // Configure progress bar
        else if (numFragments > 1) {
            // The bar needs the header's width, which is only known after layout, so it is built
            // in a posted runnable.
            header.post {
                val color = getAttrColor(
                    R.attr.colorControlNormal)
                val highlight = getAttrColor(
                    R.attr.colorAccent)
                progressBar = DiscreteProgressBar(
                    color, highlight, header.width.toFloat(),
                    10f, 10f, DURATION.toLong(), numFragments)
                header.setImageDrawable(progressBar)
            }
        }

        adapter = CreateProfileAdapter(supportFragmentManager, fragments)
        // setUpOverlay reads adapter.count, so it must run after the adapter is created.
        if(!TimeHelper.isOverlayAllowed(this)) {
            setUpOverlay()
        }
        viewPager.adapter = adapter
        viewPager.offscreenPageLimit = 2 // Keep neighbouring pages in memory
        // Stops listeners from stacking up on the pager.
        viewPager.clearOnPageChangeListeners()
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // Swipes animate here; the step methods change currentIndex before they move the
                // pager, so position equals it and the bar does not animate twice.
                if (position > currentIndex) progressBar?.animateForward()
                else if (position < currentIndex) progressBar?.animateBackward()
                currentIndex = position
                val analyticsProperties = Bundle()
                analyticsProperties.putString("PAGE_NAME", getPageName(adapter, position))
                Analytics.logEvent("CREATE_PROFILE_PAGE_CHANGE", analyticsProperties)

                // Refresh the avatars when their page is shown
                val frag = adapter.getItem(position)
                if (frag is AvatarFragment) {
                    frag.updateAvatars()
                }
            }
        })

        // More analytics!
        val analyticsProperties = Bundle()
        // Pages are named by class simple name, so the blank overlay page is logged as "Fragment".
        val pages: Array<String?> = arrayOfNulls(adapter.count)
        for (i in 0 until adapter.count) {
            pages[i] = getPageName(adapter, i)
        }
        analyticsProperties.putStringArray("FRAGMENTS", pages)
        analyticsProperties.putBoolean("FROM_SIGNUP", cameFromSignup)
        Analytics.logEvent("CREATE_PROFILE_VIEW", analyticsProperties)
    }

    override fun onBackPressed() {
        // Once the user has signed up, back does nothing. Before that, it goes back one page, and
        // on the first page it leaves only if the user came from signup.
        if (!signedUp) {
            if (currentIndex > 0) {
                goBackOneStep()
            } else if (currentIndex == 0 && cameFromSignup) {
                super.onBackPressed()
                overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out)
            }
        }
    }

    /* ------------------ Helper methods ------------------ */

    private fun getPageName(adapter: CreateProfileAdapter, position: Int): String {
        return adapter.getItem(position).javaClass.simpleName
    }

    /**
     * Order matters. The parent check comes before the agreement, and both appear only while
     * explicit consent is required and not yet given. The avatar page is added when avatarUrl is
     * null or empty, and a blank page goes last when the overlay is not allowed. Example: needing
     * parental consent with no avatar, overlay allowed, gives GetParentFragment,
     * UserAgreementFragment, AvatarFragment.
     */
    private fun missingFragments(): List<Fragment> {
        val frags = LinkedList<Fragment>()
        if (localUser.requireExplicitConsent() && !localUser.consentToTerms) { // requires consent to some legal docs
            if (localUser.requireParentalConsent()) { // send to parent check
                frags.add(GetParentFragment())
            }
            frags.add(UserAgreementFragment())
        }
        if (localUser.avatarUrl.isNullOrEmpty()) {
            frags.add(AvatarFragment())
        }
        if(!TimeHelper.isOverlayAllowed(this)) {
            frags.add(Fragment())
        }

        return frags
    }

    fun goBackOneStep() {
        // The index is changed before the pager moves; onPageSelected depends on this.
        --currentIndex
        viewPager.currentItem = currentIndex
        progressBar?.animateBackward()
    }

    fun goForwardOneStep() {
        // Ends setup as soon as the profile is complete, even if pages remain.
        if (localUser.isProfileComplete()) {
            endProfileSetup()
        } else {
            progressBar?.animateForward()
            ++currentIndex
            viewPager.currentItem = currentIndex
        }
    }
}
