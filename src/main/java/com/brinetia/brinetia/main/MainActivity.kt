/*
 * Runs the app's main tabbed screen, handing layout, tabs and page navigation to a
 * RedesignedMainHelper kept in mHelper. Initial loading happens in loadMainActivity, which runs
 * from onCreate and runs again from onResume only when the shared shouldCreate flag has been set
 * back to true. Each onResume first sends users without overlay permission or a complete profile
 * elsewhere. It then follows the tutorial state or routes intent extras to other screens, starts
 * background fetches, and calls fetchUser. fetchUser compares the stored user with the fresh one
 * to queue level-up and badge screens. onPause dismisses dialogs and clears the listeners that
 * onResume and the managers rely on.
 */
package com.brinetia.brinetia.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import androidx.annotation.AttrRes
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.facebook.notifications.NotificationsManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.brinetia.brinetia.AppManager
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.avatars.AvatarManager
import com.brinetia.brinetia.bonus.invite.InviteHelper
import com.brinetia.brinetia.chat.dialogs.BannedDialog
import com.brinetia.brinetia.chatfeed.ChatFeedManager
import com.brinetia.brinetia.chatfeed.Conversation
import com.brinetia.brinetia.contests.ContestActivity
import com.brinetia.brinetia.contests.ContestManager
import com.brinetia.brinetia.dailyplay.DailyPlayCompleteActivity
import com.brinetia.brinetia.dialogs.DialogManager
import com.brinetia.brinetia.dialogs.PredefinedDialogs
import com.brinetia.brinetia.fraud.AutoClickerManager
import com.brinetia.brinetia.fraud.Compatibility
import com.brinetia.brinetia.game.Game
import com.brinetia.brinetia.game.GameManager
import com.brinetia.brinetia.game.GameSensitiveActivity
import com.brinetia.brinetia.view.activity.game.GameDetails
import com.brinetia.brinetia.gamedetails.dialogs.UsageDialog
import com.brinetia.brinetia.gamedetails.gamerooms.GameRoom
import com.brinetia.brinetia.gamedetails.gamerooms.UltraRoomManager
import com.brinetia.brinetia.gamedetails.gamerooms.gameroomchat.GameRoomNotificationManager
import com.brinetia.brinetia.io.CommunicationManager
import com.brinetia.brinetia.io.BrinetiaCallback
import com.brinetia.brinetia.io.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.io.BrinetiaServerResponse
import com.brinetia.brinetia.ledger.UnitLedgerManager
import com.brinetia.brinetia.levelups.LevelUp
import com.brinetia.brinetia.levelups.LevelUpBundle
import com.brinetia.brinetia.levelups.LevelUpList
import com.brinetia.brinetia.notification.singleton.loyalty.LoyaltyNotificationManager
import com.brinetia.brinetia.loyaltystatus.LoyaltyStatusActivity
import com.brinetia.brinetia.loyaltystatus.LoyaltyStatusManager
import com.brinetia.brinetia.main.dialogs.LevelUpInviteDialog
import com.brinetia.brinetia.main.dialogs.PowerSaverDialog
import com.brinetia.brinetia.main.dialogs.RateDialog
import com.brinetia.brinetia.main.dialogs.WelcomeBonusActivity
import com.brinetia.brinetia.main.dialogs.WhatsNewActivity
import com.brinetia.brinetia.mars.MarsRoverManager
import com.brinetia.brinetia.more.MoreActivity
import com.brinetia.brinetia.notifications.FirebaseTopicManager
import com.brinetia.brinetia.profile.Profile
import com.brinetia.brinetia.view.activity.signUp.OverlayActivity
import com.brinetia.common.util.permission.PermissionChecker
import com.brinetia.brinetia.profile.create.dialogs.UsernameRequestDialog
import com.brinetia.brinetia.receivers.AlarmReceiver
import com.brinetia.brinetia.notification.singleton.contest.ContestNotificationManager
import com.brinetia.brinetia.notification.singleton.dailyPlay.DailyPlayNotificationManager
import com.brinetia.brinetia.receivers.PrivateChatNotificationManager
import com.brinetia.brinetia.reward.RewardManager
import com.brinetia.brinetia.services.NotificationSender
import com.brinetia.brinetia.services.NotificationService
import com.brinetia.brinetia.timeplay.TimeHelper
import com.brinetia.brinetia.tutorial.TutorialOverlay
import com.brinetia.brinetia.user.UserAttribution
import com.brinetia.brinetia.user.UserManager
import com.brinetia.brinetia.utils.ErrorResponses
import com.brinetia.brinetia.utils.FeatureManager
import com.brinetia.brinetia.utils.BrinetiaErrorDialog
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.utils.UnitAwareActivity
import android.app.Dialog

