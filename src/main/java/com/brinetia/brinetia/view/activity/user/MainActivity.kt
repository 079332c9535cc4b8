/*
 * Builds the signed-in home screen: a tab bar and top bar run by MainViewModel, plus observers
 * that react to stored flags, user data, achievements, live-ops dialogs and deeplinks.
 * setupActivity does this wiring once from onCreate, and again from onResume whenever the
 * companion flag isFirstLaunch has been set back to true. onResume routes any launch-intent extras
 * to a tab or screen. If no screen was opened, and neither the app lockdown nor a missing user
 * stopped it earlier, it then runs the routine resume work: syncs, checks, alarms and dialogs.
 * Observers call showPendingDialogs whenever achievements or missed levels arrive. Dialogs and the
 * screen-on receiver are kept in fields so onPause and onDestroy can dismiss or unregister them.
 */
package com.brinetia.brinetia.view.activity.user

import android.app.Dialog
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.brinetia.common.api.repository.user.UserRepositoryContext
import com.brinetia.common.model.models.game.Game
import com.brinetia.common.util.storage.DataStorePrefs
import com.brinetia.deeplink.feature.viewmodel.DeeplinkViewModel
import com.brinetia.deeplink.feature.viewmodel.RedirectViewModel
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.apis.game.GameApi
import com.brinetia.brinetia.api.apis.user.AttributionApi
import com.brinetia.brinetia.api.apis.user.UserProfileApi
import com.brinetia.brinetia.api.apis.liveops.AppUpdateApi
import com.brinetia.brinetia.api.apis.user.UserApi
import com.brinetia.brinetia.api.repository.user.UserResponseHandler
import com.brinetia.brinetia.app.App
import com.brinetia.brinetia.app.AppState
import com.brinetia.brinetia.app.AppManager
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.model.models.achievement.GameAchievement
import com.brinetia.brinetia.model.models.game.LevelUp
import com.brinetia.brinetia.model.singleton.attribution.AttributionManager
import com.brinetia.brinetia.model.singleton.deeplink.DeepLinkManager
import com.brinetia.brinetia.model.singleton.dataCollection.DataCollectionManager
import com.brinetia.brinetia.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.model.singleton.user.GameLaunchIntents
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.model.singleton.badge.UserBadgeManager
import com.brinetia.brinetia.notification.singleton.contest.ContestNotificationManager
import com.brinetia.brinetia.notification.singleton.dailyPlay.DailyPlayNotificationManager
import com.brinetia.brinetia.notification.singleton.game.BuildHabitNotificationManager
import com.brinetia.brinetia.notification.singleton.game.EarlyAttractionNotificationManager
import com.brinetia.brinetia.notification.singleton.game.KeepHabitNotificationManager
import com.brinetia.brinetia.notification.singleton.user.NewUserTipManager
import com.brinetia.brinetia.util.storage.PrefUtils
import com.brinetia.brinetia.scheduler.receiver.notification.AlarmReceiver
import com.brinetia.brinetia.scheduler.receiver.notification.WakeReceiver
import com.brinetia.brinetia.util.security.FraudUtils
import com.brinetia.brinetia.util.security.TamperCheck
import com.brinetia.brinetia.view.activity.contest.ContestActivity
import com.brinetia.brinetia.view.activity.contest.ContestCompleteActivity
import com.brinetia.brinetia.view.activity.dailyPlay.DailyPlayCompleteActivity
import com.brinetia.brinetia.view.activity.game.GameDetails
import com.brinetia.brinetia.view.activity.game.TimedActivity
import com.brinetia.brinetia.view.activity.loyalty.LoyaltyStatusActivity
import com.brinetia.onboarding.module.singleton.OnboardingModule
import com.brinetia.brinetia.view.dialog.achievement.AchievementCompleteDialog
import com.brinetia.brinetia.view.dialog.bonus.NewsletterDialog
import com.brinetia.brinetia.view.dialog.permission.CombinedPermissionsDialog
import com.brinetia.brinetia.view.dialog.permission.UsageDialog
import com.brinetia.brinetia.view.sheet.bonus.InviteSheet
import com.brinetia.brinetia.view.sheet.permission.PermissionSheet
import com.brinetia.brinetia.view.activity.signUp.OverlayActivity
import com.brinetia.brinetia.view.views.game.SearchGamesView
import com.brinetia.brinetia.view.views.reward.RewardsView
import com.brinetia.brinetia.viewModel.implementation.main.MainViewModel
import com.brinetia.brinetia.viewModel.viewModels.liveops.EasterEggViewModel
import com.brinetia.brinetia.viewModel.viewModels.liveops.KakaoPromotionViewModel
import com.brinetia.brinetia.viewModel.viewModels.liveops.LiveOpsDialogViewModel
import com.brinetia.brinetia.viewModel.viewModels.liveops.LiveopsDialogViewModel
import com.brinetia.brinetia.viewModel.viewModels.user.UserViewModel
import com.brinetia.timetracking.model.singleton.install.InstalledAppManager
import com.brinetia.timetracking.scheduler.service.NotificationService
import com.brinetia.timetracking.util.TimeTrackingUtil
import io.embrace.android.embracesdk.Embrace
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.analytics.AppsflyerManager
import com.brinetia.brinetia.component.dialog.abstracts.GenericDialog
import com.brinetia.brinetia.mixlistCompose.dataSource.GameRepository
import com.brinetia.brinetia.notification.singleton.dialog.NotificationDialogManager
import androidx.annotation.AttrRes
import androidx.annotation.Keep
import com.brinetia.brinetia.model.singleton.chat.ChatFeedManager
import com.brinetia.brinetia.model.models.game.LevelUpList
import unnamed.LiveopsEventObserver
import com.brinetia.brinetia.model.singleton.loyalty.LoyaltyStatusManager
import com.brinetia.brinetia.viewModel.implementation.tutorial.TutorialOverlay
import com.brinetia.brinetia.view.dialog.user.PowerSaverDialog
import com.brinetia.brinetia.util.dialog.DialogManager
import com.brinetia.common.model.singleton.feature.FeatureManager as RemoteConfig
import unnamed.RewardsPageListener
import unnamed.ScreenEvents
import unnamed.SessionWatcher
import unnamed.VersionCheckCallback
import kotlin.math.floor

