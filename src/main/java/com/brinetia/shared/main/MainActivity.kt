/*
 * Hosts the app's main screen: a tabbed pager of pages under a custom top bar, with startup checks
 * and notification routing around it. onCreate builds the layout, pager, tabs and action bar, then
 * checks Google Play services. Each onResume first sends the user elsewhere through AppManager
 * when the time service, overlay permission or account setup isn't ready. Otherwise it advances
 * the tutorial, routes any launch-intent extras to chats, game details, profiles or more-menu
 * screens, and runs the version, attribution, compatibility, power-saver and auto-clicker checks.
 * Page constants are logical ids that getPage maps to tab positions, and the dialogs held in
 * fields are dismissed in onPause.
 */
package com.brinetia.shared.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.graphics.drawable.VectorDrawableCompat
import android.support.v7.app.ActionBar
import android.support.v7.widget.Toolbar
import android.widget.ImageView
import com.facebook.notifications.NotificationsManager
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.brinetia.shared.AppManager
import com.brinetia.shared.R
import com.brinetia.shared.analytics.Analytics
import com.brinetia.shared.chatfeed.Conversation
import com.brinetia.shared.dialogs.DialogManager
import com.brinetia.shared.dialogs.base.PredefinedDialogs
import com.brinetia.shared.dialogs.game.UsageDialog
import com.brinetia.shared.dialogs.main.PowerSaverDialog
import com.brinetia.shared.dialogs.main.TutorialOverlay
import com.brinetia.shared.fraud.AutoClickerManager
import com.brinetia.shared.fraud.Compatibility
import com.brinetia.shared.game.Game
import com.brinetia.shared.game.GameSensitiveActivity
import com.brinetia.shared.gamedetails.GameDetails
import com.brinetia.shared.imageutils.ImageHelper
import com.brinetia.shared.io.CommunicationManager
import com.brinetia.shared.io.BrinetiaCallback
import com.brinetia.shared.io.BrinetiaHttpResponseHandler
import com.brinetia.shared.io.BrinetiaServerResponse
import com.brinetia.shared.more.MoreFragment
import com.brinetia.shared.notifications.FirebaseTopicManager
import com.brinetia.shared.profile.Profile
import com.brinetia.shared.receivers.AlarmReceiver
import com.brinetia.shared.receivers.GameChatNotificationManager
import com.brinetia.shared.receivers.PrivateChatNotificationManager
import com.brinetia.shared.services.NotificationSender
import com.brinetia.shared.services.NotificationService
import com.brinetia.shared.stringutils.StringHelper
import com.brinetia.shared.timeplay.TimeHelper
import com.brinetia.shared.user.UserAttribution
import com.brinetia.shared.user.UserManager
import com.brinetia.shared.utils.ErrorResponses
import com.brinetia.shared.utils.FeatureManager
import com.brinetia.shared.utils.BrinetiaErrorDialog
import com.brinetia.shared.utils.ScreenUtils
import com.nostra13.universalimageloader.core.ImageLoader

/**
 * Open so that subclasses can replace setUpViewPager and isPage.
 */
open class MainActivity : GameSensitiveActivity() {

    companion object {
        /**
         * Key of the intent extra read in goToOtherActivity to jump to a tab before any other
         * routing.
         */
        const val PAGE_EXTRA = "page_extra"
        /**
         * Key of the intent extra that, when it is 1, opens game details on its chat page instead
         * of its details page.
         */
        const val FROM = "from"

        /**
         * Logical page ids for goToPage and isPage, not tab indexes; CHAT_PAGE has no tab of its
         * own and is resolved by getPage.
         */
        const val GAMES_PAGE = 0
        const val LEADERBOARD_PAGE = 1
        const val SHOP_PAGE = 2
        const val INVITE_PAGE = 3
        const val MORE_PAGE = 4
        const val CHAT_PAGE = 5

        /**
         * Request code handed to the Play services error dialog in initializeApplication.
         */
        private const val REQUEST_GOOGLE_PLAY_SERVICES = 1363
    }

