/*
 * Maps each in-game notification model to the view model that lays out its banner: which of the
 * side level, main level, type, image and checkmark views show, the text sizes, the width limit,
 * and which text and progress-ring implementations fill them. getInGameNotificationViewModel is
 * the single public entry; it tests the notification's runtime type, and for achievements and
 * player levels a field, then hands it to one private builder. Every builder goes through the
 * private InGameNotificationViewModel helper, so it only names what differs from the defaults
 * there: all four main views visible, checkmark gone, zero sizes and width, a null ring and empty
 * texts.
 */
package com.brinetia.brinetia.notification.factory.inGame

import android.view.View
import com.brinetia.brinetia.notification.model.inGame.AchievementInGameNotification
import com.brinetia.brinetia.notification.model.inGame.DailyPlayCompleteInGameNotification
import com.brinetia.brinetia.notification.model.inGame.DailyPlayRewardInGameNotification
import com.brinetia.brinetia.notification.model.inGame.PlayerLevelInGameNotification
import com.brinetia.brinetia.notification.model.inGame.UnitInGameNotification
import com.brinetia.brinetia.notification.model.inGame.WelcomeInGameNotification
import com.brinetia.brinetia.notification.viewModel.inGame.achievement.AchievementInGameNotificationSubtitleTextImpl
import com.brinetia.brinetia.notification.viewModel.inGame.achievement.AchievementInGameNotificationTitleTextImpl
import com.brinetia.brinetia.notification.viewModel.inGame.dailyPlay.DailyPlayCompleteInGameNotificationProgressRingImpl
import com.brinetia.brinetia.notification.viewModel.inGame.dailyPlay.DailyPlayCompleteInGameNotificationSubtitleTextImpl
import com.brinetia.brinetia.notification.viewModel.inGame.dailyPlay.DailyPlayCompleteInGameNotificationTitleTextImpl
import com.brinetia.brinetia.notification.viewModel.inGame.dailyPlay.DailyPlayRewardInGameNotificationSubtitleTextImpl
import com.brinetia.brinetia.notification.viewModel.inGame.dailyPlay.DailyPlayRewardInGameNotificationTitleTextImpl
import com.brinetia.brinetia.notification.viewModel.inGame.defaults.DefaultInGameNotificationProgressRingImpl
import com.brinetia.brinetia.notification.viewModel.inGame.defaults.UserNameInGameNotificationSubtitleTextImpl
import com.brinetia.brinetia.notification.viewModel.inGame.playerLevel.PXPInGameNotificationTitleTextImpl
import com.brinetia.brinetia.notification.viewModel.inGame.playerLevel.PlayerLevelInGameNotificationMainLevelTextImpl
import com.brinetia.brinetia.notification.viewModel.inGame.playerLevel.PlayerLevelInGameNotificationTitleTextImpl
import com.brinetia.brinetia.notification.viewModel.inGame.unit.UnitInGameNotificationTitleTextImpl
import com.brinetia.brinetia.notification.viewModel.inGame.unit.UnitInGameNotificationTypeTextImpl
import com.brinetia.brinetia.notification.viewModel.inGame.welcome.WelcomeInGameNotificationSideLevelTextImpl
import com.brinetia.brinetia.notification.viewModel.inGame.welcome.WelcomeInGameNotificationTitleTextImpl
import com.brinetia.timetracking.notification.interfaces.InGameNotification
import com.brinetia.timetracking.notification.viewModel.InGameNotificationViewModel

import com.brinetia.brinetia.notification.viewModel.inGame.playerLevel.PXPInGameNotificationTypeTextImpl
import com.brinetia.common.viewModel.interfaces.drawable.WithNullProgressRingImpl
import com.brinetia.common.viewModel.interfaces.drawable.WithProgressRing
import com.brinetia.common.viewModel.interfaces.text.WithEmptySubtitleTextImpl
import com.brinetia.common.viewModel.interfaces.text.WithEmptyTitleTextImpl
import com.brinetia.common.viewModel.interfaces.text.WithSubtitleText
import com.brinetia.common.viewModel.interfaces.text.WithTitleText
import com.brinetia.timetracking.notification.interfaces.WithEmptyMainLevelTextImpl
import com.brinetia.timetracking.notification.interfaces.WithEmptySideLevelTextImpl
import com.brinetia.timetracking.notification.interfaces.WithEmptyTypeTextImpl
import com.brinetia.timetracking.notification.interfaces.WithMainLevelText
import com.brinetia.timetracking.notification.interfaces.WithSideLevelText
import com.brinetia.timetracking.notification.interfaces.WithTypeText

/**
 * Holds no state; each call builds a new view model.
 */