@Keep
open class MainActivity : TimedActivity(), RewardsPageListener {

    /**
     * Observer that setupActivity attaches to liveopsDataViewModel.dialogState, kept here so
     * onResume can detach it before a repeated setup attaches a fresh one.
     */
    var lac: LiveopsEventObserver? = null

    /**
     * Assigned near the end of setupActivity once the tabs are built; until then it is null, and
     * every caller here goes through ?. so those calls do nothing.
     */
    var mainViewModel: MainViewModel? = null
    /**
     * The last live-ops dialog shown by the getDialogs observer in onResume; onPause dismisses it
     * and sets it back to null.
     */
    var currentDialog : Dialog? = null
    /**
     * Set by showPermissionsDialog and showUsageDialog so that onPause can dismiss whichever one
     * is open and clear the field.
     */
    var permissionDialog: GenericDialog? = null

    /**
     * Set when onResume shows the power saver dialog; onPause dismisses it.
     */
    var powerSaverDialog: PowerSaverDialog? = null
    /**
     * Activity-scoped view models from the androidx viewModels delegate: each is created lazily on
     * first access and survives configuration changes.
     */
    val userViewModel by viewModels<UserViewModel>()

    val liveopsViewModel by viewModels<KakaoPromotionViewModel>()
    val liveopsDataViewModel by viewModels<LiveopsDialogViewModel>()
    private val liveopsStoreViewModel by viewModels<EasterEggViewModel>()
    private val liveopsEventViewModel by viewModels<LiveOpsDialogViewModel>()

    /**
     * Koin's viewModel delegate resolves these from the Koin module graph rather than from a
     * default factory.
     */
    val deeplinkViewModel by viewModel<DeeplinkViewModel>()
    private val deeplinkHandlerViewModel by viewModel<RedirectViewModel>()

    /**
     * Restarts the three live-ops loaders; setupActivity's LIVEOPS_DIALOG_COMPLETE observer calls
     * it after a live-ops dialog finishes.
     */
    fun refreshLiveOpsData() {
        liveopsViewModel.startPromotionCheck()
        liveopsStoreViewModel.loadEasterEgg(this)
        liveopsEventViewModel.loadIcon()
    }

    companion object {
        /**
         * Tab to restore on the next onResume; -1 means none. onResume selects a stored tab once
         * and then resets this to -1.
         */
        var lastTab : Int = -1
        // when true, the next onResume runs setupActivity() again
        var isFirstLaunch = true

        /** Logout sets this so the next onResume builds the screen again. */
        @JvmStatic
        fun setShouldCreate(shouldCreate: Boolean) { isFirstLaunch = shouldCreate }

        /** Tabs are addressed by their page ids (0 games, 2 shop, 5 chat, 6 profile, 7 bonus, 9 search). */
        fun getPage(page: Int): Int = page

        /**
         * Thin chat tab icon, with a dot while any conversation or chat request has an unseen
         * last message.
         */
        /** Chat tab icon; the dimmed form (any tab but chat) has a dot while a message is unseen. */
        @AttrRes
        fun getChatButton(dim: Boolean = false): Int {
            // Unread is true if either list has any item whose last message is unseen. Trace:
            // unread with dim false returns R.attr.icon_chat, the same icon as with nothing
            // unread, so only the dimmed form shows the dot.
            val hasUnread = ChatFeedManager.conversations.any { !it.lastMessageSeen } ||
                    ChatFeedManager.chatRequests.any { !it.lastMessageSeen }
            return if (hasUnread && dim) R.attr.icon_chat_dot_dim else if (dim) R.attr.icon_chat_dim else R.attr.icon_chat
        }

        @AttrRes
        fun getChatButtonThin(): Int {
            // Unlike getChatButton, this ignores dimming and shows the dot whenever anything is
            // unread.
            val hasUnread = ChatFeedManager.conversations.any { !it.lastMessageSeen } ||
                    ChatFeedManager.chatRequests.any { !it.lastMessageSeen }
            return if (hasUnread) R.attr.icon_chat_dot_thin else R.attr.icon_chat_thin
        }
    }

    // set by recreate() so the current tab is kept across the recreation
    var recreatePending = false
    // level ups waiting to be shown
    var levelUpQueue = LevelUpList()
    // the screen-on receiver of the last setupActivity(), unregistered by the next one and at destroy
    private var wakeReceiver: WakeReceiver? = null