    private var mViewPager: MainViewPager? = null
    private var mTabLayout: TabLayout? = null
    private var mVersionDialog: MaterialStyledDialog? = null
    private var mTopBar: MainTopBar? = null
    private var mPowerSaverDialog: PowerSaverDialog? = null
    private var mUsageDialog: UsageDialog? = null

    /**
     * Read-only access to the pager, used by the games refresh that onResume installs.
     */
    val viewPager: MainViewPager?
        get() = mViewPager

    /**
     * The pager must have its adapter before setupWithViewPager so the TabLayout builds its tabs
     * from the pager's pages; refreshTabs depends on mTabLayout being set here.
     */
    open fun setUpViewPager() {
        mViewPager = findViewById(R.id.viewpager)
        mViewPager?.setUpViewPager(supportFragmentManager, this)
        mTabLayout = findViewById(R.id.tabs)
        mTabLayout?.setupWithViewPager(mViewPager)
    }

    /**
     * Order matters: the content view must exist before any findViewById, setUpViewPager must run
     * before refreshTabs reads a tab, and setSupportActionBar must run before setupActionBar uses
     * supportActionBar.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AlarmReceiver().cancelAlarm(this, 5)
        setContentView(R.layout.activity_main)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        setUpViewPager()
        refreshTabs()
        setupActionBar()
        initializeApplication()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that goToOtherActivity, run from the following onResume,
        // reads the new notification's extras instead of the original launch extras.
        setIntent(intent)
        NotificationsManager.presentCardFromNotification(this)
    }

    /**
     * Dialogs are dismissed so they don't outlive the visible screen, and the games refresh
     * callback is cleared so it can't run while paused.
     */
    override fun onPause() {
        super.onPause()
        if (mPowerSaverDialog != null)
            mPowerSaverDialog!!.dismiss()
        if (mVersionDialog != null) {
            mVersionDialog!!.dismiss()
        }
        mVersionDialog = null
        if (mUsageDialog != null) {
            mUsageDialog!!.dismiss()
        }
        mUsageDialog = null
        resumeCallback = null
    }

