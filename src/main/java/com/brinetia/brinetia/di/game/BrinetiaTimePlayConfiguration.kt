/*
 * Supplies the app-side settings and callbacks for the time-tracking module's
 * TimePlayConfiguration. These cover layout sizes and view ids, feature-flag lookups, starting the
 * time-tracking service, building the image and info view pair for each in-game notification, and
 * sending played time to the server. Each create*Notification method inflates a fresh pair, fills
 * or hides the shared child ids, and hands any progress ring to startProgressAnimation, which
 * posts the ring's animator to the main looper after the given delay. sendGameTime runs emulator,
 * install, lockdown and auto-clicker checks, then posts the PlayTime through gameApi and writes
 * the returned StatsBundle into the local user and game caches. isTimeServiceGame,
 * fetchMoreInstalls and onDestroy share four private fields that page extra installs from the
 * server one request at a time.
 */
package com.brinetia.brinetia.di.game

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.airbnb.lottie.LottieAnimationView
import com.brinetia.common.api.model.ResultWrapper
import com.brinetia.common.api.model.toUnitResult
import com.brinetia.common.api.repository.user.UserDataRepository
import com.brinetia.common.app.ApplicationOverseer
import com.brinetia.common.component.drawable.progressBar.ProgressRingDrawable
import com.brinetia.common.extension.minutesInMillis
import com.brinetia.common.model.models.badge.BadgeBundle
import com.brinetia.common.model.models.game.Game
import com.brinetia.common.model.singleton.game.CommonGameManager
import com.brinetia.common.util.json.JSONParser
import com.brinetia.common.util.localization.Translator
import com.brinetia.brinetia.stringutils.Security
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.apis.game.AchievementApi
import com.brinetia.brinetia.api.apis.game.GameApi
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.api.singleton.InternetConnectivityChecker
import com.brinetia.brinetia.api.singleton.TestCoordinator
import com.brinetia.brinetia.app.App
import com.brinetia.brinetia.app.AppManager
import com.brinetia.brinetia.component.drawable.progressBar.DailyPlayProgressRing
import com.brinetia.brinetia.extension.createDrawable
import com.brinetia.brinetia.extension.getAttrColor
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.badge.BadgeManager
import com.brinetia.brinetia.model.singleton.badge.UserBadgeManager
import com.brinetia.brinetia.model.singleton.dataCollection.DataCollectionManager
import com.brinetia.brinetia.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.model.singleton.fraud.AutoClickerManager
import com.brinetia.brinetia.model.singleton.game.GameListManager
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.notification.factory.inGame.InGameNotificationViewModelFactory
import com.brinetia.brinetia.notification.sender.NotificationSenderImpl
import com.brinetia.brinetia.notification.singleton.chat.GameChatNotificationManager
import com.brinetia.brinetia.notification.singleton.dailyPlay.DailyPlayNotificationManager
import com.brinetia.brinetia.notification.singleton.game.BuildHardHabitNotificationManager
import com.brinetia.brinetia.scheduler.receiver.notification.AlarmReceiver
import com.brinetia.brinetia.scheduler.receiver.notification.WakeReceiver
import com.brinetia.brinetia.scheduler.schedulers.BrinetiaInGameNotificationScheduler
import com.brinetia.brinetia.util.error.ErrorResponses
import com.brinetia.brinetia.util.image.ImageHelper
import com.brinetia.brinetia.util.screen.ScreenUtils
import com.brinetia.brinetia.util.security.FraudUtils
import com.brinetia.brinetia.util.security.MarsRoverManager
import com.brinetia.brinetia.util.storage.PrefUtils
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.util.strings.StringInterpolator
import com.brinetia.brinetia.view.activity.game.GameDetails
import com.brinetia.brinetia.view.activity.user.AppLockdownVisibleMold
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.timetracking.di.TimePlayConfiguration
import com.brinetia.timetracking.model.models.time.PlayTime
import com.brinetia.timetracking.model.models.time.StatsBundle
import com.brinetia.timetracking.notification.interfaces.InGameNotification
import com.brinetia.timetracking.scheduler.service.TimeService
import com.brinetia.timetracking.util.TimeTrackingUtils
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class BrinetiaTimePlayConfiguration: TimePlayConfiguration {

    /**
     * Filled in by the init block's inject call; the foregroundIconColor and foregroundIntent
     * initializers below read it, so they depend on that injection having run first.
     */
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var gameApi: GameApi

    @Inject
    lateinit var achievementApi: AchievementApi

    companion object {

        /**
         * Ring radius in dp; createProgressRing converts it to pixels with ScreenUtils.getPixels
         * before building the drawable.
         */
        const val PROGRESS_BAR_RADIUS = 19.5f

        /**
         * Ring stroke thickness in dp, converted to pixels in createProgressRing just like the
         * radius.
         */
        const val PROGRESS_BAR_THICKNESS = 3f
    }

    init {
        // Property initializers and init blocks run in declaration order, so this injection
        // happens before foregroundIconColor and foregroundIntent read context further down.
        // Moving those properties above this block would make them read an unset lateinit
        // property.
        App.appComponent?.inject(this)
    }

    /**
     * Chosen once at construction: devices on Android N or newer get the dark icon and older ones
     * get the plain icon.
     */
    private val foregroundIcon = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        R.drawable.icon_brinetia_dark
    else
        R.drawable.icon_brinetia

    /**
     * Resolved once from the injected context's theme, so a later theme change does not alter the
     * colour that getForegroundNotificationIconColor returns.
     */
    private val foregroundIconColor = context.getAttrColor(R.attr.colorBackground)

    /**
     * A single Intent instance is built here and returned by every getForegroundNotificationIntent
     * call. Any extras a caller adds to it are therefore seen by later callers too.
     */
    private val foregroundIntent = Intent(context, MainActivity::class.java)
        .putExtra("page_extra", 4)
        .putExtra(
        "open_activity_from_more_menu", "settings")

    override fun getApplicationId() = "com.brinetia.brinetia"

    override fun getImageTop() = 0

    override fun getImageSpace() = 50

    override fun getTextTop() = 9

    override fun getNotificationSpace() = 52

    override fun getPauseTime() = 2500

    /**
     * With getNotificationSpace at 52, this gives 40 + 52 = 92.
     */
    override fun getTextSectionHeight() = 40 + getNotificationSpace()

    /**
     * With getImageSpace at 50, this gives 44 + 50 = 94.
     */
    override fun getImageSectionHeight() = 44 + getImageSpace()

    override fun getNotificationBackgroundId() = R.id.notiBack

    override fun getNotificationShadeId() = R.id.notiShade

    override fun getNotificationLeftId() = R.id.notiLeft

    override fun getNotificationRightId() = R.id.notiRight

    override fun getTextSectionStartMargin() = 0

    override fun getCheckTime() = 1.minutesInMillis()

    override fun getForegroundNotificationChannel(context: Context): String {
        return context.getString(R.string.game_time_recording_channel)
    }

    override fun getForegroundNotificationTitle(context: Context): String {
        // The remote "time_service_notification" feature can override the title; the string
        // resource is used when the feature has no "title" value. getForegroundNotificationBody
        // follows the same pattern with "body".
        return FeatureManager.getFeature("time_service_notification").getStringOrDefault(
            "title", context.getString(R.string.time_service_title)
        )
    }

    override fun getForegroundNotificationIcon(): Int {
        return foregroundIcon
    }

    override fun getForegroundNotificationIconColor(): Int {
        return foregroundIconColor
    }

    override fun getForegroundNotificationIntent(): Intent {
        return foregroundIntent
    }

    override fun getForegroundNotificationBody(context: Context): String {
        return FeatureManager.getFeature("time_service_notification").getStringOrDefault(
            "body", context.getString(R.string.time_service_body)
        )
    }

    override fun getLocalUserUid(context: Context): String {
        // Returns an empty string when there is no local user, rather than null.
        return UserManager.localUser()?.uid ?: ""
    }

    override fun registerAlarmReceivers(context: Context) {
        // Schedules repeating alarm 1 at the two-hour interval defined on AlarmReceiver.
        AlarmReceiver().setAlarmRepeating(context,
            1,
            AlarmReceiver.twoHourIntervalMillis
        )
        // ACTION_SCREEN_ON is only delivered to receivers registered at runtime, which is why
        // WakeReceiver is registered here rather than relying on a manifest entry.
        val screenOnFilter = IntentFilter(Intent.ACTION_SCREEN_ON)
        screenOnFilter.addAction(Intent.ACTION_USER_PRESENT)
        // Every call registers a new WakeReceiver instance; nothing in this class unregisters it.
        context.registerReceiver(WakeReceiver(), screenOnFilter)
    }

    /**
     * The checks run in order, and the first one that matches returns early. No local user or a
     * guest user stops here, and so does any game that has achievements enabled. A nonzero
     * TIME_SERVICE_KEY blocks the start unless forceStart is set. Finally, an already running
     * service blocks the start, except when the "time_track_fail_notif" feature is on and a game
     * package was supplied. In that case the service is started again with the launched game's
     * package.
     */
    override fun startTimeService(context: Context, forceStart: Boolean, game: Game?) {
        val user = UserManager.localUser()
        if (user == null || user.isGuest) return
        if (game != null && game.achievementsEnabled) return
        val requestPackage = game?.packageNumber ?: ""
        // A nonzero stored TIME_SERVICE_KEY blocks non-forced starts. The key is removed just
        // before starting, so the next call is not blocked by it.
        if (PrefUtils.getInt("TIME_SERVICE_KEY") != 0 && !forceStart) {
            return
        }
        if (!FeatureManager.checkEnabled("time_track_fail_notif") || requestPackage.isEmpty()) {
            if (TimeTrackingUtils.isMyServiceRunning(TimeService::class.java, context)) {
                return
            }
        }
        try {
            PrefUtils.removeFromPrefs("TIME_SERVICE_KEY")
            val serviceIntent = Intent(context, TimeService::class.java)
            serviceIntent.putExtra("launched_game_extra", requestPackage)
            val notificationConfig = FeatureManager.getFeature("time_service_notification")
            // The "oreo_plus" flag chooses between a foreground start and a plain start on O and
            // newer. showForegroundNotification reads the same flag to decide whether a foreground
            // notification is shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationConfig.getBooleanParam("oreo_plus", false)) {
                context.startForegroundService(serviceIntent)
            } else {
                context.startService(serviceIntent)
            }
        } catch (illegalStateException: IllegalStateException) {
            // On Android O and newer, startService from the background can throw
            // IllegalStateException. The failure is only logged as an analytics event, and the
            // service stays unstarted.
            Analytics.logEvent("TIME_SERVICE_ILLEGAL_STATE", context)
        }
    }

    override fun getDailyPlayFlame(imageView: View?): LottieAnimationView? {
        // The view may be null, or may lack notiFlame. In either case null is returned, and the
        // light-theme animation is only swapped in when the flame view exists.
        val flameView = imageView?.findViewById<LottieAnimationView>(R.id.notiFlame)
        if (AppManager.isLightTheme && flameView != null) {
            flameView.setAnimation(R.raw.flame_lighttheme)
        }
        return flameView
    }

    override fun animateDailyPlayFlame(flameView: LottieAnimationView?, shouldAnimate: Boolean) {
        // Skips a replay while the flame is already animating, so repeated calls do not restart it
        // mid-loop.
        if (flameView == null || flameView.isAnimating || !shouldAnimate) return
        flameView.playAnimation()
    }

    override fun addUserStats(context: Context, stats: StatsBundle): StatsBundle {
        // Copies the local user's running totals into the stats bundle and returns the same
        // instance. Without a local user the bundle comes back untouched.
        val user = UserManager.localUser()?: return stats
        with (stats) {
            userGXPEarned = user.totalGXP
            userHighestGameLevel = user.highestLevel
            userPXPEarned = user.totalPXP
            userTotalGames = user.totalGames
            userTimePlayed = user.totalTime
            userUnitsEarned = user.totalUnits
            pxp = user.pxp
            pxpForPlayerLevel = user.pxpForLevel
            playerLevel = user.playerLevel
            units = user.credits
        }
        return stats
    }

    @SuppressLint("InflateParams")
    override fun createBaseNotification(context: Context): View {
        // setTheme changes the theme of the passed context itself, so its theme attributes resolve
        // in the light or dark style while the layout inflates.
        when {
            AppManager.isLightTheme -> context.setTheme(R.style.LightTheme)
            else -> context.setTheme(R.style.AppTheme)
        }
        val baseLayout = context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater
        // Inflated with no parent, so the root's layout params from XML are not applied; that is
        // why the InflateParams lint warning is suppressed.
        return baseLayout.inflate(R.layout.time_notification, null)
    }

    @SuppressLint("InflateParams")
    private fun inflateNotificationViews(context: Context): Pair<View, View> {
        with (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater) {
            return Pair(
                inflate(R.layout.notification_image, null),
                inflate(R.layout.notification_info, null)
            )
        }
    }

    /**
     * Hides the side level text, its shadow, the avatar and the circle. The level, XP, units and
     * game-level builders all use it to leave only the ring and the main level visible.
     */
    private fun hideSideViews(shellView: View) {
        val sideLevelView = shellView.findViewById<TextView>(R.id.notiSideLevel)
        val sideShadowView = shellView.findViewById<TextView>(R.id.notiSideShadow)
        val avatarView = shellView.findViewById<ImageView>(R.id.notiPlayer)
        val chatView = shellView.findViewById<ImageView>(R.id.notiCircle)
        sideShadowView.visibility = View.GONE
        sideLevelView.visibility = View.GONE
        avatarView.visibility = View.GONE
        chatView.visibility = View.GONE
    }

    private fun createProgressRing(context: Context): ProgressRingDrawable {
        // The accent colour is used for the progress. The two drawable background attributes are
        // passed for the ring's background. Radius and thickness are the dp constants converted to
        // pixels.
        return ProgressRingDrawable(
            context,
            R.attr.colorAccent,
            ScreenUtils.getPixels(context,
                PROGRESS_BAR_RADIUS
            ).toFloat(),
            ScreenUtils.getPixels(
                context,
                PROGRESS_BAR_THICKNESS
            ).toFloat(),
            R.attr.drawableBackground,
            R.attr.drawableBackgroundBlack
        )
    }

    /**
     * Shows the badge image in an enlarged avatar with a "badge complete" title and the badge
     * name. The side level views, main level and word views are hidden.
     */
    override fun createBadgeCompleteNotification(
        context: Context,
        newStats: StatsBundle,
        delay: Long,
        badgeInfo: BadgeBundle
    ): Pair<View, View> {
        return inflateNotificationViews(context).let {
            val image = it.first
            val info = it.second
            val sideLevelView = image.findViewById<TextView>(R.id.notiSideLevel)
            val sideShadowView = image.findViewById<TextView>(R.id.notiSideShadow)
            val avatarView = image.findViewById<ImageView>(R.id.notiPlayer)
            val mainLevelView = image.findViewById<TextView>(R.id.notiLevel)
            val pointsView = info.findViewById<TextView>(R.id.noti_points)
            val wordView = info.findViewById<TextView>(R.id.noti_word)
            val nameView = info.findViewById<TextView>(R.id.noti_game)
            val mainTextSize = 16f
            val subTextSize = 14f
            val avatarScale = 1.4
            val wideScreen = 4000f
            sideLevelView.visibility = View.GONE
            sideShadowView.visibility = View.GONE
            // Scales the avatar by 1.4; for example, a 40 px height becomes 56 px. The scaling
            // assumes the XML gives fixed pixel sizes rather than wrap or match values.
            avatarView.layoutParams.height = (avatarView.layoutParams.height * avatarScale).toInt()
            avatarView.layoutParams.width = (avatarView.layoutParams.width * avatarScale).toInt()
            ImageHelper.displayImageFromUrl(badgeInfo.imgUrl, avatarView)
            mainLevelView.visibility = View.GONE
            nameView.text = badgeInfo.name
            nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, subTextSize)
            wordView.visibility = View.GONE
            pointsView.setText(R.string.badge_complete)
            pointsView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mainTextSize)
            val pointsParams = pointsView.layoutParams
            // The width is 4000 times the screen density; for example, at density 2 this is 8000
            // px. The same value is used for the name view below.
            pointsParams.width = (ScreenUtils.getDensity(context) * wideScreen).toInt()
            pointsView.layoutParams = pointsParams
            val nameParams = nameView.layoutParams
            nameParams.width = (wideScreen * ScreenUtils.getDensity(context)).toInt()
            nameView.layoutParams = nameParams
            Pair(image, info)
        }
    }

    override fun createInGameNotification(
        context: Context,
        inGameNotification: InGameNotification,
        delay: Long
    ): Pair<View?, View?> {
        // No view model for this notification type means no views are built; callers receive a
        // pair of nulls.
        val viewModel = InGameNotificationViewModelFactory.getInGameNotificationViewModel(inGameNotification)
            ?: return Pair(null, null)
        return inflateNotificationViews(context).let {
            val image = it.first
            val info = it.second

            val progressBar = image.findViewById<ImageView>(R.id.notiProgress)
            val sideLevelView = image.findViewById<TextView>(R.id.notiSideLevel)
            val sideShadowView = image.findViewById<TextView>(R.id.notiSideShadow)
            val avatarView = image.findViewById<ImageView>(R.id.notiPlayer)
            val mainLevelView = image.findViewById<TextView>(R.id.notiLevel)
            val titleView = info.findViewById<TextView>(R.id.noti_points)
            val subtitleView = info.findViewById<TextView>(R.id.noti_game)
            val typeView = info.findViewById<TextView>(R.id.noti_word)
            val shadowView = image.findViewById<ImageView>(R.id.notiCircle)
            val flameView = image.findViewById<LottieAnimationView>(R.id.notiFlame)

            // Every visibility and text comes from the view model, so one layout serves all
            // in-game notification types. The side shadow copies the side level text so the two
            // stay aligned.
            sideLevelView.visibility = viewModel.sideLevelViewVisibility
            sideShadowView.visibility = viewModel.sideLevelViewVisibility
            mainLevelView.visibility = viewModel.mainLevelViewVisibility
            sideLevelView.text = viewModel.getSideLevelText(context)
            sideShadowView.text = viewModel.getSideLevelText(context)
            mainLevelView.text = viewModel.getMainLevelText(context)
            avatarView.visibility = viewModel.avatarViewVisibility
            shadowView.visibility = viewModel.avatarViewVisibility
            flameView.visibility = viewModel.flameViewVisibility
            // A ring is only animated when the view model provides one; its end value is the
            // notification's progress and it always starts from 0.
            val drawable = viewModel.getProgressRing(context)
            if (drawable != null) {
                drawable.setFinalPercentage(inGameNotification.getProgress().toFloat())
                drawable.setStartingPercentage(0f)
                startProgressAnimation(progressBar, drawable, delay)
            }
            // Without a progress ring the icon goes into the progress view instead of the avatar
            val iconView = if (drawable == null) progressBar else avatarView
            when {
                // A non-empty icon URL wins over a resource id. Failures while loading the
                // resource drawable are swallowed, leaving the icon view as inflated.
                inGameNotification.getIconUrl().isNotEmpty() -> {
                    ImageHelper.displayImageFromUrl(inGameNotification.getIconUrl(), iconView)
                }
                inGameNotification.getIconResourceId() != 0 -> {
                    try {
                        iconView.setImageDrawable(context.createDrawable(inGameNotification.getIconResourceId()))
                    } catch (ignored: Throwable) {}
                }
            }
            titleView.text = viewModel.getTitleText(context)
            // Sizes of zero or less keep the layout's default text size; the subtitle width
            // follows the same rule and is converted from dp to pixels.
            if (viewModel.titleTextSize > 0f)
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, viewModel.titleTextSize)
            subtitleView.text = viewModel.getSubtitleText(context)
            if (viewModel.subtitleTextSize > 0f)
                subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, viewModel.subtitleTextSize)
            if (viewModel.subtitleWidth > 0) {
                val subtitleParams = subtitleView.layoutParams
                subtitleParams.width = ScreenUtils.getPixels(context, viewModel.subtitleWidth)
                subtitleView.layoutParams = subtitleParams
            }
            typeView.visibility = viewModel.typeViewVisibility
            typeView.text = viewModel.getTypeText(context)
            Pair(image, info)
        }
    }

    override fun createNotification(
        context: Context,
        inGameNotification: InGameNotification
    ): Pair<View?, View?> {
        // The same as createInGameNotification with no start delay for the ring animation.
        return createInGameNotification(context, inGameNotification, 0L)
    }

    override fun createDailyPlayRewardNotification(
        context: Context,
        newStats: StatsBundle,
        delay: Long
    ): Pair<View, View> {
        return inflateNotificationViews(context).let {
            val image = it.first
            val info = it.second
            val sideLevelView = image.findViewById<TextView>(R.id.notiSideLevel)
            val sideShadowView = image.findViewById<TextView>(R.id.notiSideShadow)
            val mainLevelView = image.findViewById<TextView>(R.id.notiLevel)
            val pointsView = info.findViewById<TextView>(R.id.noti_points)
            val wordView = info.findViewById<TextView>(R.id.noti_word)
            val gameView = info.findViewById<TextView>(R.id.noti_game)
            val mainTextSize = 15f
            val subTextSize = 10f
            val tinyIcon = 11
            val smallIcon = 12
            val leftMargin = 5
            sideLevelView.visibility = View.GONE
            sideShadowView.visibility = View.GONE
            mainLevelView.visibility = View.GONE
            wordView.visibility = View.GONE
            // dpReward fills the placeholder in the reward string. insertDrawable then places the
            // units icon, sized 11 by 12 dp in pixels.
            val reward = newStats.dpReward

            gameView.text = context.getString(R.string.daily_play_noti_generic_bonus)
            gameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, subTextSize)
            val icon = context.createDrawable(R.drawable.icon_units)
            val rewardString = context.getString(R.string.daily_play_noti_reward)
            val concatString = StringHelper.insertString(rewardString, reward.toString())
            val iconWidth = ScreenUtils.getPixels(context, tinyIcon)
            val iconHeight = ScreenUtils.getPixels(context, smallIcon)
            pointsView.text = StringHelper.insertDrawable(concatString, icon, iconWidth, iconHeight)
            pointsView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mainTextSize)
            // Shifts the info content right by 5 dp on top of its existing padding.
            info.setPadding(
                info.paddingLeft + ScreenUtils.getPixels(context, leftMargin),
                info.paddingTop, info.paddingRight, info.paddingBottom
            )
            Pair(image, info)
        }
    }

    override fun createDailyPlayCompleteNotification(
        context: Context,
        newStats: StatsBundle,
        delay: Long
    ): Pair<View, View> {
        return inflateNotificationViews(context).let {
            val image = it.first

            val info = it.second
            val sideLevelView = image.findViewById<TextView>(R.id.notiSideLevel)
            val sideShadowView = image.findViewById<TextView>(R.id.notiSideShadow)
            val progressBar = image.findViewById<ImageView>(R.id.notiProgress)
            val mainLevelView = image.findViewById<TextView>(R.id.notiLevel)
            val pointsView = info.findViewById<TextView>(R.id.noti_points)
            val wordView = info.findViewById<TextView>(R.id.noti_word)
            val gameView = info.findViewById<TextView>(R.id.noti_game)
            val flameView = image.findViewById<LottieAnimationView>(R.id.notiFlame)

            val size = 18
            val width = 4
            val centerText = 14
            val leftPadding = 5
            val topPadding = 2
            val mainTextSize = 15f
            val subTextSize = 10f
            val wideScreen = 120f
            val minTextSize = 10
            sideLevelView.visibility = View.GONE
            sideShadowView.visibility = View.GONE
            mainLevelView.visibility = View.GONE
            wordView.visibility = View.GONE
            val streak = newStats.dpNewStreak
            // The daily-play ring uses an 18 dp radius and a 4 dp thickness, with no background.
            // The streak number is drawn in its centre at 14 dp.
            val drawable: ProgressRingDrawable = DailyPlayProgressRing(
                context,
                R.attr.dailyPlayMainProgress,
                ScreenUtils.getPixels(context, size).toFloat(),
                ScreenUtils.getPixels(context, width).toFloat(),
                R.attr.dailyPlayInactive
            ).removeBackground(true).setStartAngle(45f, 360f)
            drawable.drawText(
                streak.toString(),
                context.getAttrColor(R.attr.dailyPlayActiveNumbers),
                ScreenUtils.getPixels(context, centerText).toFloat(),
                255
            )
            flameView.visibility = View.VISIBLE
            // The final value is 1 and the incremental value starts at 0, so the animation fills
            // the whole ring.
            drawable.setFinalPercentage(1f)
            drawable.setIncrementalPercentage(0f)
            startProgressAnimation(progressBar, drawable, delay)

            gameView.text = context.getString(R.string.daily_play_noti_complete)
            gameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, subTextSize)
            pointsView.text = StringHelper.insertString(
                context.getString(R.string.daily_play_noti_streak), streak.toString()
            )
            pointsView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mainTextSize)
            val pointsParams = pointsView.layoutParams
            pointsParams.width = (ScreenUtils.getDensity(context) * wideScreen).toInt()
            pointsView.layoutParams = pointsParams
            val gameParams = gameView.layoutParams
            gameParams.width = (wideScreen * ScreenUtils.getDensity(context)).toInt()
            gameView.layoutParams = gameParams
            // Autosizes the streak text between 10 and 15 in steps of 1. The last argument 1 is
            // TypedValue.COMPLEX_UNIT_DIP, which matches the dp sizes used elsewhere.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                pointsView, minTextSize, mainTextSize.toInt(), 1, 1
            )
            info.setPadding(
                info.paddingLeft + ScreenUtils.getPixels(context, leftPadding),
                info.paddingTop, info.paddingRight, info.paddingBottom
            )
            // The image padding is built from the info view's left, right and bottom padding. The
            // info view's top padding is raised by 2 dp.
            image.setPadding(
                info.paddingLeft, info.paddingTop + ScreenUtils.getPixels(context, topPadding),
                info.paddingRight, info.paddingBottom
            )
            Pair(image, info)
        }
    }

    override fun createTimeTrackFailNotification(
        context: Context,
        newStats: StatsBundle,
        delay: Long,
        message: String
    ): Pair<View, View> {
        return inflateNotificationViews(context).let {
            val image = it.first
            val info = it.second
            val sideLevelView = image.findViewById<TextView>(R.id.notiSideLevel)
            val sideShadowView = image.findViewById<TextView>(R.id.notiSideShadow)
            val circleView = image.findViewById<ImageView>(R.id.notiCircle)
            val mainLevelView = image.findViewById<TextView>(R.id.notiLevel)
            val pointsView = info.findViewById<TextView>(R.id.noti_points)
            val wordView = info.findViewById<TextView>(R.id.noti_word)
            val gameView = info.findViewById<TextView>(R.id.noti_game)
            val messageView = info.findViewById<TextView>(R.id.noti_points_2)
            val iconSize = 1.6
            val mainTextSize = 20f
            val subTextSize = 12f
            val topMargin = 8
            val lowerMargin = 2
            val sideLevel = 5
            sideLevelView.visibility = View.GONE
            sideShadowView.visibility = View.GONE
            wordView.visibility = View.GONE
            gameView.visibility = View.GONE
            pointsView.visibility = View.GONE
            circleView.visibility = View.VISIBLE
            // Enlarges the circle by 1.6 times, then shows the fail outline in it. The main level
            // view is reused to draw a large "!" with an 8 dp top margin.
            circleView.layoutParams.height = (circleView.layoutParams.height * iconSize).toInt()
            circleView.layoutParams.width = (circleView.layoutParams.width * iconSize).toInt()
            circleView.setImageDrawable(context.createDrawable(R.drawable.time_track_fail_outline))
            mainLevelView.text = "!"
            mainLevelView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mainTextSize)
            val levelParams = mainLevelView.layoutParams as ViewGroup.MarginLayoutParams
            levelParams.setMargins(0, ScreenUtils.getPixels(context, topMargin), 0, 0)
            mainLevelView.layoutParams = levelParams
            // Only the second points view is shown, holding the caller's message at 12 dp. The
            // normal points, word and game views are hidden.
            messageView.visibility = View.VISIBLE
            messageView.text = message
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, subTextSize)
            val messageParams = messageView.layoutParams as ViewGroup.MarginLayoutParams
            messageParams.setMargins(0, ScreenUtils.getPixels(context, lowerMargin), 0, 0)
            messageView.layoutParams = messageParams
            info.setPadding(
                info.paddingLeft + ScreenUtils.getPixels(context, sideLevel),
                info.paddingTop, info.paddingRight, info.paddingBottom
            )
            Pair(image, info)
        }
    }

    override fun createPlayerLevelNotification(
        context: Context,
        newStats: StatsBundle,
        delay: Long
    ): Pair<View, View> {
        val levelLapDrawable = createProgressRing(context)
        return inflateNotificationViews(context).let {
            val image = it.first
            val info = it.second
            val progressBar = image.findViewById<ImageView>(R.id.notiProgress)
            val mainLevelView = image.findViewById<TextView>(R.id.notiLevel)
            val titleView = info.findViewById<TextView>(R.id.noti_points)
            val typeView = info.findViewById<TextView>(R.id.noti_word)
            val subtitleView = info.findViewById<TextView>(R.id.noti_game)
            val threeNumberBandwidth = 10

            // The ring is set on the view and the start is posted here, and the percentages are
            // only set afterwards. The animator runs from a posted main-thread message, so when
            // this is called on the main thread the percentages are in place first.
            startProgressAnimation(progressBar, levelLapDrawable, delay)
            // The fraction is PXP in the current level over PXP needed for it; for example, 150 /
            // 600 gives 0.25.
            levelLapDrawable.setFinalPercentage(
                newStats.pxp.toFloat() / newStats.pxpForPlayerLevel.toFloat()
            )
            levelLapDrawable.setStartingPercentage(0f)
            mainLevelView.text = newStats.playerLevel.toString()
            typeView.visibility = View.GONE
            titleView.text = context.getString(R.string.notification_level_up_player)
            // German titles get a fixed 16 dp size; other languages keep the layout size.
            if (Translator.language == "de") {
                val finalTextSize = 16f
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, finalTextSize)
            }
            // Null when there is no local user, which leaves the subtitle empty.
            subtitleView.text =
                UserManager.localUser()?.username?.uppercase(Locale.getDefault())
            hideSideViews(image)
            info.setPadding(
                info.paddingLeft + ScreenUtils.getPixels(context, threeNumberBandwidth),
                info.paddingTop, info.paddingRight, info.paddingBottom
            )
            Pair(image, info)
        }
    }
    
    override fun createGameLevelUpNotification(
        context: Context,
        newStats: StatsBundle,
        delay: Long,
        title: String
    ): Pair<View, View> {
        val levelLapDrawable = createProgressRing(context)
        return inflateNotificationViews(context).let {
            val image = it.first
            val info = it.second
            val progressBar = image.findViewById<ImageView>(R.id.notiProgress)
            val mainLevelView = image.findViewById<TextView>(R.id.notiLevel)
            val titleView = info.findViewById<TextView>(R.id.noti_points)
            val typeView = info.findViewById<TextView>(R.id.noti_word)
            val subtitleView = info.findViewById<TextView>(R.id.noti_game)
            
            with (levelLapDrawable) {
                val gameColor = R.attr.gameAccent
                // The game-level ring uses the game accent colour and fills to game value over the
                // value needed for the level, starting from 0.
                val finalProgressPercent = newStats.getGameValue().toFloat() / newStats.getGameValueForLevel().toFloat()
                val percentStart = 0f
                setTopColor(context.getAttrColor(gameColor))
                    .setFinalPercentage(finalProgressPercent).setStartingPercentage(percentStart)
            }
            startProgressAnimation(progressBar, levelLapDrawable, delay)
            mainLevelView.text = newStats.gameLevel.toString()
            typeView.visibility = View.GONE
            titleView.text = StringInterpolator.getString(context, R.string.notification_level_up)
            if (Translator.language == "de") {
                val finalTextSize = 16f
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, finalTextSize)
            }
            subtitleView.text = title
            hideSideViews(image)
            val threeNumberBandwidth = 10
            info.setPadding(
                info.paddingLeft + ScreenUtils.getPixels(context, threeNumberBandwidth),
                info.paddingTop, info.paddingRight, info.paddingBottom
            )
            Pair(image, info)
        }
    }


    override fun createPlayerXPNotification(
        context: Context,
        newStats: StatsBundle,
        delay: Long
    ): Pair<View, View> {
        val levelLapDrawable = createProgressRing(context)
        return inflateNotificationViews(context).let {
            val image = it.first
            val info = it.second
            val progressBar = image.findViewById<ImageView>(R.id.notiProgress)
            val mainLevelView = image.findViewById<TextView>(R.id.notiLevel)
            val pointsView = info.findViewById<TextView>(R.id.noti_points)
            val wordView = info.findViewById<TextView>(R.id.noti_word)
            val nameView = info.findViewById<TextView>(R.id.noti_game)
            val upperHeightPlusBandwidth = 2
            val threeNumberBandwidth = 10

            startProgressAnimation(progressBar, levelLapDrawable, delay)
            levelLapDrawable.setFinalPercentage(
                newStats.pxp.toFloat() / newStats.pxpForPlayerLevel.toFloat()
            )
            levelLapDrawable.setStartingPercentage(0f)
            mainLevelView.text = newStats.playerLevel.toString()
            // Shows the PXP gained as "+n", the PXP word and the upper-cased username. The image's
            // top padding is raised by 2 dp.
            pointsView.text = "+${newStats.pxpAdded}"
            wordView.text = context.getString(R.string.notification_pxp)
            nameView.text =
                UserManager.localUser()?.username?.uppercase(Locale.getDefault())
            hideSideViews(image)
            info.setPadding(
                info.paddingLeft + ScreenUtils.getPixels(context, threeNumberBandwidth),
                info.paddingTop, info.paddingRight, info.paddingBottom
            )
            image.setPadding(
                image.paddingLeft, image.paddingTop + ScreenUtils.getPixels(context, upperHeightPlusBandwidth),
                image.paddingRight, image.paddingBottom
            )
            Pair<View, View>(image, info)
        }
    }


    override fun createUnitsNotification(
        context: Context,
        newStats: StatsBundle,
        delay: Long
    ): Pair<View, View> {
        return inflateNotificationViews(context).let {
            val image = it.first
            val info = it.second
            val progressBar = image.findViewById<ImageView>(R.id.notiProgress)
            val mainLevelView = image.findViewById<TextView>(R.id.notiLevel)
            val pointsView = info.findViewById<TextView>(R.id.noti_points)
            val wordView = info.findViewById<TextView>(R.id.noti_word)
            val nameView = info.findViewById<TextView>(R.id.noti_game)
            val threeNumberBandwidth = 10
            // The units icon takes the ring's place in the progress view; failures while loading
            // it are ignored.
            try {
                progressBar.setImageDrawable(context.createDrawable(R.drawable.icon_units))
            } catch (ignored: Throwable) {}
            // The amount goes through Translator.getFormattedNumber, so the number is formatted
            // for the current language and prefixed with "+".
            pointsView.text =
                "+${Translator.getFormattedNumber(newStats.getUnitsAdded())}"
            mainLevelView.visibility = View.GONE
            wordView.text = context.getString(R.string.units_cap)
            nameView.text =
                UserManager.localUser()?.username?.uppercase(Locale.getDefault())
            hideSideViews(image)
            info.setPadding(
                info.paddingLeft + ScreenUtils.getPixels(context, threeNumberBandwidth),
                info.paddingTop, info.paddingRight, info.paddingBottom
            )
            Pair(image, info)
        }
    }


    override fun createXpNotification(
        context: Context,
        newStats: StatsBundle,
        delay: Long,
        title: String
    ): Pair<View, View> {
        val levelLapDrawable = createProgressRing(context)
        return inflateNotificationViews(context).let {
            val image = it.first

            val info = it.second
            val progressBar = image.findViewById<ImageView>(R.id.notiProgress)
            val mainLevelView = image.findViewById<TextView>(R.id.notiLevel)
            val pointsView = info.findViewById<TextView>(R.id.noti_points)
            val wordView = info.findViewById<TextView>(R.id.noti_word)
            val gameView = info.findViewById<TextView>(R.id.noti_game)
            val threeNumberBandwidth = 10
            // Game XP ring in the game accent colour, filled to GXP over GXP for the level.
            levelLapDrawable
                .setTopColor(context.getAttrColor(R.attr.gameAccent))
                .setFinalPercentage(
                    newStats.gxp.toFloat() / newStats.gxpForLevel.toFloat()
                ).setStartingPercentage(0f)
            startProgressAnimation(progressBar, levelLapDrawable, delay)

            mainLevelView.text = newStats.gameLevel.toString()
            pointsView.text = "+${newStats.gxpAdded}"
            wordView.text = context.getString(R.string.notification_gxp)
            gameView.text = title
            hideSideViews(image)
            info.setPadding(
                info.paddingLeft + ScreenUtils.getPixels(context, threeNumberBandwidth),
                info.paddingTop, info.paddingRight, info.paddingBottom
            )
            Pair<View, View>(image, info)
        }
    }

    override fun createWelcomeNotification(
        context: Context,
        newStats: StatsBundle,
        delay: Long,
    ): Pair<View, View> {
        val levelLapDrawable = createProgressRing(context)
        return inflateNotificationViews(context).let {
            val image = it.first
            val info = it.second
            val avatarView = image.findViewById<ImageView>(R.id.notiPlayer)
            val sideLevelView = image.findViewById<TextView>(R.id.notiSideLevel)
            val sideShadowView = image.findViewById<TextView>(R.id.notiSideShadow)
            val progressBar = image.findViewById<ImageView>(R.id.notiProgress)
            val mainLevelView = image.findViewById<TextView>(R.id.notiLevel)
            val pointsView = info.findViewById<TextView>(R.id.noti_points)
            val wordView = info.findViewById<TextView>(R.id.noti_word)
            val nameView = info.findViewById<TextView>(R.id.noti_game)
            val bigTextSize = 12f
            val smallTextSize = 16f
            val threeNumberBandwidth = 10
            val buttonWidth = 100

            // The avatar is loaded from the user's URL, or from an empty string when there is no
            // local user.
            val user = UserManager.localUser()
            ImageHelper.displayImageFromUrl(
                user?.avatarUrl ?: "",
                avatarView
            )
            startProgressAnimation(progressBar, levelLapDrawable, delay)
            levelLapDrawable.setFinalPercentage(
                newStats.pxp.toFloat() / newStats.pxpForPlayerLevel.toFloat()
            )
            levelLapDrawable.setStartingPercentage(0f)

            // Pads single-digit levels to two characters: level 7 shows "07" and level 12 shows
            // "12".
            val levelText =
                if (newStats.playerLevel >= 10) newStats.playerLevel.toString()
                else "0${newStats.playerLevel}"
            sideLevelView.text = levelText
            sideShadowView.text = levelText

            wordView.visibility = View.GONE
            pointsView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, bigTextSize)
            // A game value of 0 shows the "welcome" string; any other value shows "welcome back".
            // Both are upper-cased in the default locale.
            pointsView.text =
                if (newStats.getGameValue() == 0L) {
                    (context.getString(R.string.welcome)).uppercase(
                        Locale.getDefault()
                    )
                } else {
                    (context.getString(R.string.welcome_back)).uppercase(
                        Locale.getDefault()
                    )
                }
            mainLevelView.visibility = View.GONE
            nameView.text = user?.username?.uppercase(Locale.getDefault())
            nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, smallTextSize)
            val nameParams = nameView.layoutParams
            // The name width is 100 dp converted with the screen density.
            nameParams.width = (buttonWidth * ScreenUtils.getDensity(context)).toInt()
            nameView.layoutParams = nameParams
            info.setPadding(
                info.paddingLeft + ScreenUtils.getPixels(context, threeNumberBandwidth),
                info.paddingTop, info.paddingRight, info.paddingBottom
            )
            Pair(image, info)
        }
    }

    /**
     * Puts the ring into the view and redraws on every animator frame. The animator is started
     * from the main looper after startDelay milliseconds. An update listener is added on each
     * call, so calling this twice with the same drawable redraws twice per frame.
     */
    private fun startProgressAnimation(
        progressBar: ImageView,
        drawable: ProgressRingDrawable,
        startDelay: Long
    ) {
        progressBar.setImageDrawable(drawable)
        with(drawable.progressFill) {
            addUpdateListener { animator ->
                updateProgressFrame(progressBar, drawable, animator)
            }
            Handler(Looper.getMainLooper()).postDelayed(
                { startAnimator(this)
                },
                startDelay
            )
        }
    }

    /**
     * Casts the animated value to Float, so the ring's animator must produce float values, or the
     * cast throws. The drawable returned by setIncrementalPercentage is what the view redraws.
     */
    private fun updateProgressFrame(
        progressBar: ImageView,
        prog: ProgressRingDrawable,
        animator: ValueAnimator
    ) {
        progressBar.invalidateDrawable(
            prog.setIncrementalPercentage(
                animator.animatedValue as Float
            )
        )
    }

    private fun startAnimator(percent: ValueAnimator) {
        percent.start()
    }

    /**
     * Wraps the "data_collection" feature in a TouchCaptureConfig; recordTouchdata later accepts
     * only this type.
     */
    override fun getDataCollectionConfig(): Any {
        return DataCollectionManager.TouchCaptureConfig(
            FeatureManager.getFeature(
                "data_collection"
            ),
            false
        )
    }

    override fun onNotificationPressed(
        context: Context,
        badgeInfo: BadgeBundle?,
        isTimeTrackFail: Boolean,
        gamePid: String
    ) {
        // Badge taps log a click with the badge pid. If the foreground activity is GameDetails and
        // the current app matches its package, the viewpager is moved to the details page and
        // scrolled to the top, and no new activity starts. Otherwise MainActivity opens with the
        // badge pid.
        if (badgeInfo != null) {
            val badgeBundle = Bundle()
            badgeBundle.putString("PID", badgeInfo.pid)
            Analytics.logEvent("BADGE_COMPLETE_NOTIFICATION_CLICK", badgeBundle)
            val currentActivity = AppManager.context
            if (currentActivity is GameDetails) {
                val currentGame =
                    TimeTrackingUtils.getCurrentApp(currentActivity)
                if (currentGame == currentActivity.packageName) {
                    val viewPager = currentActivity.viewPager
                    if (viewPager != null) {
                        if (viewPager.currentItem != GameDetails.DETAILS_PAGE) viewPager.currentItem =
                            GameDetails.DETAILS_PAGE
                        viewPager.gameDetailsFragment.scrollToTop()
                    }
                    return
                }
            }
            val unlockedIntent = Intent(context, MainActivity::class.java)
            unlockedIntent.putExtra("pid", badgeInfo.pid)
            unlockedIntent.putExtra("from_unlock_notif", "badge")
            // The passed context may not be an Activity, and starting an activity from such a
            // context needs FLAG_ACTIVITY_NEW_TASK.
            unlockedIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(unlockedIntent)
        } else {
            val intent = Intent(context, MainActivity::class.java)
            // Non-badge taps open MainActivity. The game pid and the from_tt_fail flag are added
            // only for time-tracking failures.
            if (isTimeTrackFail) {
                intent.putExtra("pid", gamePid)
                intent.putExtra("from_tt_fail", true)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun onGameTimeSent(context: Context, game: Game?, isSessionEnd: Boolean) {
        // Refreshes the cached game in both the more-games and keep-playing lists, then updates
        // whichever screen the context is.
        game?.let {
            GameManager.updateMoreGame(game)
            GameManager.updateKeepPlayingGame(game)
        }
        // MainActivity only refreshes its tab counts at session end while the app is open.
        // GameDetails gets the new game on every send.
        when (context) {
            is GameDetails -> game?.let { context.updateGame(game) }
            is MainActivity -> if (isSessionEnd && AppManager.appOpenState) context.refreshTabCounts()
        }
        // The daily-play notification check runs only at session end.
        if (isSessionEnd) DailyPlayNotificationManager.checkForNotifications(context)
    }

    /**
     * Resets the install paging state, so the next isTimeServiceGame call can seed the key again
     * and may request a first page again.
     */
    override fun onDestroy() {
        fetchingMoreGames = false
        moreGamesRequested = false
        lastKeyFetched = false
        lastEvaluatedKey = null
    }

    /**
     * Touch events are logged only when config is a TouchCaptureConfig; any other value, including
     * null, is ignored.
     */
    override fun recordTouchdata(context: Context, event: MotionEvent, config: Any?) {
        (config as? DataCollectionManager.TouchCaptureConfig)?.also {
            DataCollectionManager.logTouchEvent(context, event, it)
        }
    }

    /**
     * Each check below returns a pair of nulls on failure, in this order: no time to send, no
     * local user, an emulator or an install that fails validation, an active lockdown, and a
     * detected auto-clicker. The analytics event is logged before the auto-clicker check, so a
     * later rejection still counts as an attempt.
     */
    override suspend fun sendGameTime(
        context: Context,
        toSend: PlayTime,
        playedGame: Game,
        fraud: Boolean
    ): Pair<Game?, StatsBundle?> {
        // The interface's default handling gets the application context rather than the caller's
        // context.
        super.sendGameTime(context.applicationContext, toSend, playedGame, fraud)
        when {
            toSend.time <= 0 -> return Pair(null, null)
        }
        val user: User =
            UserManager.localUser()?: return Pair(null, null)
        when {
            // validateInstall checks the install against the signature hash, package and store
            // package supplied by Security.
            FraudUtils.isEmulator(context) ||
                    !FraudUtils.validateInstall(
                        context,
                        Security.getObfuscatedSignatureHash(),
                        Security.getObfuscatedPackage(),
                        Security.getObfuscatedStorePackage()
                    ) -> return Pair(null, null)
        }
        if (AppLockdownVisibleMold(context).isTermsAppLockdownActive()) {
            return Pair(null, null)
        }
        val extras = Bundle()
        extras.putString("PID", toSend.pid)
        extras.putLong("TIME", toSend.time)
        if (!fraud) Analytics.logEvent("ADD_GAME_TIME", extras, context)
        else Analytics.logEvent("ADD_FRAUD_TIME", extras, context)
        // A non-empty first element means auto-clickers were found. A second element of 1 logs the
        // first-strike error, and any other value logs the second-strike error.
        val autoclickerCheck = AutoClickerManager(context).checkAutoClickers()
        if (autoclickerCheck.first.isNotEmpty()) {
            Analytics.logError(
                context,
                when (autoclickerCheck.second) {
                    1 -> ErrorResponses.CLICKER_STRIKE_ONE_ERROR
                    else -> ErrorResponses.CLICKER_STRIKE_TWO_ERROR
                }
            )
            return Pair(null, null)
        }
        // Games without a campaign send an empty campaign id.
        val campaignID = playedGame.campaign?.campID ?: ""
        return gameApi.addGameTime(toSend, campaignID, fraud).let { response ->
            when (response) {
                is ResultWrapper.Success -> {
                    // Prefers the installed copy of the game and falls back to playedGame. Because
                    // playedGame is non-null, this reference is never null here.
                    val immediateGameRef = GameManager.getInstall(toSend.pid) ?: playedGame
                    val newStats = response.data.first
                    val buyBacks = response.data.second
                    when {
                        // This compares against the cached level before the game object is updated
                        // below, so the order matters. For example, a cached level of 4 and a
                        // returned level of 5 records a pending level-up for level 5; once
                        // gameLevel is overwritten, the check could no longer fire.
                        immediateGameRef != null && newStats.gameLevel > immediateGameRef.gameLevel ->
                            UserDataRepository(context).setPendingGameLevelUp(
                                immediateGameRef.title,
                                newStats.gameLevel,
                                when {
                                    // Games with a unit multiplier of 0.0 record 0 units for the
                                    // level-up, whatever the server returned.
                                    immediateGameRef.unitMultiplier == 0.0 -> 0
                                    else -> newStats.gameUnitsAdded
                                },
                                newStats.pxpAdded
                            )
                    }
                    // Copies the server's totals into the local user object; the user is saved a
                    // few lines further down.
                    with (user) {
                        pxp = newStats.pxp
                        playerLevel = newStats.playerLevel
                        credits = newStats.units
                        pxpForLevel = newStats.pxpForPlayerLevel
                        totalGXP = newStats.userGXPEarned
                        highestLevel = newStats.userHighestGameLevel
                        totalPXP = newStats.userPXPEarned
                        totalGames = newStats.userTotalGames
                        totalTime = newStats.userTimePlayed
                        totalUnits = newStats.userUnitsEarned
                    }
                    // Writes the new progress, level and level thresholds into the cached game
                    // object. GameListManager.updateGameStats then receives the same stats for
                    // that package.
                    immediateGameRef?.let { game ->
                        with (game) {
                            setGxpProgress(
                                newStats.getGameValue(), newStats.getGameValueForLevel()
                            )
                            gameLevel = newStats.gameLevel
                            unlockTime = newStats.unlockTime
                            lpl = System.currentTimeMillis()
                            unitsForLevel = newStats.unitsForLevel
                            pxpForLevel = newStats.pxpForGameLevel
                            totalUnitsAvailable = newStats.totalUnitsAvailable
                            maxGameLevel = newStats.maxGameLevel
                            unitsRewardedAtLevelUp = newStats.unitsRewardedAtLevelUp
                        }
                    }
                    immediateGameRef?.let {
                        GameManager.updateKeepPlayingList(it, true)
                        GameListManager.updateGameStats(
                            newStats,
                            it.packageNumber
                        )
                        GameListManager.addKeepPlayingGame(
                            context, it.packageNumber
                        )
                    }
                    UserManager.saveLocalUser(context, user)
                    // The package is recorded as fetched only when the game has badges unlocked
                    // and the "badge" feature is on. Buy-back data is stored and badges are marked
                    // dirty on every success.
                    if (
                        immediateGameRef != null &&
                            immediateGameRef.badgesUnlocked &&
                            FeatureManager.checkEnabled("badge")
                    ) {
                        BadgeManager.addFetchedPid(
                            immediateGameRef.packageNumber
                        )
                    }
                    UserBadgeManager.storeBuyBackData(context, user, buyBacks)
                    UserBadgeManager.setBadgesToDirty()
                    Pair(immediateGameRef, newStats)
                }
                is ResultWrapper.Error -> {
                    // Server errors log their message under GAME_TIME_FAIL. Any other result type
                    // also returns a pair of nulls, without logging.
                    with(Bundle()) {
                        putString("ERROR", response.message)
                        Analytics.logEvent("GAME_TIME_FAIL", this, context)
                    }
                    Pair(null, null)
                }
                else -> {
                    Pair(null, null)
                }
            }
        }
    }

    /**
     * On success, returns the installed game, which can be null if it is not cached, along with
     * the stats the server returned.
     */
    override suspend fun sendGameLaunched(context: Context, pid: String): Pair<Game?, StatsBundle?> {
        return gameApi.launchBadge(pid).let { response ->
            when (response) {
                is ResultWrapper.Success -> Pair(GameManager.getInstall(pid), response.data)
                else -> Pair(null, null)
            }
        }
    }

    /**
     * Runs only for achievement-enabled games and starts two independent coroutines on the
     * application scope. The IO one queues a daily-play notification with the returned streak and
     * reward; the other notifies the achievement API. Nothing orders the two.
     */
    override fun sendGameLaunched(context: Context, game: Game) {
        if (game.achievementsEnabled) {
            ApplicationOverseer.applicationScope.launch(Dispatchers.IO) {
                val launchedResponse = sendGameLaunched(context, game.packageNumber).second
                if (launchedResponse != null) {
                    BrinetiaInGameNotificationScheduler.queueDailyPlayNotification(
                        context,
                        game,
                        launchedResponse.dpNewStreak,
                        launchedResponse.dpReward
                    )
                }
            }
            ApplicationOverseer.applicationScope.launch {
                achievementApi.notifyGameLaunch(game.packageNumber)
            }
        }
    }

    /**
     * The response data is dropped, and only success or error is passed back.
     */
    override suspend fun batchAddApps(
        context: Context,
        installedApps: String,
        mistTime: Long
    ): ResultWrapper<Unit> {
        return gameApi.batchAddApps(installedApps, mistTime).toUnitResult()
    }

    override fun checkForRoot(context: Context) {
        MarsRoverManager.checkForRoot(context)
    }

    /**
     * The welcome notification is queued only for achievement-enabled games while a local user
     * exists.
     */
    override fun showWelcomeNotification(context: Context, game: Game) {
        val user: User =
            UserManager.localUser()?: return
        when {
            game.achievementsEnabled -> {
                BrinetiaInGameNotificationScheduler.queueWelcomeNotification(context, user, game)
            }
        }
    }

    override fun createBrinetiaNotificationChannel(
        context: Context
    ) {
        NotificationSenderImpl().createBrinetiaChannel(
            context,
        getForegroundNotificationChannel(context))
    }


    /**
     * Set while an install page request is in flight, so isTimeServiceGame never starts a second
     * request; both callbacks clear it.
     */
    private var fetchingMoreGames = false
    /**
     * Once set, a new request starts only while lastEvaluatedKey is non-null.
     */
    private var moreGamesRequested = false
    /**
     * Ensures the paging key is seeded from GameManager.lastEvaluatedKey only once per reset.
     */
    private var lastKeyFetched = false
    /**
     * The server's paging key for the next install page. A null value stops further paging after
     * the first request.
     */
    private var lastEvaluatedKey: JSONObject? = null

    override fun isConnectedToInternet(context: Context): Boolean {
        return InternetConnectivityChecker.isConnectedToInternet(context)
    }

    override suspend fun isValidInstall(context: Context, gamePid: String): Boolean {
        // Checks validity by posting a minimal play time for the pid through addGameTime. Only an
        // error that TimeTrackingUtils reports as a failed install verification makes the install
        // invalid; any other outcome counts as valid.
        gameApi.addGameTime(PlayTime.getMilliPlayTime(gamePid), "", false).let {
            return when (it) {
                is ResultWrapper.Error -> !TimeTrackingUtils.isVerifyInstallFailed(it)
                else -> true
            }
        }
    }

    override fun isTimeServiceGame(context: Context, pid: String, timeServiceGames: MutableList<Game>): Boolean {
        val keepPlayingGames = GameManager.getKeepPlayingGames()
        // A match in keep-playing games, or an installed match in more games, with achievements
        // off, copies that whole list into timeServiceGames and returns true.
        keepPlayingGames.firstOrNull { game ->
            game.packageNumber == pid && !game.achievementsEnabled
        }?.also {
            keepPlayingGames.forEach { game ->
                GameManager.addGame(timeServiceGames, game)
            }
            return true
        }
        val moreGames = GameManager.getMoreGames()
        moreGames.firstOrNull { game ->
            game.packageNumber == pid && game.isInstall && !game.achievementsEnabled
        }?.also {
            moreGames.forEach { game ->
                GameManager.addGame(timeServiceGames, game)
            }
            return true
        }

        // Seeds the paging key from GameManager the first time this runs, so paging continues from
        // where the game lists stopped.
        if (lastEvaluatedKey == null && !lastKeyFetched) {
            lastKeyFetched = true
            lastEvaluatedKey = GameManager.lastEvaluatedKey
        }

        // A fetch is wanted when all three lists are empty and no request has been made, or when a
        // paging key is still held. For example, the first call with everything empty fetches page
        // one, and later calls fetch only while a key remains.
        val shouldFetchMoreGames = listOf(
            timeServiceGames.isEmpty(), keepPlayingGames.isEmpty(), moreGames.isEmpty()
        ).all { value -> value }.let { result -> result && !moreGamesRequested }.let { firstFetch ->
            firstFetch || lastEvaluatedKey != null
        }
        // Fetching stops once 150 time-service games are held. The method still returns false for
        // this pid, even if the fetch later adds a match.
        if (!fetchingMoreGames && shouldFetchMoreGames && timeServiceGames.size < 150) {
            fetchingMoreGames = true
            moreGamesRequested = true
            // The request is started from the main looper. Its callbacks add games into the same
            // mutable list that the caller passed in.
            runOnMainThread {
                fetchMoreInstalls(context, this, timeServiceGames)
            }
        }
        return false
    }

    private fun fetchMoreInstalls(
        context: Context, config: BrinetiaTimePlayConfiguration, timeServiceGames: MutableList<Game>
    ) {
        GameApi(context).fetchMoreInstalls(config.lastEvaluatedKey,
            object : BrinetiaHttpResponseHandler() {
                override fun onSuccess(response: BrinetiaServerResponse) {
                    // Whatever parseJSONObject returns for "lastKey" becomes the next paging key.
                    // Both fields are updated before the games are read, so an empty page still
                    // clears the in-flight flag.
                    config.fetchingMoreGames = false
                    config.lastEvaluatedKey =
                        JSONParser.parseJSONObject(response.data, "lastKey")
                    // An empty games array ends the handler early. Otherwise each object in the
                    // array becomes a Game added through GameManager.addGame.
                    JSONParser.parseJSONArray(response.data, "games").let { jsonArray ->
                        if (jsonArray.length() < 1) return@onSuccess
                        for (index in 0 until jsonArray.length()) {
                            JSONParser.parseJSONObject(jsonArray, index)?.also { jsonObject ->
                                GameManager.addGame(timeServiceGames, Game(jsonObject))
                            }
                        }
                    }
                }

                // On failure the paging key is cleared, so no further pages are requested until
                // onDestroy resets the state.
                override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                    config.fetchingMoreGames = false
                    config.lastEvaluatedKey = null
                }
            })
    }


    /**
     * Posts to the main looper even when already called on the main thread, so the runnable always
     * runs after the current work.
     */
    private fun runOnMainThread(runnable: Runnable) {
        Handler(Looper.getMainLooper()).post(runnable)
    }


    /**
     * The global game is used only when it exists with achievements off. Otherwise the first
     * matching time-service game with achievements off is returned, or null.
     */
    override fun getTimeServiceGame(pid: String, timeServiceGames: List<Game>): Game? {
        val game = GameManager.getGame(pid)
        // When the global game is null, the check compares null with false and falls through to
        // the list search.
        return game.takeIf { game?.achievementsEnabled == false } ?: timeServiceGames.find { serviceGame ->
            serviceGame.packageNumber == pid && !serviceGame.achievementsEnabled
        }
    }

    /**
     * Sends the habit notification and returns true only when the feature is on and the app was
     * not just launched through this app.
     */
    override fun showBuildHardHabitNotification(context: Context, currentApp: String): Boolean {
        when {
            FeatureManager.checkEnabled("build_hard_habit_push") &&
                !wasRecentlyLaunched(context, currentApp) -> {
                BuildHardHabitNotificationManager.checkForNotification(
                    context.applicationContext,
                    currentApp
                )
                return true
            }
        }
        return false
    }


    /**
     * Returns false when no launch is recorded, when the last launch was another package, or when
     * the launch is older than the "ttsaccept" value (5000 ms by default). For example, the same
     * game 3000 ms later returns true. Only that true case re-records the launch, refreshing its
     * timestamp.
     */
    private fun wasRecentlyLaunched(context: Context, launchedGame: String): Boolean {
        with(CommonGameManager.getLastGameLaunch(context)) {
            when {
                second == 0L -> { return false }
                first != launchedGame -> { return false }
                // Wall-clock time from Calendar is compared with the stored launch time, so both
                // must use the same time base.
                Calendar.getInstance().timeInMillis - second > FeatureManager.getLongParam(
                    "build_hard_habit_push",
                    "ttsaccept",
                    5000L
                ) -> {
                    return false
                }
            }
            CommonGameManager.recordGameLaunch(context, launchedGame)
        }
        return true
    }

    /**
     * Chat recommendations are sent once the game level reaches the feature's "chat_noti_level".
     */
    override fun showChatRecommendationNotification(context: Context, gameLevel: Int, game: Game) {
        val levelCheck = FeatureManager.getIntParam(
            "game_chat", "chat_noti_level"
        )
        when {
            gameLevel >= levelCheck -> {
                GameChatNotificationManager.sendChatRecommendationNotification(context, game)
            }
        }
    }

    override fun canShowTimeTrackFailNotification(): Boolean {
        return FeatureManager.checkEnabled("time_track_fail_notif")
    }

    override fun getTimeTrackFailMessage1(): String {
        return FeatureManager.getStringParam(
            "time_track_fail_notif", "message1"
        )
    }

    override fun getTimeTrackFailMessage2(): String {
        return FeatureManager.getStringParam(
            "time_track_fail_notif", "message2"
        )
    }
    
    override fun getOwnCooldown(): Long {
        return FeatureManager.getLongParam(
            "time_track_fail_notif", "ownCooldown"
        )
    }

    override fun getResolveCooldown(): Long {
        return FeatureManager.getLongParam(
            "time_track_fail_notif", "resolveCooldown"
        )
    }
    
    /**
     * Daily play counts as timed only when the feature is enabled; the "timed" parameter defaults
     * to true.
     */
    override fun isDailyPlayTimed(): Boolean {
        return FeatureManager.getFeature(
            "daily_play"
        ).let { feature ->
            feature.enabled && feature.getBooleanParam("timed", true)
        }
    }


    override fun getOverlayPermissionType(): Int {
        return AppManager.overlayPermissionType
    }


    /**
     * Never shown during tests or while the feature is off. On O and newer the "oreo_plus" flag
     * decides, and older versions always show it.
     */
    override fun showForegroundNotification(): Boolean {
        return FeatureManager.getFeature("time_service_notification").let {

            when {
                TestCoordinator.isRunningTest() -> false
                !it.enabled -> false
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> it.getBooleanParam(
                    "oreo_plus", false
                )
                else -> true
            }
        }
    }

    /**
     * Fires the idle alarm at once, with 11 used both as the "alarm_type" extra and as the alarm
     * code.
     */
    override fun showIdleNotification(context: Context) {
        Intent(context, AlarmReceiver::class.java).apply {
            putExtra("alarm_type", 11)
        }.also { alarmIntent ->
            (AlarmReceiver()).setAlarm(context, alarmIntent, 11, 0L)
        }
    }

    /**
     * A positive "idleTime" from the enabled feature is used; otherwise the interface default
     * applies.
     */
    override fun getMustTouchTime(): Long {
        return FeatureManager.getFeature("idle_notification").let { feature ->
            when {
                feature.enabled && feature.getLongParam("idleTime") > 0 -> {
                    feature.getLongParam("idleTime")
                }
                else -> TimePlayConfiguration.DEFAULT_MUST_TOUCH_TIME
            }
        }
    }

    /**
     * The idle notification is allowed only when not in a test, the feature is on, idleTime is
     * nonzero, and elapsedRealtime has reached the last touch plus idleTime. For example, a last
     * touch at 100000 with idleTime 60000 passes once elapsedRealtime is 160000 or more.
     * lastTouched must be on the elapsedRealtime clock for this comparison.
     */
    override fun canShowIdleNotification(lastTouched: Long): Boolean {
        when {
            TestCoordinator.isRunningTest() -> { return false }
        }
        when {
            !FeatureManager.checkEnabled("idle_notification") -> return false
        }

        // A lastTouched of 0 or less starts from now, so with a positive idleTime the check fails
        // on that call.
        return FeatureManager.getIntParam("idle_notification", "idleTime").let { idleTime ->
            val start = when {
                lastTouched > 0 -> lastTouched
                else -> SystemClock.elapsedRealtime()
            }

            when (idleTime) {
                0 ->  {
                    false
                }
                else -> when {
                    // has the idle time passed?
                    SystemClock.elapsedRealtime() >= start + idleTime -> {
                        true
                    }
                    else -> false
                }
            }
        }
    }
}