    /**
     * Runs again on the same instance when isFirstLaunch is reset. For that reason the screen-on
     * receiver is swapped rather than added, and onResume detaches the old live-ops observer
     * first. The other observers here are tied to this activity's lifecycle. setContentView must
     * come before every findViewById below, and mainViewModel is stored only after the tab bar is
     * laid out.
     */
    fun setupActivity() {
        // The session tracker is nullable on App, so nothing starts when none is set.
        App.sessionTracker?.start()
        RemoteConfig.updateFeatures(this)

        // Runs on lifecycleScope, so the upload is cancelled if the activity is destroyed first.
        lifecycleScope.launch {
            Analytics.sendDeviceProperties(this@MainActivity)
        }
        // the device's fraud profile, once until the upload succeeds (FP_STATE; logging out clears it)
        if (!PrefUtils.getBoolean("FP_STATE")) FraudUtils.fingerprint(this)

        // asLiveData collects the DataStore flow while this activity is at least started, so each
        // observer gets the current stored value and then every change.
        DataStorePrefs.getBooleanFlow(this, "GUEST_LOGIN_MERGE").asLiveData().observe(this) { merged ->
            WelcomeBackMergeHandler(this).invoke(merged)
        }

        // Only a stored true reacts; false or a missing value does nothing.
        DataStorePrefs.getBooleanFlow(this, "DATA_CORRUPTION_DETECTED").asLiveData().observe(this) { detected ->
            if (detected == true) {
                userViewModel.onDataCorruptionDetected(this)
            }
        }

        DataStorePrefs.getBooleanFlow(this, "REFRESH_MIXLIST").asLiveData()
            .observe(this) { refresh ->
                MixlistRefreshOnTrue(this).invoke(refresh)
            }

        // The promotion observer is attached inside the coroutine, after startPromotionSync
        // returns.
        lifecycleScope.launch {
            liveopsViewModel.startPromotionSync()
            // the Kakao promotion's dialog, read once the user's promotion is known
            liveopsViewModel.promotionData().observe(this@MainActivity) { KakaoPromotionDialogHandler(this@MainActivity).invoke(it) }
        }

        // Written on every setup, so the walkthrough flag stays at 1 for as long as this screen
        // has been reached.
        PrefUtils.saveInt("walkthrough_seen", 1)

        AlarmReceiver.cancelAlarm(5, this)
        // Unregistering the previous receiver keeps a single registration across repeated setups;
        // two registrations would deliver each broadcast twice.
        wakeReceiver?.let { unregisterReceiver(it) }
        // The screen-on broadcast can only be received by a receiver registered at runtime, so
        // this is done in code rather than in the manifest. User-present is added to the same
        // filter.
        wakeReceiver = WakeReceiver().also { registerReceiver(it, IntentFilter(Intent.ACTION_SCREEN_ON).apply {
            addAction(Intent.ACTION_USER_PRESENT)
        }) }

        // Replaces the whole view hierarchy, which is also why a repeated setup builds a new
        // MainViewModel and top bar below.
        setContentView(R.layout.activity_main)

        // Built directly from the activity rather than through a view model provider, so each
        // setup gets a new instance that does not survive recreation.
        val vm = MainViewModel(this)
        vm.onCreate()

        vm.topBar = findViewById(R.id.top_container)
        vm.topBar?.setUpTopBar(this)

        // tab types: 0 games, 9 search, 2 shop, 7 bonus, 6 profile
        vm.setUpTab(this, R.string.tab_games, 0)
        vm.setUpTab(this, R.string.tab_search, 9)
        vm.setUpTab(this, R.string.tab_shop, 2)
        vm.setUpTab(this, R.string.tab_bonus, 7)
        vm.setUpTab(this, R.string.tab_profile, 6)
        // Moves the highlight from -1 (no tab) to the games tab as the starting page.
        MainViewModel.updateTabHighlight(this, -1, 0)

        val parentLayout = findViewById<ConstraintLayout>(R.id.tabs_container)

        // listOfNotNull drops the search tab id when game_search is off, so the chain below has
        // four members instead of five.
        val alltabs = listOfNotNull(
            R.id.games_tab,
            if (RemoteConfig.checkEnabled(this, "game_search")) R.id.search_tab else null,
            R.id.shop_tab,
            R.id.bonus_tab,
            R.id.profile_tab
        )

        // chain the visible tabs horizontally with equal widths
        val parentGridLayout = ConstraintSet().apply{ clone(parentLayout) }

        // For each neighbouring pair, the earlier tab's END links to the later tab's START and the
        // later tab's START links back to the earlier tab's END, which forms a horizontal chain.
        // The outer ends keep the constraints copied from the layout by clone.
        alltabs.forEachIndexed { index, it ->
            if (index > 0) {
                parentGridLayout.connect(
                    alltabs[index - 1], ConstraintSet.END, alltabs[index], ConstraintSet.START
                )
            }
            if (index < alltabs.size - 1)
                parentGridLayout.connect(
                    alltabs[index + 1], ConstraintSet.START, alltabs[index], ConstraintSet.END
                )

            // MATCH_CONSTRAINT (0dp) lets the chain share out the width, so with equal default
            // weights each tab gets the same width.
            parentGridLayout.constrainWidth(it, ConstraintSet.MATCH_CONSTRAINT)
        }
        // Writes the edited constraint set back onto the tab container; until this call the
        // changes live only in the ConstraintSet copy.
        parentGridLayout.applyTo(parentLayout)

        mainViewModel = vm


        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val resultCode = googleApiAvailability.isGooglePlayServicesAvailable(this)
        // Any result other than SUCCESS is logged with its error string and code, whether or not
        // the user can fix it.
        if (resultCode != ConnectionResult.SUCCESS) {
            val errorStr = googleApiAvailability.getErrorString(resultCode)

            val bundle = Bundle()
            bundle.putString("ERROR", errorStr)
            bundle.putInt("CODE", resultCode)

            Analytics.logEvent("GOOGLE_API_ERROR", bundle)
            // Only errors the user can resolve get the Play services dialog; 1363 is passed as its
            // request code.
            if (googleApiAvailability.isUserResolvableError(resultCode)) {
                googleApiAvailability.showErrorDialogFragment(
                    this,
                    resultCode,
                    1363
                )
            }
        }

        // Every non-null user emission rebuilds the top bar and rechecks tips. It also starts
        // WhatsNewActivity each time WhatsNewActivity.shouldShow returns true.
        userViewModel.userLiveData.observe(this) { user ->
            if (user != null) {
                mainViewModel?.topBar?.setUpTopBar(this)
                mainViewModel?.onUserUpdated(this, user)
                NewUserTipManager.handleTips(this, user)
                if (WhatsNewActivity.shouldShow(this)) startActivity(Intent(this, WhatsNewActivity::class.java))
            }
        }

        ScreenEvents.listen(this, { showPendingDialogs() }, null)

        // Posting to the main looper defers the call until the current lifecycle callback has
        // returned, so any screen it starts opens after setup finishes.
        Handler(Looper.getMainLooper()).post {
            showPendingDialogs()
        }

        if (RemoteConfig.checkEnabled(this, "loyalty_status")) LoyaltyStatusManager.getLoyaltyStatus(this, null, null)

        // check if session is stale & relogin in the background
        val currentTime = System.currentTimeMillis()
        // A stored value of 0 means no login time was ever saved, and the relogin check is
        // skipped.
        val userSessionCreationTime = PrefUtils.getLong("last_login_unique_key")
        if (userSessionCreationTime != 0L) {
            val user = UserManager.localUser()
            val storedPassword = DataStorePrefs.getString(UserRepositoryContext(this).context, "password_key", "")
            if (storedPassword.isNotEmpty() && !user?.username.isNullOrEmpty()) {
                val sessionAge = currentTime - userSessionCreationTime
                // The threshold is 5,256,000,000 ms, two of the 2,628,000,000 ms units used for
                // the logged age. Example: an age of 6,000,000,000 ms passes, and Long division
                // gives 2, so oldSessionsAge is logged as "2.0".
                if (sessionAge > 5256000000L) {

                    val bundle = Bundle()
                    // session age in whole months
                    bundle.putString(
                        "oldSessionsAge",
                        floor((sessionAge / 2628000000L).toDouble()).toString()
                    )
                    Analytics.logEvent("BACKGROUND_RELOGIN", bundle)

                    val reloginUser = UserManager.localUser()
                    val reloginBundle = Bundle()
                    val password = DataStorePrefs.getString(UserRepositoryContext(this).context, "password_key", "")
                    val username = reloginUser?.username
                    if (password.isNotEmpty() && username != null && username.isNotEmpty()){
                        reloginBundle.putString("loginType", "uname & password")
                        // The saved credentials log the user in again in the background. RELOGIN is
                        // logged either way, with loginType recording which branch ran.
                        lifecycleScope.launch {
                            // The login runs on lifecycleScope, so it does not block this method
                            // and is cancelled if the activity is destroyed.
                            UserManager.loginWithLegacy(this@MainActivity, username, password)
                        }
                    }else{
                        reloginBundle.putString("loginType", "background relogin failure in relogin()")
                    }

                    Analytics.logEvent("RELOGIN", reloginBundle)
                }
            }
        }

        // New achievements are appended to the shared cache. showPendingDialogs then takes the
        // first one off, so several achievements need several calls to all be shown.
        userViewModel.achievementRepository.getAchievementsFlow().asLiveData().observe(this) {
            userViewModel.cachedItems.addAll(it)
            showPendingDialogs()
        }
        // A non-null welcome bonus opens the onboarding module's bonus screen on top of this one.
        userViewModel.getWelcomeBonuses(this).observe(this) {
            if (it != null) startActivity(OnboardingModule(this).getWelcomeBonusIntent(it))
        }

        SessionWatcher.attach(this)

        // The observer is kept in lac so a later setup can remove it before attaching a new one.
        val liveOpsObserver = LiveopsEventObserver(this)
        liveopsDataViewModel.dialogState.observe(this, liveOpsObserver)
        lac = liveOpsObserver

        // After a live-ops dialog completes, the data is reloaded and the flag is written back to
        // false, so the refresh runs once for each time the flag is set.
        DataStorePrefs.getBooleanFlow(this, "LIVEOPS_DIALOG_COMPLETE").asLiveData().observe(this) { complete ->
            if (complete == true) {
                refreshLiveOpsData()
                lifecycleScope.launch { DataStorePrefs.saveBooleanSuspend(this@MainActivity, "LIVEOPS_DIALOG_COMPLETE", false) }
            }
        }

        // Any emission refreshes the top bar status; the value itself is not read.
        userViewModel.liveDataProvider.getLiveData().observe(this) {
            mainViewModel?.refreshUserStatus(this)
        }
        // Only true shows the tutorial overlay; false or null leaves it as it is.
        userViewModel.appealInProgressDataProvider.getLiveData().observe(this) { inProgress ->
            if (inProgress == true) {
                TutorialOverlay.show(this)
            }
        }
        // collect suspends for the life of lifecycleScope. Each true emission marks the deeplink
        // as received and then hands it to the handler.
        lifecycleScope.launch {
            deeplinkViewModel.repository.deeplinkFlow().collect { waiting ->
                if (waiting) { deeplinkViewModel.onDeeplinkReceived(); deeplinkViewModel.handlePendingDeeplink(this@MainActivity) }
            }
        }
        userViewModel.onActivityReady(this)
    }