    override fun onResume() {
        // Both are set before super.onResume() so they are already in place when the superclass's
        // onResume runs.
        resumeState = true
        resumeCallback = { viewPager?.gamesFragment?.updateGames() }
        super.onResume()
        FirebaseTopicManager.resubscribeAll()
        mTopBar?.setProfileClicked(false)
        refreshTabs()

        TimeHelper.startTimeService(this, true, false)
        NotificationSender.getNotificationAnalytics(this)

        // NotificationService is stopped while this screen is in front, and only when it is found
        // running.
        if (TimeHelper.isMyServiceRunning(NotificationService::class.java, this))
            stopService(Intent(this, NotificationService::class.java))

        // If either the time service with the usage-dialog feature or the overlay permission is
        // missing, AppManager takes over and the rest of resume is skipped.
        if (!TimeHelper.isTimeServiceConnectedWithUsageDialogFeature(this) || !TimeHelper.isOverlayAllowed(this)) {
            AppManager.goToAppropriateScreen(this)
            return
        }

        // Without a local user resume ends silently here, after the early steps above have already
        // run.
        val user = UserManager.localUser() ?: return

        if (!user.isSetupComplete(this)) {
            AppManager.goToAppropriateScreen(this)
            return
        }

        // A tutorial state above 5 counts as finished: the overlay is closed and intent extras are
        // routed, and if a route launched another screen the rest of resume is skipped. Extras are
        // only consumed on this path. State 3 instead moves to the shop tab.
        val tutorialValue = TutorialOverlay.loadTutorialState()
        if (tutorialValue > 5) {
            TutorialOverlay.dismiss(this)
            if (goToOtherActivity()) return
        } else if (tutorialValue == 3) {
            goToPage(SHOP_PAGE)
        }

        checkForUpdates()
        initializePush()
        TimeHelper.checkInstalledAppStatus(this)
        UserAttribution.sendAttribution(this, user)
        if (Compatibility.shouldQuery()) {
            // Both outcomes are logged to analytics and then passed to the base callback's own
            // handling.
            Compatibility.attestCompatibility(this, object : BrinetiaCallback(this@MainActivity) {

                override fun onFailure() {
                    Analytics.logEvent("COMPATIBILITY_FAILURE")
                    super.onFailure()
                }

                override fun onSuccess() {
                    Analytics.logEvent("COMPATIBILITY_SUCCESS")
                    super.onSuccess()
                }
            })
        }

        if (PowerSaverDialog.shouldShowPowerSaver(this)) {
            // Kept in a field so onPause can dismiss it.
            mPowerSaverDialog = PowerSaverDialog(this)
            mPowerSaverDialog!!.show()
        }

        val options = ImageHelper.getImageOptionsForAvatar()
        val imageView = findViewById<ImageView>(R.id.player_image)
        // The avatar is loaded only when a player_image view is found.
        if (imageView != null)
            ImageLoader.getInstance().displayImage(user.avatarUrl, imageView, options)

        Analytics.setUserProperties(this, user)

        mTopBar?.updateLevel(this)
        ScreenUtils.updateUnitsView(this, user)

        DialogManager.showDialogs(this)
        AutoClickerManager.updateAutoClickerList(this, user)

        // An empty pid means nothing was flagged. Otherwise one or fewer strikes shows the
        // first-strike error and two or more the second, in a dialog that can't be cancelled; the
        // safe calls skip showing when no dialog is created.
        AutoClickerManager.checkAutoClickerList(this, user) { pid, clickerStrikes ->
            if (pid.isNotEmpty()) {
                BrinetiaErrorDialog.createBrinetiaErrorDialog(
                    this,
                    if (clickerStrikes <= 1) ErrorResponses.CLICKER_STRIKE_ONE_ERROR else ErrorResponses.CLICKER_STRIKE_TWO_ERROR,
                    false
                )?.setCancelable(false)?.show()
            }
        }
    }

    /**
     * Back presses are handled here only while the tutorial is showing: at state 4 the shop tab is
     * selected, then the tutorial state is stepped back. Outside the tutorial the press has no
     * effect.
     */
    override fun onBackPressed() {
        val tutorialState = TutorialOverlay.loadTutorialState()
        if (TutorialOverlay.shouldShowTutorial(this)) {

            if (tutorialState == 4)
                goToPage(SHOP_PAGE)

            TutorialOverlay.forceDecrementState(this)
        }
    }

    fun goToPage(page: Int) {
        // getPage returns -1 for a page with no tab under the current chat flag, and such requests
        // are ignored. With chat on, goToPage(CHAT_PAGE) selects tab 1 and
        // goToPage(LEADERBOARD_PAGE) does nothing.
        val checkedPage = getPage(page)
        if (checkedPage >= 0) {
            mViewPager?.currentItem = checkedPage
        }
    }

    /**
     * The reverse of getPage: with chat on, tab 1 counts as CHAT_PAGE, and with chat off as
     * LEADERBOARD_PAGE. Unknown ids, or a missing pager that makes currentPage null, give false.
     */
    open fun isPage(page: Int): Boolean {
        val chat = FeatureManager.checkEnabled("private_chat")
        val currentPage = mViewPager?.currentItem
        when (page) {
            GAMES_PAGE -> return currentPage == GAMES_PAGE
            LEADERBOARD_PAGE -> return !chat && currentPage == LEADERBOARD_PAGE
            SHOP_PAGE -> return currentPage == SHOP_PAGE
            INVITE_PAGE -> return currentPage == INVITE_PAGE
            MORE_PAGE -> return currentPage == MORE_PAGE
            CHAT_PAGE -> return chat && currentPage == LEADERBOARD_PAGE
        }
        return false
    }