object InGameNotificationViewModelFactory {
    /**
     * The view model under the argument names this factory uses; they follow the constructor's
     * order (the image is the avatar, the checkmark the flame, side and level sizes the title and
     * subtitle sizes in dp, the maximum width the subtitle's).
     */
    private fun InGameNotificationViewModel(
            sideLevelVisibility: Int = View.VISIBLE,
            mainLevelVisibility: Int = View.VISIBLE,
            typeVisibility: Int = View.VISIBLE,
            imageVisibility: Int = View.VISIBLE,
            checkmarkVisibility: Int = View.GONE,
            sideTextSizeDp: Float = 0f,
            levelTextSizeDp: Float = 0f,
            maximumWidth: Int = 0,
            progressRingImplementation: WithProgressRing = WithNullProgressRingImpl(),
            titleImplementation: WithTitleText = WithEmptyTitleTextImpl(),
            subtitleImplementation: WithSubtitleText = WithEmptySubtitleTextImpl(),
            typeImplementation: WithTypeText = WithEmptyTypeTextImpl(),
            mainLevelImplementation: WithMainLevelText = WithEmptyMainLevelTextImpl(),
            sideLevelImplementation: WithSideLevelText = WithEmptySideLevelTextImpl()
    ): InGameNotificationViewModel = com.brinetia.timetracking.notification.viewModel.InGameNotificationViewModel(
            sideLevelVisibility, mainLevelVisibility, typeVisibility, imageVisibility, checkmarkVisibility,
            sideTextSizeDp, levelTextSizeDp, maximumWidth, progressRingImplementation, titleImplementation,
            subtitleImplementation, typeImplementation, mainLevelImplementation, sideLevelImplementation
    )

    /**
     * Completed achievements show only the image and the achievement title and subtitle. No
     * progress ring is drawn because the null ring default is kept, which is the sole difference
     * from the in-progress builder below.
     */
    private fun createCompletedAchievementViewModel(
            notification: AchievementInGameNotification
    ): InGameNotificationViewModel =
            InGameNotificationViewModel(
                    sideLevelVisibility = View.GONE,
                    mainLevelVisibility = View.GONE,
                    typeVisibility = View.GONE,
                    titleImplementation = AchievementInGameNotificationTitleTextImpl(notification),
                    subtitleImplementation = AchievementInGameNotificationSubtitleTextImpl(notification)
            )

    /**
     * Same layout as the completed case plus the default progress ring; chosen when progressState
     * is 0.
     */
    private fun createInProgressAchievementViewModel(
            notification: AchievementInGameNotification
    ): InGameNotificationViewModel =
            InGameNotificationViewModel(
                    sideLevelVisibility = View.GONE,
                    mainLevelVisibility = View.GONE,
                    typeVisibility = View.GONE,
                    titleImplementation = AchievementInGameNotificationTitleTextImpl(notification),
                    subtitleImplementation = AchievementInGameNotificationSubtitleTextImpl(notification),
                    progressRingImplementation = DefaultInGameNotificationProgressRingImpl()
            )

    /**
     * The only builder that shows the checkmark view and the only one that passes the notification
     * to its progress ring. The subtitle implementation is built without the notification. Text
     * sizes are 15 and 10 dp with a maximum width of 120.
     */
    private fun createDailyPlayCompleteViewModel(
            notification: DailyPlayCompleteInGameNotification
    ): InGameNotificationViewModel =
            InGameNotificationViewModel(
                    sideLevelVisibility = View.GONE,
                    mainLevelVisibility = View.GONE,
                    typeVisibility = View.GONE,
                    checkmarkVisibility = View.VISIBLE,
                    sideTextSizeDp = 15f,
                    levelTextSizeDp = 10f,
                    titleImplementation = DailyPlayCompleteInGameNotificationTitleTextImpl(notification),
                    subtitleImplementation = DailyPlayCompleteInGameNotificationSubtitleTextImpl(),
                    progressRingImplementation = DailyPlayCompleteInGameNotificationProgressRingImpl(notification),
                    maximumWidth = 120
            )

    /**
     * Shares the daily-play-complete text sizes but keeps the checkmark gone, leaves the ring null
     * and the maximum width at 0.
     */
    private fun createDailyPlayRewardViewModel(
            notification: DailyPlayRewardInGameNotification
    ): InGameNotificationViewModel =
            InGameNotificationViewModel(
                    sideLevelVisibility = View.GONE,
                    mainLevelVisibility = View.GONE,
                    typeVisibility = View.GONE,
                    sideTextSizeDp = 15f,
                    levelTextSizeDp = 10f,
                    titleImplementation = DailyPlayRewardInGameNotificationTitleTextImpl(notification),
                    subtitleImplementation = DailyPlayRewardInGameNotificationSubtitleTextImpl()
            )

    /**
     * Experience gain without a level-up: the image and side level are hidden. The type view stays
     * visible with the PXP type text, the main level view shows the player level text, and the
     * default ring is drawn.
     */
    private fun createPlayerLevelViewModel(
            notification: PlayerLevelInGameNotification
    ): InGameNotificationViewModel =
        InGameNotificationViewModel(
                sideLevelVisibility = View.GONE,
                imageVisibility = View.GONE,
                titleImplementation = PXPInGameNotificationTitleTextImpl(notification),
                subtitleImplementation = UserNameInGameNotificationSubtitleTextImpl(notification),
                typeImplementation = PXPInGameNotificationTypeTextImpl(),
                mainLevelImplementation = PlayerLevelInGameNotificationMainLevelTextImpl(notification),
                progressRingImplementation = DefaultInGameNotificationProgressRingImpl()
        )