    fun showPendingDialogs() {
        // Only one screen per call when an achievement is cached: it is taken off the cache (shown
        // once), the method returns, and level ups and daily play wait for the next call.
        val achievementCacheCheck = userViewModel.cachedItems.removeFirstOrNull()
        if (achievementCacheCheck != null) {
            val accessibleLevelUpIntent = Intent(
                this,
                AchievementCompleteDialog::class.java
            )
            // If the cached item is not Serializable, the safe cast yields null and the screen
            // receives a null extra.
            accessibleLevelUpIntent.putExtra("ACHIEVEMENT", achievementCacheCheck as? java.io.Serializable)
            startActivity(accessibleLevelUpIntent)
            overridePendingTransition(R.anim.fadein, R.anim.nothing)
            return
        }

        // The whole queue goes to the level-up screen as one extra. The field is then replaced
        // with an empty list, so the same level ups are not shown twice. Unlike achievements, this
        // does not return, so the daily play fetch below still runs.
        if (!levelUpQueue.isEmpty()) {
            val levelUpIntent = Intent(
                this,
                LevelUp::class.java
            )
            levelUpIntent.putExtra("levelUps", levelUpQueue)
            startActivity(levelUpIntent)
            overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
            levelUpQueue = LevelUpList()
        }

        // The daily play fetch opens the daily play complete screen when today's badge has just
        // been completed.
        UserBadgeManager.getDailyPlay(this, null, null)
    }