    /**
     * Compares the server's "ver" with the installed versionName, both read as doubles. For
     * example, installed "2.3" against server 2.4 shows an update dialog that can't be cancelled
     * and whose button opens the store listing. Any parse or lookup failure is logged and no
     * dialog is shown.
     */
    private fun checkForUpdates() {
        val callback = object : BrinetiaHttpResponseHandler() {

            var lVersion = 0.0
            var onlineVersion = 0.0

            override fun onFailure(errDomain: String?, errMessage: String?, errCode: Int) {
                Analytics.logEvent("CHECK_VERSION_FAIL")
            }

            override fun onSuccess(response: BrinetiaServerResponse) {
                super.onSuccess(response)
                try {
                    // A null serverResponse throws here and is caught by the handler below.
                    onlineVersion = response.serverResponse!!.getDouble("ver")
                    val pInfo = packageManager.getPackageInfo(packageName, 0)
                    lVersion = pInfo.versionName.toDouble()
                } catch (e: Exception) {
                    Analytics.logEvent("GET_VERSION_FAIL")
                    return
                }

                if (lVersion < onlineVersion) {
                    // Stored so onPause can dismiss it.
                    mVersionDialog = PredefinedDialogs.getWarningDialog(this@MainActivity)
                        .setTitle(getString(R.string.update_now))
                        .setDescription(getString(R.string.update_content))
                        .setPositiveText(getString(R.string.update))
                        .setCancelable(false)
                        .onPositive { _, _ ->
                            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.brinetia.brinetia"))
                            startActivity(browserIntent)
                        }.show()

                }

            }

        }
        CommunicationManager.getInstance().forceUpdateCheck(this, callback)
    }

    // With private chat enabled, the chat page takes the leaderboard's tab slot
    private fun getPage(byteCodePage: Int): Int {
        var chat = FeatureManager.checkEnabled("private_chat")
        // Unknown ids also give -1. With chat off, CHAT_PAGE gives -1 and LEADERBOARD_PAGE gives
        // 1.
        when (byteCodePage) {
            GAMES_PAGE -> return GAMES_PAGE
            LEADERBOARD_PAGE -> return if (!chat) LEADERBOARD_PAGE else -1
            SHOP_PAGE -> return SHOP_PAGE
            INVITE_PAGE -> return INVITE_PAGE
            MORE_PAGE -> return MORE_PAGE
            CHAT_PAGE -> return if (chat) LEADERBOARD_PAGE else -1
        }
        return -1
    }

    private fun initializePush() {
        // FCM is refreshed only when a local user exists.
        if (UserManager.localUser() != null) {
            UserManager.refreshFCM(this)
        }
    }