/**
 * Implements UnitAwareActivity, so unit and gem balance changes arrive through onUpdateUnits and
 * onUpdateGems and are forwarded to the rewards fragment of the view pager.
 */
class MainActivity : GameSensitiveActivity(), UnitAwareActivity {

    /**
     * Null until loadMainActivity runs, and every use goes through ?., so calls made before then
     * do nothing. Several wrappers also cast with as? RedesignedMainHelper and become no-ops for
     * any other MainHelper type.
     */
    private var mHelper: MainHelper? = null
    /**
     * Set by recreate() just before super.recreate(); onResume reads it to store the helper's
     * current page into the shared recreatePage and then clears it.
     */
    private var mRecreating = false

    /**
     * Kept so onPause can dismiss the update prompt; it is nulled there, while the power-saver
     * dialog below is dismissed but keeps its reference.
     */
    private var mVersionDialog: Dialog? = null
    private var mUsageDialog: UsageDialog? = null
    private var mPowerSaverDialog: PowerSaverDialog? = null

    /**
     * The page constants 0 to 7 give the eight values counted by PAGE_OPTION_COUNT, and NONE_PAGE
     * (-1) marks "no page" in intent extras and in recreatePage.
     */
    companion object {
        const val NONE_PAGE = -1
        const val PAGE_OPTION_COUNT = 8
        const val GAMES_PAGE = 0
        const val LEADERBOARD_PAGE = 1
        const val SHOP_PAGE = 2
        const val INVITE_PAGE = 3
        const val MORE_PAGE = 4
        const val CHAT_PAGE = 5
        const val PROFILE_PAGE = 6
        const val BONUS_UNITS_PAGE = 7

        const val PAGE_EXTRA = "page_extra"
        const val FROM = "from"
        const val FROM_LOYALTY_NOTIF = "from_loyalty_notif"

        /**
         * Lives in the companion object, so it is shared by every instance. onCreate clears it,
         * and onResume reloads the screen only if other code has set it back to true.
         */
        var shouldCreate = true
        /**
         * Survives across activity instances because it is static; onResume sets it from the
         * helper's page while mRecreating is true and otherwise, if it is not NONE_PAGE, navigates
         * there and resets it.
         */
        private var recreatePage = NONE_PAGE

        private const val ONE_SECOND_DELAY = 1000L
        /**
         * Request code passed to showErrorDialogFragment when Play services report a resolvable
         * error.
         */
        private const val REQUEST_GOOGLE_PLAY_SERVICES = 1363

        @AttrRes
        fun getChatButton(dim: Boolean = false): Int {
            return if (ChatFeedManager.hasUnreadConversation() && dim) {
                R.attr.icon_chat_dot_dim
            } else if (dim) {
                R.attr.icon_chat_dim
            } else {
                R.attr.icon_chat
            }
        }

        @get:AttrRes
        val chatButtonThin: Int get() {
            // Unlike getChatButton, the thin icon always reflects unread state: icon_chat_dot_thin
            // when any conversation is unread, otherwise icon_chat_thin.
            return if (ChatFeedManager.hasUnreadConversation()) {
                R.attr.icon_chat_dot_thin
            } else {
                R.attr.icon_chat_thin
            }
        }

        // Maps a page constant to its tab index, -1 if it has no tab
        fun getPage(page: Int): Int {
            // Only five of the eight pages have a tab, and LEADERBOARD_PAGE, INVITE_PAGE and
            // MORE_PAGE fall to -1. Tab order differs from constant order: for example, CHAT_PAGE
            // (5) maps to tab 1 and BONUS_UNITS_PAGE (7) to tab 3.
            return when (page) {
                GAMES_PAGE -> 0
                SHOP_PAGE -> 2
                CHAT_PAGE -> 1
                PROFILE_PAGE -> 4
                BONUS_UNITS_PAGE -> 3
                else -> -1
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Cleared before loading so the onResume that follows onCreate does not call
        // loadMainActivity a second time.
        shouldCreate = false
        loadMainActivity()
    }

    private fun loadMainActivity() {
        // Feature flags are refreshed before the checkEnabled("loyalty_status") call further down.
        FeatureManager.updateFeatures()

        AlarmReceiver().cancelAlarm(this, 5)

        setContentView(R.layout.activity_main)

        // The layout is set before the helper is built, and the helper is stored in mHelper before
        // refreshTabs(). refreshTabs goes through mHelper and would do nothing if it were still
        // null.
        val newHelper = RedesignedMainHelper(this)
        newHelper.onCreate()
        newHelper.setUpActionBar(this)
        mHelper = newHelper

        refreshTabs()

        checkGooglePlay()

        UltraRoomManager.fetchItems(this, true, null, null)
        // When the chat feed arrives, tabs are refreshed so the chat icon can pick up unread
        // state; failures are ignored.
        ChatFeedManager.fetchChatFeed(this, { _, _, _ -> refreshTabs() }, { _, _, _ -> })
        RewardManager.fetchRewards(this, null)
        // Contest results are pushed into the helper only when it is a RedesignedMainHelper.
        ContestManager.fetchContests(this, { _, _ -> (mHelper as? RedesignedMainHelper)?.updateContest(this) }, null)
        if (FeatureManager.checkEnabled("loyalty_status")) {
            LoyaltyStatusManager.getLoyaltyStatus(this, null, null)
        }
        UserManager.backgroundRelogin(this)
    }

    /**
     * Compares the server's "ver" number with the installed versionName parsed as a Double. A
     * versionName such as "1.2.3" does not parse, so the exception path logs GET_VERSION_FAIL and
     * shows nothing. With local "2.4" and server 2.5, the update prompt appears.
     */
    private fun checkForUpdates() {
        val comm = CommunicationManager.getInstance()
        comm.forceUpdateCheck(this, object : BrinetiaHttpResponseHandler() {
            var onlineVersion = 0.0
            var lVersion = 0.0
            override fun onSuccess(response: BrinetiaServerResponse) {
                super.onSuccess(response)
                try {
                    onlineVersion = response.serverResponse.getDouble("ver")
                    val pInfo =
                        packageManager.getPackageInfo(packageName, 0)
                    lVersion = pInfo.versionName.toDouble()
                } catch (e: Exception) {
                    Analytics.logEvent("GET_VERSION_FAIL")
                    return
                }
                // Skips the dialog once the activity is finishing; the dialog cannot be cancelled,
                // so the store link is the only way out of it.
                if (lVersion < onlineVersion && !isFinishing) {
                    mVersionDialog = PredefinedDialogs.getWarningDialog(this@MainActivity)
                        .setTitle(getString(R.string.update_now))
                        .setDescription(getString(R.string.update_content))
                        .setPositiveText(getString(R.string.update))
                        .setCancelable(false)
                        .onPositive { _: MaterialDialog, _: DialogAction ->
                            val i = Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=com.brinetia.brinetia")
                            )
                            startActivity(i)
                        }
                        .show()
                }
            }

            override fun onFailure(errDomain: String?, errMessage: String?, errCode: Int) {
                Analytics.logEvent("CHECK_VERSION_FAIL")
            }
        })
    }

    private fun checkGooglePlay() {
        val instance = GoogleApiAvailability.getInstance()
        val result = instance.isGooglePlayServicesAvailable(this)
        // Every non-success result is logged with its message and code, but the system resolution
        // dialog is shown only for errors the user can fix.
        if (result != ConnectionResult.SUCCESS) {
            val msg = instance.getErrorString(result)
            val bundle = Bundle()
            bundle.putString("ERROR", msg)
            bundle.putInt("CODE", result)
            Analytics.logEvent("GOOGLE_API_ERROR", bundle)
            if (instance.isUserResolvableError(result)) {
                instance.showErrorDialogFragment(
                    this,
                    result,
                    REQUEST_GOOGLE_PLAY_SERVICES
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mHelper?.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent lets the next onResume route the new extras through
        // goToOtherActivity instead of the launch intent's.
        setIntent(intent)
        NotificationsManager.presentCardFromNotification(this)
    }

    override fun onPause() {
        super.onPause()
        mHelper?.onPause()
        mPowerSaverDialog?.dismiss()
        mVersionDialog?.dismiss()
        mVersionDialog = null
        mUsageDialog?.dismiss()
        mUsageDialog = null
        // onSuccess and the static manager listeners are cleared so the managers hold no callbacks
        // into a paused activity; onResume sets onSuccess again.
        onSuccess = null
        ChatFeedManager.conversationChangedListener = null
        ChatFeedManager.chatRequestAddedListener = null
        UltraRoomManager.gameRoomListener = null
        UltraRoomManager.gameRoomAddListener = null
    }

    override fun onResume() {
        // Loading runs before super.onResume(), and forcedSuccess and onSuccess are also assigned
        // before the base class resume runs.
        if (shouldCreate) {
            shouldCreate = false
            loadMainActivity()
        }

        forcedSuccess = true
        onSuccess = { updateGames() }

        super.onResume()

        FirebaseTopicManager.resubscribeAll()
        refreshTabs()
        refreshTabCounts()

        TimeHelper.startTimeService(this, false)

        UltraRoomManager.currentGameChatRoomManager?.finishCreator = false
        UltraRoomManager.currentGameChatRoomManager?.finishChat = false

        NotificationSender.getNotificationAnalytics(this)

        if (TimeHelper.isMyServiceRunning(NotificationService::class.java, this)) {
            stopService(Intent(this, NotificationService::class.java))
        }

        // Both gates hand off to AppManager and finish; the early return keeps the rest of
        // onResume from running on a finishing activity.
        if (!TimeHelper.isOverlayAllowed(this) && PermissionChecker.shouldRequestOverlayPermission()) {
            AppManager.goToAppropriateScreen(this)
            finish()
            return
        }

        val user = UserManager.localUser()
        if (user == null || !user.isProfileComplete) {
            AppManager.goToAppropriateScreen(this)
            finish()
            return
        }

        MarsRoverManager.checkForRoot(this)

        // States up to 5 count as tutorial in progress. State 3 opens the shop and state 0 opens
        // games, showing the overlay only once at least one game is loaded; other states change no
        // page here. Deep-link extras are not consumed during the tutorial, so they stay in the
        // intent.
        val tutorialState = TutorialOverlay.loadTutorialState()
        if (tutorialState <= 5) {
            if (tutorialState == 3) {
                goToPage(SHOP_PAGE)
            }
            if (tutorialState == 0) {
                goToPage(GAMES_PAGE)
                if (GameManager.getInstance().getNumberOfGames() > 0) {
                    TutorialOverlay.show(this)
                }
            }
        } else {
            TutorialOverlay.dismiss()

            // A successful route returns immediately, skipping the update check, push setup,
            // fetchUser and everything after it for this resume.
            if (goToOtherActivity()) {
                return
            }
        }

        checkForUpdates()

        initializePush()

        mHelper?.onResume()

        fetchUser()

        UnitLedgerManager.fetchLedger(this, 0, null, null)

        InviteHelper.getMistLink(this, null)

        UserAttribution.sendAttribution(this, user)

        // While mRecreating is true the current page is saved; otherwise a page saved earlier is
        // restored once and reset to NONE_PAGE.
        if (mRecreating) {
            recreatePage = (mHelper as? RedesignedMainHelper)?.page ?: NONE_PAGE
            mRecreating = false
        } else if (recreatePage != NONE_PAGE) {
            goToPage(recreatePage)
            recreatePage = NONE_PAGE
        }

        if (WelcomeBonusActivity.shouldShow()) {
            // Starts the welcome bonus screen one second after this resume instead of immediately.
            Handler().postDelayed({
                val i = Intent(this@MainActivity, WelcomeBonusActivity::class.java)
                startActivity(i)
            }, ONE_SECOND_DELAY)
        }

        if (Compatibility.shouldQuery()) {
            Compatibility.attestCompatibility(this, object : BrinetiaCallback(this, true) {
                override fun onSuccess() {
                    Analytics.logEvent("COMPATIBILITY_SUCCESS")
                    super.onSuccess()
                }

                override fun onFailure() {
                    Analytics.logEvent("COMPATIBILITY_FAILURE")
                    super.onFailure()
                }
            })
        }

        if (PowerSaverDialog.shouldShowPowerSaver(this)) {
            mPowerSaverDialog = PowerSaverDialog(this)
            mPowerSaverDialog?.show()
        }

        // A missing extra becomes "", so only a non-empty loyalty source is logged.
        val loyaltySource = intent?.getStringExtra(FROM_LOYALTY_NOTIF) ?: ""
        if (loyaltySource.isNotEmpty()) {
            LoyaltyNotificationManager.logNotification(loyaltySource)
        }

        DialogManager.showDialogs(this)

        AutoClickerManager.updateAutoClickerList(this, user)

        // An empty errorPid means no auto-clicker was flagged. Strikes of 1 or fewer, including 0,
        // give the strike-one error and 2 or more give strike-two, shown in a dialog that cannot
        // be cancelled.
        AutoClickerManager.checkAutoClickerList(this, user) { errorPid, strikes ->
            if (errorPid.isNotEmpty()) {
                val autoClickerError = if (strikes <= 1) {
                    ErrorResponses.CLICKER_STRIKE_ONE_ERROR
                } else {
                    ErrorResponses.CLICKER_STRIKE_TWO_ERROR
                }
                BrinetiaErrorDialog.createBrinetiaErrorDialog(this, autoClickerError, false)?.setCancelable(
                    false
                )?.show()
            }
        }

        // Both notification schedules run only when their feature flags are on.
        if (FeatureManager.checkEnabled("daily_play_push"))
            DailyPlayNotificationManager.setDailyPlayCheckAlarm(this)
        if (FeatureManager.checkEnabled("contest_push"))
            ContestNotificationManager.scheduleCheck(this)

        TimeHelper.updateInstalledAppStatus(this)
    }

    private fun removeExtras() {
        // Removing these keys stops the same intent from routing again on a later resume. "oid",
        // "nid" and FROM are not listed because the pid branch of goToOtherActivity reads them
        // after this removal.
        val keys = listOf(
            "conversation",
            "pid",
            PAGE_EXTRA,
            "start_page",
            "com.brinetia.brinetia.GAME_DETAILS",
            "uid",
            "from_unlock_notif",
            "open_activity_from_more_menu",
            "contest_id",
            "participants_arg",
            "room_arg",
            "from_tt_fail",
            "to_benefits_page"
        )
        for (key in keys) {
            intent?.removeExtra(key)
        }
    }

    /**
     * Reads every routing extra before removeExtras clears them, opens any requested page, then
     * takes only the first matching branch in the order shown. For example, an intent with both
     * conversation and pid opens only the private chat. Returns true when a branch matched; an
     * intent carrying just a page navigates but returns false.
     */
    private fun goToOtherActivity(): Boolean {
        val conversation = intent?.getSerializableExtra("conversation") as? Conversation
        val pid = intent?.getStringExtra("pid")
        val page = intent?.getIntExtra(PAGE_EXTRA, NONE_PAGE) ?: NONE_PAGE
        val rewardGame = intent?.getSerializableExtra("com.brinetia.brinetia.GAME_DETAILS") as? Game
        val uid = intent?.getStringExtra("uid")
        val fromUnlockNotifPid = intent?.getStringExtra("from_unlock_notif") ?: ""
        val openActivityFromMoreMenu =
            intent?.getStringExtra("open_activity_from_more_menu")
        val contestId = intent?.getStringExtra("contest_id")
        val participants = intent?.getBooleanExtra("participants_arg", false)
        val room = intent?.getSerializableExtra("room_arg") as? GameRoom
        val fromTt = intent?.getBooleanExtra("from_tt_fail", false) ?: false
        val fromBenefitsPage = intent?.getBooleanExtra("to_benefits_page", false) ?: false
        // Null when "start_page" is absent, so an explicit 0 can still override the defaults
        // below.
        val startPageExtra = if (intent?.hasExtra("start_page") == true) intent?.getIntExtra("start_page", 0) else null
        removeExtras()

        if (page >= 0) {
            goToPage(page)
        }

        when {
            conversation != null -> {
                goToPage(CHAT_PAGE)
                PrivateChatNotificationManager.goToPrivateChat(this, conversation)
            }
            room != null -> {
                GameRoomNotificationManager.goToGameRoomChat(this, room)
            }
            pid != null -> {
                val intPid: Int? = intent?.getIntExtra(FROM, -1)
                // FROM == 1 opens game details on its chat page, and any other value on the
                // details page; a present start_page overrides either choice.
                val start = if (intPid != null && intPid == 1) {
                    GameDetails.CHAT_PAGE
                } else {
                    GameDetails.DETAILS_PAGE
                }
                val startPage = startPageExtra ?: start
                val oid = intent?.getStringExtra("oid")
                val nid = intent?.getStringExtra("nid")
                GameDetails.startActivity(
                    this@MainActivity,
                    pid,
                    oid,
                    nid,
                    startPage,
                    fromUnlockNotifPid,
                    fromTt
                )
            }
            rewardGame != null -> {
                val startPage = startPageExtra ?: 0
                GameDetails.startActivity(this@MainActivity, rewardGame, startPage)
            }
            uid != null -> {
                Profile.startProfileActivity(this@MainActivity, uid)
            }
            openActivityFromMoreMenu != null -> {
                goToPage(PROFILE_PAGE)
                val activityIntent = Intent(this@MainActivity, MoreActivity::class.java)
                activityIntent.putExtra(
                    "open_activity_from_more_menu",
                    openActivityFromMoreMenu
                )
                startActivity(activityIntent)
            }
            contestId != null -> {
                val activityIntent = Intent(this@MainActivity, ContestActivity::class.java)
                    .putExtra("contest_id", contestId)
                    .putExtra("participants_arg", participants)
                startActivity(activityIntent)
                overridePendingTransition(R.anim.fadein, R.anim.nothing)
            }
            fromBenefitsPage -> {
                val activityIntent = Intent(this@MainActivity, LoyaltyStatusActivity::class.java)
                    .putExtra("loyalty_page_extra", 1)
                startActivity(activityIntent)
                overridePendingTransition(R.anim.fadein, R.anim.nothing)
            }
            else -> return false
        }

        return true
    }

    private fun initializePush() {
        // The FCM refresh runs only for a stored local user.
        if (UserManager.localUser() != null) UserManager.refreshFCM(this)
    }

    private fun fetchUser() {
        // The callback receives the freshly fetched user. If no local user is stored it returns
        // before saving, so the new data is not persisted.
        mHelper?.updateUser(this) { newUser ->
            Analytics.setUserProperties(this@MainActivity, newUser)
            val oldUser = UserManager.localUser()
            if (oldUser == null) return@updateUser

            // playerLevelSeen is carried over from the stored user; a changed username resets it
            // to the current level, so no player level-up is queued for that change.
            newUser.playerLevelSeen = oldUser.playerLevelSeen
            if (newUser.username != oldUser.username) {
                newUser.playerLevelSeen = newUser.playerLevel
            }

            val levelUps = LevelUpList()
            // A non-empty game on the stored user queues a game level-up built from that user's
            // saved game data.
            if (oldUser.game != null && oldUser.game != "") {
                levelUps.addBundle(
                    LevelUpBundle(
                        oldUser.economyVersion,
                        oldUser.gameLevel,
                        oldUser.gameUnits,
                        oldUser.playerXPGained,
                        oldUser.game
                    )
                )
            }
            // Example: stored seen level 3 and fresh level 5 queue one bundle for level 5 plus
            // bundles for avatars whose unlockAt is exactly 5; avatars unlocking at 4 are not
            // added. Level 1 never triggers this branch.
            if (newUser.playerLevelSeen < newUser.playerLevel && newUser.playerLevel > 1) {
                levelUps.addBundle(
                    LevelUpBundle(
                        newUser.economyVersion,
                        newUser.playerLevel,
                        newUser.unitsForLevel,
                        newUser.gxpBonusRate
                    )
                )
                newUser.playerLevelSeen = newUser.playerLevel
                for (avatar in AvatarManager.avatars) {
                    if (avatar.unlockAt == newUser.playerLevel) {
                        levelUps.addBundle(LevelUpBundle(avatar.name, avatar.desc, avatar.url))
                    }
                }
            }

            // These pending fields are reset before saving so the next fetch does not queue the
            // same level-ups again.
            oldUser.game = ""
            newUser.game = ""
            newUser.playerLevelSeen = newUser.playerLevel
            oldUser.playerLevelSeen = oldUser.playerLevel

            UserManager.saveLocalUser(newUser)

            ScreenUtils.updateUnitsView(this@MainActivity, newUser)

            // The user is saved and the units view is updated even if the activity is already
            // destroyed; only the screens and dialogs below are skipped.
            if (isDestroyed) return@updateUser

            // At most one of these three runs: the level-up screen takes priority over the rate
            // dialog, which takes priority over the invite dialog.
            if (!levelUps.isEmpty()) {
                val intent = Intent(this@MainActivity, LevelUp::class.java)
                intent.putExtra("levelUps", levelUps)
                startActivity(intent)
                overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
            } else if (RateDialog.shouldShow(oldUser.playerLevel)) {
                RateDialog(this@MainActivity).show()
            } else if (FeatureManager.checkEnabled("levelup_invite_dialog") &&
                oldUser.playerLevel >= FeatureManager.getIntParam("levelup_invite_dialog", "level")) {
                LevelUpInviteDialog(this@MainActivity, oldUser.playerLevel)
            }

            val badge = oldUser.dailyPlayBadge
            // The badge is read from the stored user and cleared there before the completion
            // screen starts.
            if (badge != null) {
                oldUser.dailyPlayBadge = null
                val intent = Intent(this@MainActivity, DailyPlayCompleteActivity::class.java)
                    .putExtra("dailyPlayBadge", badge)
                startActivity(intent)
                overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
            }

            // Profile and chat bans are checked separately, so both dialogs can appear.
            if (BannedDialog.shouldShow(this@MainActivity, true, true)) BannedDialog.showProfileBan(this@MainActivity)
            if (BannedDialog.shouldShow(this@MainActivity, false, true)) BannedDialog.showChatBan(this@MainActivity)

            if (WhatsNewActivity.shouldShow()) {
                startActivity(Intent(this@MainActivity, WhatsNewActivity::class.java))
            }

            if (UsernameRequestDialog.shouldShow()) {
                UsernameRequestDialog(this@MainActivity).show()
            }

            mHelper?.updateBonus()
        }
    }

    override fun onUpdateUnits(credits: Int) {
        // The same refresh handles both balances, with the boolean selecting gems (true) or units
        // (false).
        getViewPager()?.rewardsFragment?.refresh(credits, false)
    }

    override fun onUpdateGems(gems: Int) {
        getViewPager()?.rewardsFragment?.refresh(gems, true)
    }

    fun isPage(page: Int): Boolean {
        // Returns false while no helper exists.
        return mHelper?.isPage(page) == true
    }

    fun goToPage(page: Int) {
        mHelper?.goToPage(page)
    }

    fun goToPageAtTop(page: Int) {
        (mHelper as? RedesignedMainHelper)?.goToPageAtTop(page)
    }

    fun updateGames() {
        mHelper?.updateGames()
    }

    fun forceDropDown(buttonType: Int) {
        (mHelper as? RedesignedMainHelper)?.forceDropDown(buttonType)
    }

    fun addFollower() {
        (mHelper as? RedesignedMainHelper)?.addFollower()
    }

    fun updateTopBarButtons() {
        (mHelper as? RedesignedMainHelper)?.updateTopBarButtons(this)
    }

    fun refreshTabCounts() {
        (mHelper as? RedesignedMainHelper)?.refreshTabCounts(this)
    }

    fun refreshTabs() {
        mHelper?.refreshTabs(this)
    }

    override fun onBackPressed() {
        // The tutorial overlay gets the back press first. Otherwise the helper's goBack handles
        // it, and super.onBackPressed() is never called from here.
        if (TutorialOverlay.onBackPressed(this)) return
        (mHelper as? RedesignedMainHelper)?.goBack()
    }

    override fun recreate() {
        // Set before super.recreate() so the next onResume that sees it stores the current page
        // into recreatePage.
        mRecreating = true
        super.recreate()
    }

    fun getViewPager(): MainViewPager? {
        return mHelper?.viewPager
    }

    fun showUsageDialog() {
        // Stored so onPause can dismiss and release it.
        mUsageDialog = UsageDialog(this, null)
        mUsageDialog?.show()
    }
}