    fun showPermissionsDialog() {
        // The combined_permissions parameter of the permissions_v2 feature chooses between the
        // combined dialog and the usage-only dialog.
        val remoteConfig = RemoteConfig.getFeature(this, "permissions_v2")
        val shouldOpenCombinedDialog = remoteConfig.getBooleanParam("combined_permissions")

        val dialog: GenericDialog = if (shouldOpenCombinedDialog)
            CombinedPermissionsDialog(this, Game(null))
        else
            UsageDialog(this, Game(null))

        // Stored before show() so onPause can dismiss it. onResume installs this method as
        // resumeCallback.
        permissionDialog = dialog
        dialog.show()
    }

    /**
     * Both overrides ignore page and only scroll the rewards view back to its top; the as? cast
     * makes this a no-op when another tab is showing.
     */
    override fun showRewardsPage(page: Int) {
        (mainViewModel?.tabNavigator?.currentView as? RewardsView)?.scrollToTop()
    }

    override fun showRewardsPageAnimated(page: Int) {
        (mainViewModel?.tabNavigator?.currentView as? RewardsView)?.scrollToTop()
    }

    /**
     * Each handler gets the press in turn: the tutorial overlay, then the top bar tray, then the
     * tab history. super.onBackPressed is never called, so a back press from here never closes the
     * activity.
     */
    override fun onBackPressed() {
        if (TutorialOverlay.onBackPressed(this, null)) return

        val vm = mainViewModel ?: return

        // the top bar may consume the back press itself
        val topBar = vm.topBar
        if (topBar != null && topBar.collapseTray()) return

        // previousTab is the last entry of pageStack; a negative value means there is no earlier
        // tab, and the press is dropped.
        val currentTab = vm.tabNavigator.page
        val history = vm.tabNavigator.pageStack
        val previousTab = history[history.lastIndex]

        if (previousTab >= 0) {
            // on the search tab, an open search is closed before leaving the tab
            val canGoBack = if (currentTab == 9) {
                val searchView = vm.activity.mainViewModel?.tabNavigator?.currentView as? SearchGamesView
                if (searchView == null) {
                    false
                } else if (searchView.searchGamesViewModel.backButtonVisibility != View.VISIBLE) {
                    true
                } else {
                    searchView.onBackPressed()
                    false
                }
            } else {
                true
            }
            if (canGoBack) {
                // The highlight moves first, then the last pageStack entry is popped and shown, so
                // the stack shrinks by one per back press.
                MainViewModel.updateTabHighlight(vm.activity, currentTab, previousTab)
                val navigator = vm.tabNavigator
                if (navigator.pageStack.isNotEmpty()) {
                    navigator.setPage(
                        vm.activity,
                        navigator.pageStack.removeAt(navigator.pageStack.lastIndex),
                        true,
                        false
                    )
                }
            }
        }
    }


    /**
     * isFirstLaunch is cleared before setupActivity so the onResume that follows creation does not
     * run setup a second time.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isFirstLaunch = false
        setupActivity()
        lifecycleScope.launch {
            Analytics.sendDeviceProperties(this@MainActivity)
        }
        // Logs the activated-app event to the Facebook app events logger on every creation of this
        // activity.
        Analytics.logEventFB(AppEventsConstants.EVENT_NAME_ACTIVATED_APP)
    }

    /**
     * The receiver is set to null after unregistering, so another unregister of the same receiver,
     * which would throw IllegalArgumentException, cannot happen from here.
     */
    override fun onDestroy() {
        super.onDestroy()
        mainViewModel?.onDestroy()
        liveopsDataViewModel.getDialogQueue().clear()
        deeplinkViewModel.clear()
        wakeReceiver?.let { unregisterReceiver(it) }
        wakeReceiver = null
    }