    /**
     * All routing extras are read first, then removed so a later resume can't route again.
     * page_extra is applied on its own, then only the first present target is opened, in this
     * order: conversation, pid, game details, uid, more menu. Returns true when one of them
     * opened.
     */
    private fun goToOtherActivity(): Boolean {

        var goToOtherActivity = true

        val conversation = intent?.getSerializableExtra("conversation") as? Conversation
        val pid = intent?.getStringExtra("pid")
        val pageExtra = intent?.getIntExtra("page_extra", -1) ?: -1
        val gameDetails = intent?.getSerializableExtra("com.brinetia.shared.GAME_DETAILS") as? Game
        val uid = intent?.getStringExtra("uid")
        val fromBadge = intent?.getStringExtra("FROM_BADGE_NOTIFICATION") ?: ""
        val fBadge = "true" == fromBadge
        val openAsFromBottomMoreMenu = intent?.getStringExtra("open_activity_from_more_menu")
        // hasExtra keeps an explicit 0 apart from an absent extra; null lets each branch fall back
        // to its default page.
        val startPage = if (intent?.hasExtra("start_page") == true) intent?.getIntExtra("start_page", 0) else null

        removeExtras()

        if (pageExtra >= 0) goToPage(pageExtra)

        when {
            conversation != null -> {
                goToPage(CHAT_PAGE)
                PrivateChatNotificationManager.goToPrivateChat(this, conversation)
            }
            pid != null -> {
                var defaultPage = GameDetails.DETAILS_PAGE
                // "from", "oid" and "nid" aren't cleared by removeExtras, so they can still be
                // read here.
                val tmpDefaultPage = intent?.getIntExtra("from", -1)
                if (tmpDefaultPage != null && tmpDefaultPage == 1)
                    defaultPage = GameDetails.CHAT_PAGE
                val page = startPage ?: defaultPage
                val oid = intent?.getStringExtra("oid")
                val nid = intent?.getStringExtra("nid")
                GameChatNotificationManager.goToGameDetails(this, pid, oid, nid, page, fBadge)
            }
            gameDetails != null -> {
                val page = startPage ?: 0
                GameChatNotificationManager.goToGameDetails(this, gameDetails, page)
            }
            uid != null -> Profile.startProfileActivity(this, uid)
            openAsFromBottomMoreMenu != null -> MoreFragment.startActivity(this, openAsFromBottomMoreMenu)
            else -> goToOtherActivity = false
        }
        return goToOtherActivity
    }

    /**
     * The error string and code are logged. The Play services resolution dialog is shown only for
     * user-resolvable errors; otherwise startup continues without it.
     */
    private fun initializeApplication() {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val resultCode = googleApiAvailability.isGooglePlayServicesAvailable(this)
        if (resultCode != ConnectionResult.SUCCESS) {
            val errorString = googleApiAvailability.getErrorString(resultCode)
            val data = Bundle()
            data.putString("ERROR", errorString)
            data.putInt("CODE", resultCode)
            Analytics.logEvent("GOOGLE_API_ERROR", data)
            if (googleApiAvailability.isUserResolvableError(resultCode)) {
                googleApiAvailability.showErrorDialogFragment(this, resultCode, REQUEST_GOOGLE_PLAY_SERVICES)
            }
        }

    }

    private fun removeExtras() {
        intent?.removeExtra("conversation")
        intent?.removeExtra("pid")
        intent?.removeExtra("page_extra")
        intent?.removeExtra("start_page")
        intent?.removeExtra("com.brinetia.shared.GAME_DETAILS")
        intent?.removeExtra("uid")
        intent?.removeExtra("FROM_BADGE_NOTIFICATION")
        intent?.removeExtra("open_activity_from_more_menu")
    }

    private fun setupActionBar() {
        // Inflated without a parent; setCustomView gets the match-parent params instead, and
        // DISPLAY_SHOW_CUSTOM shows only the custom view.
        val mLayout = layoutInflater.inflate(R.layout.actionbar_points, null) as MainTopBar
        val lp = ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT)
        supportActionBar?.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        supportActionBar?.setCustomView(mLayout, lp)
        mTopBar = mLayout
        mLayout.setUpTopBar(this)
    }

    /**
     * Relabels the tab in the chat slot with a flag-dependent icon, turned into tab text by
     * insertDrawable. With chat off getPage gives -1, getTabAt returns null, and no tab changes.
     */
    fun refreshTabs() {
        val chat = FeatureManager.checkEnabled("private_chat")
        val chatButton = MainPagerAdapter.getChatButton(chat)
        val chatImage = VectorDrawableCompat.create(resources, chatButton, null)
        val coloredChatImage = StringHelper.insertDrawable("  ", chatImage, 0)
        val chatTab = mTabLayout?.getTabAt(getPage(CHAT_PAGE))
        chatTab?.text = coloredChatImage
    }

    fun showUsageDialog() {
        // Kept in a field so onPause can dismiss it.
        mUsageDialog = UsageDialog(this, null)
        mUsageDialog!!.show()
    }
}