    /**
     * Level-up variant of the builder above. It also hides the type view and swaps the PXP title
     * for PlayerLevelInGameNotificationTitleTextImpl, which is built without the notification.
     */
    private fun createLevelUpViewModel(
            notification: PlayerLevelInGameNotification
    ): InGameNotificationViewModel =
        InGameNotificationViewModel(
                sideLevelVisibility = View.GONE,
                typeVisibility = View.GONE,
                imageVisibility = View.GONE,
                titleImplementation = PlayerLevelInGameNotificationTitleTextImpl(),
                subtitleImplementation = UserNameInGameNotificationSubtitleTextImpl(notification),
                mainLevelImplementation = PlayerLevelInGameNotificationMainLevelTextImpl(notification),
                progressRingImplementation = DefaultInGameNotificationProgressRingImpl()
        )

    /**
     * Units earned: side level, main level and image are hidden, so only the title, the user-name
     * subtitle and the unit type text show, with no progress ring.
     */
    private fun createUnitViewModel(
            notification: UnitInGameNotification
    ): InGameNotificationViewModel =
            InGameNotificationViewModel(
                    sideLevelVisibility = View.GONE,
                    mainLevelVisibility = View.GONE,
                    imageVisibility = View.GONE,
                    titleImplementation = UnitInGameNotificationTitleTextImpl(notification),
                    subtitleImplementation = UserNameInGameNotificationSubtitleTextImpl(notification),
                    typeImplementation = UnitInGameNotificationTypeTextImpl()
            )

    /**
     * The only builder that keeps the side level visible, filled with the welcome side-level text.
     * The image stays visible, the default ring is drawn, and text sizes of 12 and 16 dp apply
     * with a maximum width of 100.
     */
    private fun createWelcomeViewModel(
            notification: WelcomeInGameNotification
    ): InGameNotificationViewModel =
            InGameNotificationViewModel(
                    mainLevelVisibility = View.GONE,
                    typeVisibility = View.GONE,
                    titleImplementation = WelcomeInGameNotificationTitleTextImpl(notification),
                    subtitleImplementation = UserNameInGameNotificationSubtitleTextImpl(notification),
                    sideLevelImplementation = WelcomeInGameNotificationSideLevelTextImpl(notification),
                    progressRingImplementation = DefaultInGameNotificationProgressRingImpl(),
                    sideTextSizeDp = 12f,
                    levelTextSizeDp = 16f,
                    maximumWidth = 100
            )

    /**
     * Branches are tried top to bottom and the first match wins. Returns null for any notification
     * type not listed here, so callers must handle a missing view model.
     * getInGameNotificationsFromFCM only produces achievement, unit and player-level
     * notifications.
     */
    fun getInGameNotificationViewModel(
            inGameNotification: InGameNotification
    ): InGameNotificationViewModel? =
            when {
                // Achievements split on progressState: 1 selects the completed layout and 0 the
                // in-progress one. Any other value matches neither branch, and because none of the
                // later checks name AchievementInGameNotification, it ends in null.
                inGameNotification is AchievementInGameNotification
                        && inGameNotification.achievement.progressState == 1 ->
                    createCompletedAchievementViewModel(inGameNotification)

                inGameNotification is AchievementInGameNotification
                        && inGameNotification.achievement.progressState == 0 ->
                    createInProgressAchievementViewModel(inGameNotification)

                inGameNotification is DailyPlayCompleteInGameNotification ->
                    createDailyPlayCompleteViewModel(inGameNotification)

                inGameNotification is DailyPlayRewardInGameNotification ->
                    createDailyPlayRewardViewModel(inGameNotification)

                // levelUp splits player-level notifications, so every one gets a view model. The
                // levelUp-true notification that the FCM factory adds for playerLevelUp takes the
                // level-up layout. The levelUp-false one it adds for pxpEarned above zero takes
                // the plain PXP layout, so a payload with both maps to two different view models.
                inGameNotification is PlayerLevelInGameNotification && inGameNotification.levelUp ->
                    createLevelUpViewModel(inGameNotification)

                inGameNotification is PlayerLevelInGameNotification && !inGameNotification.levelUp ->
                    createPlayerLevelViewModel(inGameNotification)

                // Unit notifications, which the FCM factory builds from unitsEarned, always take
                // the unit layout.
                inGameNotification is UnitInGameNotification ->
                        createUnitViewModel(inGameNotification)

                inGameNotification is WelcomeInGameNotification ->
                    createWelcomeViewModel(inGameNotification)

                else -> null
            }
}