    /**
     * setIntent makes getIntent return the new intent, so the extras onResume reads come from the
     * latest launch instead of the first one.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        mainViewModel?.onPause()
        powerSaverDialog?.dismiss()
        currentDialog?.dismiss()
        currentDialog = null

        permissionDialog?.dismiss()
        permissionDialog = null

        // Cleared on pause; onResume installs it again before calling super.onResume().
        resumeCallback = null
    }

    override fun onResume() {
        // isFirstLaunch lives in the companion, so it outlives this instance. Before setting up
        // again, the old LiveopsEventObserver is removed and the live-ops value is nulled, so only one
        // observer is attached and the new one does not get the previous value.
        if(isFirstLaunch){
            isFirstLaunch = false
            lac?.let {
                liveopsDataViewModel.dialogState.removeObserver(it)
            }
            lac = null
            liveopsDataViewModel.dialogState.value = null
            setupActivity()
        }

        // This is the app's own FeatureManager, separate from the common FeatureManager imported
        // as RemoteConfig.
        FeatureManager.updateFeatures(this)
        invokeCallbackOnResume = true
        resumeCallback = { showPermissionsDialog() }
        super.onResume()

        App.sessionTracker?.start()
        mainViewModel?.refreshUserStatus(this)

        // The notification service is stopped whenever this screen comes to the front.
        if (TimeTrackingUtil.isServiceRunning(this, NotificationService::class.java)){
            stopService(Intent(this, NotificationService::class.java))
        }

        TamperCheck.runCheck(this)

        val user = UserManager.localUser()
        val accessLock = AppLockdownVisibleMold(this)

        // Lockdown shows the shop tab and returns early, so none of the intent routing or resume
        // work below runs.
        if(accessLock.isAppLockdownActive(this)){
            selectTab(2)
            TutorialOverlay.dismiss()
            return
        }

        // without a signed-in user the app cannot continue
        if (user == null) {
            // Logs out and closes this screen; nothing further runs on this resume.
            AppManager.logout(this, true, null)
            finish()
            return
        }

        if(!GameAchievement.isGameAchievementsEnabled(this)) TimeTrackingUtil.startTracking(this, null, false)

        // Trace of the stored state: 3 shows the shop tab with the overlay. 0 shows the games tab,
        // with the overlay only when at least one game is installed. 1, 2, 4 and 5 show nothing
        // here. Every value up to 5 skips the launch-intent routing, and only values above 5 reach
        // it.
        val accessCode = TutorialOverlay.loadTutorialState()

        var popunderCleared = false
        if (accessCode <= 5) {
            if (accessCode == 3) {
                selectTab(2)
                TutorialOverlay.show(this)
            }
            if (accessCode == 0) {
                selectTab(0)
                if(GameManager.getNumberOfInstalls() > 0){
                    TutorialOverlay.show(this)
                }
            }
            popunderCleared = true
        }

        // executes anything related to the application's launch intent
        if (!popunderCleared) {
            TutorialOverlay.dismiss()
            var eventFired = false
            val startPage = this.intent?.getIntExtra("page_extra", -1) ?: -1
            val moreExtra = intent?.getStringExtra("pid")
            val activityExtra = intent?.getStringExtra("activityNotificationExtra").orEmpty()
            val gameExtra = intent?.getSerializableExtra("com.brinetia.brinetia.GAME_DETAILS") as? Game
            val profileExtra = this.intent?.getStringExtra("uid")
            val fromUnlockNotif = this.intent?.getStringExtra("from_unlock_notif").orEmpty()
            val openActivityFromMoreMenu = intent?.getStringExtra("open_activity_from_more_menu")
            val contestId = intent?.getStringExtra("contest_id")
            val contestFinished = intent?.getBooleanExtra("contest_finished", false) ?: false
            val participantsArg = intent?.getBooleanExtra("participants_arg", false)
            val fromTTFail = intent?.getBooleanExtra("from_tt_fail", false) ?: false
            val benefitsExtra = intent?.getBooleanExtra("to_benefits_page", false) ?: false
            val isNewsletter = intent?.getBooleanExtra("newsletter_extra", false) ?: false
            val isDailyPlayDropdown = intent?.getBooleanExtra("daily_play_dropdown", false) ?: false

            val isLaunchGameThroughBrinetia = intent?.getBooleanExtra("launch_game_through_brinetia", false) ?: false
            val launchType = this.intent?.getStringExtra("launch_type")
            val launchPage = intent?.getIntExtra("start_page", 0) ?: 0

            // remove intent params
            val paramNames = listOf(
                "pid", "page_extra", "activityNotificationExtra", "start_page",
                "com.brinetia.brinetia.GAME_DETAILS", "uid", "from_unlock_notif", "open_activity_from_more_menu",
                "contest_id", "participants_arg", "contest_finished", "from_tt_fail",
                "to_benefits_page", "newsletter_extra", "launch_game_through_brinetia", "launch_type",
                "daily_play_dropdown"
            )
            // The extras are removed so a later resume does not act on the same launch again. oid
            // and nid are not in this list, which is why the notification branch below can still
            // read them.
            paramNames.forEach {
                intent?.removeExtra(it)
            }

            // The start page tab is selected first, and routing continues, so a later branch can
            // still open a screen over it.
            if (startPage >= 0) {
                selectTab(startPage)
            }

            // launchGame returns whether it opened something, and that result decides whether the
            // resume work below is skipped.
            if (isLaunchGameThroughBrinetia && moreExtra != null) {
                val isAppSeen = PrefUtils
                    .getStringList("all_games_seen")
                    .contains(moreExtra)

                // check if notification is for the same user currently signed in
                val isSameUser = if (profileExtra != null) {
                    UserManager.getLocalUser()?.uid == profileExtra
                } else {
                    false
                }

                val fromShortcut = launchType == "from_shortcut"
                val isPlayable = InstalledAppManager.isInstalledBlocking(this@MainActivity, moreExtra)
                // runBlocking waits on the main thread for the suspend check so its result can go
                // to the synchronous launch call.
                val hasInstalledApp = kotlinx.coroutines.runBlocking { InstalledAppManager.isTracked(this@MainActivity, moreExtra) }

                val installedApp = if (hasInstalledApp) {
                    GameManager.getGame(moreExtra)
                } else null

                eventFired = GameLaunchIntents.launchGame(
                    this@MainActivity,
                    userViewModel,
                    moreExtra,
                    isAppSeen,
                    isSameUser,
                    fromShortcut,
                    isPlayable,
                    installedApp,
                )
            }

            else if (activityExtra.isEmpty()) {
                if (moreExtra != null) {
                    val gApi = GameApi(this)
                    val oid = intent?.getStringExtra("oid")
                    val nid = intent?.getStringExtra("nid")
                    gApi.logGameDetails(oid, moreExtra, nid, "notification")

                    val oid2 = intent?.getStringExtra("oid")
                    val nid2 = intent?.getStringExtra("nid")

                    val newIntent = Intent(this, GameDetails::class.java)
                        .putExtra("pid", moreExtra)
                        .putExtra("oid", oid2)
                        .putExtra("nid", nid2)

                    // start_page defaults to 0, and 0 is not forwarded to the details screen.
                    if (launchPage != 0) newIntent.putExtra("start_page", launchPage)
                    if (fromUnlockNotif.isNotEmpty()) newIntent.putExtra("from_unlock_notif", fromUnlockNotif)
                    if (fromTTFail) newIntent.putExtra("from_tt_fail", true)

                    startActivity(newIntent)
                    eventFired = true

                } else if (gameExtra != null) {
                    val gApi = GameApi(this)
                    gApi.logGameDetails(
                        gameExtra.offerId,
                        gameExtra.packageNumber,
                        gameExtra.networkId,
                        "notification"
                    )

                    GameDetails.start(this@MainActivity, gameExtra, launchPage)
                    eventFired = true

                } else if (profileExtra != null) {
                    Profile.openProfile(this, profileExtra)
                    eventFired = true
                } else if (openActivityFromMoreMenu != null) {
                    selectTab(6)
                    val moreActivityIntent = Intent(this, MoreActivity::class.java)
                    moreActivityIntent.putExtra(
                        "open_activity_from_more_menu",
                        openActivityFromMoreMenu
                    )
                    startActivity(moreActivityIntent)
                    eventFired = true
                } else if (contestId != null) {
                    // A finished contest opens its results screen sliding from the bottom;
                    // otherwise the contest screen fades in with the participants flag passed
                    // along.
                    if (contestFinished) {
                        val contestIntent = Intent(this, ContestCompleteActivity::class.java)
                        contestIntent.putExtra("contest_id", contestId)
                        startActivity(contestIntent)
                        overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
                    } else {
                        val contestIntent = Intent(this, ContestActivity::class.java)
                        contestIntent.putExtra("contest_id", contestId)
                        contestIntent.putExtra("participants_arg", participantsArg)
                        startActivity(contestIntent)
                        overridePendingTransition(R.anim.fadein, R.anim.nothing)
                    }
                    eventFired = true
                } else if (benefitsExtra) {
                    val loyaltyIntent = Intent(this, LoyaltyStatusActivity::class.java)
                    loyaltyIntent.putExtra("loyalty_page_extra", 1)
                    startActivity(loyaltyIntent)
                    overridePendingTransition(R.anim.fadein, R.anim.nothing)
                    eventFired = true
                } else if (isNewsletter) {
                    val dial = NewsletterDialog(this, null)
                    dial.show()
                } else {
                    if (isDailyPlayDropdown) mainViewModel?.topBar?.clickDailyPlayButton()
                }
            } else {
                // Only InviteSpecialActivity is handled; any other value does nothing and does not
                // set eventFired.
                when (activityExtra) {
                    "InviteSpecialActivity" -> InviteSheet.create().show(this)
                }
            }

            // When a screen was opened on top, the rest of the resume work is skipped and runs on
            // the next resume instead.
            if (eventFired) return
        }

        val versionCallback = VersionCheckCallback(this)
        AppUpdateApi(this).forceUpdateCheck(versionCallback)

        val fcmToken = DataStorePrefs.getString(this, "FCM_TOKEN", "")
        UserManager.localUser()?.let {
            // The token is sent only when one is stored and it differs from the cached user's
            // token.
            if (fcmToken.isNotEmpty() && it.fcm != fcmToken) {
                UserApi(this).setFCM(fcmToken, BrinetiaHttpResponseHandler())
            }
        }

        mainViewModel?.onResume()
        refreshUser()


        lifecycleScope.launch {
            AttributionManager.sendAttributionIfNeeded(this@MainActivity)
        }
        lifecycleScope.launch { loadFraudCheck(this@MainActivity) }
        lifecycleScope.launch { DeepLinkManager.checkExpiry(this@MainActivity, System.currentTimeMillis()) }

        // The same uid is set as the user id in the Facebook, Firebase Analytics, Crashlytics and
        // Embrace SDKs.
        user.uid?.let{
            AppEventsLogger.setUserID(it)

            FirebaseAnalytics.getInstance(this).setUserId(it)

            FirebaseCrashlytics.getInstance().setUserId(it)

            Embrace.getInstance().setUserIdentifier(it)
        }

        // if any attribution value differs from the stored one, send the new attribution to the backend
        UserManager.localUser()?.let { attributedUser ->
            val previousAttr = AppsflyerManager.attributionMap

            // if everything matches what we have locally stored, do not fire the request
            val hasDifferentAttribution = previousAttr["ref_id"] != (attributedUser.refID ?: "")
                    || previousAttr["ref_channel"] != (attributedUser.refChannel ?: "")
                    || previousAttr["ref_campaign"] != (attributedUser.refCampaign ?: "")
                    || previousAttr["ref_link"] != (attributedUser.refLink ?: "")
                    || previousAttr["ref_type"] != (attributedUser.refType ?: "")
                    || previousAttr["ref_group"]?.toInt() != attributedUser.refGroup
                    || previousAttr["ref_extra"] != (attributedUser.refExtra ?: "")

            if(hasDifferentAttribution){
                AttributionApi(this).setUserAttribution(BrinetiaHttpResponseHandler())
            }
        }

        lifecycleScope.launch {
            deeplinkViewModel.handlePendingDeeplink(this@MainActivity)
        }

        when {
            // When recreatePending is set, the current page is kept in lastTab. Otherwise a stored
            // lastTab is selected once and then reset to -1.
            recreatePending -> {
                lastTab = mainViewModel?.tabNavigator?.page ?: -1
                recreatePending = false
            }
            lastTab != -1 -> {
                selectTab(lastTab)
                lastTab = -1
            }
        }

        DialogManager.showDialogs(this)

        val now = System.currentTimeMillis()
        val powerManager = getSystemService(POWER_SERVICE) as PowerManager?
        val isPowerSaveMode = powerManager != null && powerManager.isPowerSaveMode
        // The dialog is shown only while power save mode is on and more than a day has
        // passed since the stored time.
        if (PowerSaverDialog.shouldShowPowerSaver(this)) {
            val dialog = PowerSaverDialog(this)
            powerSaverDialog = dialog
            dialog.show()
        }

        // from_loyalty_notif is not among the removed extras, so the click event is logged on each
        // resume while the intent still carries it.
        val from = this.intent?.getStringExtra("from_loyalty_notif").orEmpty()
        if (from.isNotEmpty()) {
            when(from) {
                "loyalty_level_up_notif" -> Analytics.logEvent(
                    "LOYALTY_STATUS_LEVEL_UP_NOTIF_CLICKED",
                )
                "loyalty_expire_notif" -> Analytics.logEvent(
                    "LOYALTY_STATUS_EXPIRE_NOTIF_CLICKED",
                )
            }
        }

        NotificationDialogManager.showNotificationDialogIfAppropriate(this)

        lifecycleScope.launch {
            deeplinkViewModel.signUpSync()
        }

        userViewModel.syncUser(this)

        // Each push schedules its check alarm (early attraction 15, build habit 16) when its
        // feature is on; the managers check the user's account age and notification time.
        if (RemoteConfig.checkEnabled(this, "early_attraction_push"))
            EarlyAttractionNotificationManager.setEarlyAttractionCheckAlarm(this)

        if (RemoteConfig.checkEnabled(this, "build_habit_push"))
            BuildHabitNotificationManager.setBuildHabitCheckAlarm(this)

        if (RemoteConfig.checkEnabled(this, "keep_habit_push"))
            KeepHabitNotificationManager.setKeepHabitCheckAlarm(this)

        if (RemoteConfig.checkEnabled(this, "daily_play_push"))
            DailyPlayNotificationManager.setDailyPlayCheckAlarm(this)

        if (RemoteConfig.checkEnabled(this, "contest_push"))
            ContestNotificationManager.scheduleCheck(this)

        InstalledAppManager.refresh(this)

        // The collection window runs from the user's firstPlayed for
        // sensor_moment_collection_period ms. Example: a last use at 1,000 with a 500 ms cooldown
        // collects again once the time reaches 1,500. A last use of 0 collects on the first check
        // inside the window.
        UserManager.localUser()?.let {
            val lastUpdatedTimestamp = it.firstPlayed
            val config = FeatureManager.getFeature("data_collection")
            var shouldTrackSensorMoment = false

            if(config.enabled) {
                val sensorMomentCooldown = config.getLongParam("sensor_moment_cooldown", DataCollectionManager.DEFAULT_SENSOR_COOLDOWN)
                val sensorMomentCollectionPeriod = config.getLongParam("sensor_moment_collection_period", DataCollectionManager.DEFAULT_COLLECTION_PERIOD)

                val currentTimeMillis = System.currentTimeMillis()

                // The collection window starts at the user's firstPlayed. For example, with a
                // cooldown of 86,400,000 ms, the sensor moment is collected at most once a day
                // inside the window.
                val withinCollectionPeriod = currentTimeMillis < lastUpdatedTimestamp + sensorMomentCollectionPeriod

                // a cooldown of 0 disables the sensor moment
                if(withinCollectionPeriod && sensorMomentCooldown != 0L) {
                    val lastUsedTimestamp = PrefUtils.getLong("sensor_moment_last_use_timestamp")
                    shouldTrackSensorMoment = lastUsedTimestamp == 0L || (lastUsedTimestamp + sensorMomentCooldown <= currentTimeMillis)
                }
            }

            if(shouldTrackSensorMoment) {
                DataCollectionManager.collect("mo_sensor")
                // The timestamp is saved only after a collection, and that saved value is what the
                // cooldown is measured from.
                PrefUtils.saveLong("sensor_moment_last_use_timestamp", System.currentTimeMillis())
            }
        }

        UserApi(this).updateProfileFirebaseId()

        lifecycleScope.launch {
            userViewModel.refreshBadges(this@MainActivity)
        }

        // Missed levels found by the check lead to showPendingDialogs, which opens the level-up
        // screen when the queue holds any.
        userViewModel.checkMissedLevels(this).observe(this) {
            showPendingDialogs()
        }

        // Only values that are Dialog instances are shown. Each one is stored in currentDialog so
        // onPause can dismiss it.
        liveopsDataViewModel.getDialogs().observe(this) { dialog ->
            if (dialog is Dialog) {
                currentDialog = dialog
                dialog.show()
            }
        }

        lifecycleScope.launch {
            userViewModel.checkAppeal(this@MainActivity)
        }

        lifecycleScope.launch {
            liveopsEventViewModel.loadIcon()
        }

        // The server's live-ops dialog is asked for at most once a minute; LiveopsEventObserver opens it.
        lifecycleScope.launch {
            if (!userViewModel.isLiveOpsRecentlyChecked(this@MainActivity)) liveopsDataViewModel.loadLiveDialog(this@MainActivity)
        }
    }

    /**
     * The flag is set before super.recreate() so that onResume's when block can see it.
     */
    override fun recreate() {
        recreatePending = true
        super.recreate()
    }

    /**
     * Does nothing until setupActivity has stored mainViewModel. Otherwise it moves the highlight
     * from the current page to the new tab and then switches the page.
     */
    fun selectTab(tab: Int) {
        val vm = mainViewModel ?: return
        MainViewModel.updateTabHighlight(vm.activity, vm.tabNavigator.page, tab)
        vm.tabNavigator.setPage(vm.activity, tab, true, true)
    }

    /** Re-renders the shown tab, e.g. after chat or game room data changed. */
    fun refreshTabs() {
        mainViewModel?.refreshCurrentTab()
    }

    fun goToPage(page: Int) = selectTab(page)

    /**
     * Returns false while mainViewModel is null, since a null page never equals an Int.
     */
    fun isPage(page: Int): Boolean = mainViewModel?.tabNavigator?.page == page

    /** Refetches the daily play streak, badge counts and loyalty status the top bar shows. */
    fun refreshTabCounts() {
        mainViewModel?.refreshUserStatus(this)
    }

    /**
     * Always opens the usage-only dialog, unlike showPermissionsDialog, which lets the
     * permissions_v2 config choose.
     */
    fun showUsageDialog() {
        val dialog = UsageDialog(this, Game(null))
        permissionDialog = dialog
        dialog.show()
    }

    fun showPermissionsSheet(game: Game) {
        // Opens the permission sheet for the given game with an empty string and null as its other
        // two arguments.
        PermissionSheet.PermissionSheetFactory.newInstance(game, "", null).show(this)
    }

    /** Opens the screen that asks for the draw-over-other-apps permission. */
    fun showOverlayRequest() {
        startActivity(Intent(this, OverlayActivity::class.java))
    }

    fun refreshUser() {
        val userRepository = userViewModel.userRepository
        // Requests the profile stats from the user API; the UserResponseHandler built with the
        // repository receives the response.
        userRepository.userApi.profileStats(UserResponseHandler(this, userRepository))
    }
}
