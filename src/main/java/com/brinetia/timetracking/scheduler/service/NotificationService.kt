/*
 * Shows a floating card over other apps with one row per notification entry. onStartCommand reads
 * the stats, badge and in-game notification extras and inflates the card through the
 * TimePlayContainer instance. It adds one text row per entry, plus an icon unless the entry shares
 * the previous entry's icon. It then slides the card in, scrolls the text and icon columns when
 * there is more than one entry, and schedules a HideTask. The notiCount, shownCount and
 * skippedIndices values set there are what computeProgress and its two helpers use to turn an
 * animation fraction into a scroll position, and onDestroy cancels the hide timer and removes the
 * card if it is attached.
 */
package com.brinetia.timetracking.scheduler.service

import android.animation.ValueAnimator
import android.app.Service
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.airbnb.lottie.LottieAnimationView
import com.brinetia.timetracking.di.TimePlayContainer
import java.util.LinkedList
import java.util.Locale
import java.util.Timer
import android.animation.AnimatorSet
import com.brinetia.timetracking.notification.interfaces.InGameNotification
import com.brinetia.common.model.models.badge.BadgeBundle
import com.brinetia.common.util.screen.ScreenUtils
import com.brinetia.timetracking.model.models.time.StatsBundle
import unnamed.HideTask
import kotlin.jvm.internal.Ref.IntRef
import kotlin.Pair
import unnamed.NotiInterpolator
import unnamed.NotiScrollInterpolator
import unnamed.NotiScrollListener
import unnamed.NotiUpdateListener
import unnamed.SwipeToDismissListener

class NotificationService: Service() {

    /**
     * Entry indices whose icon is left out because it matches the previous entry's icon; the
     * progress helpers count them so the icon column holds still across such entries.
     */
    val skippedIndices: LinkedList<Int> = LinkedList()
    /**
     * Number of entries, one per text row; replaced by the in-game list size when in-game
     * notifications are present.
     */
    var notiCount = 0
    /**
     * Entries that show their own icon, which is notiCount minus the skipped ones; the icon scroll
     * distance and the isNewProgress stops divide by it.
     */
    var shownCount = 0

    /**
     * The inflated card; onStartCommand treats a non-null parent as a card already on screen.
     */
    var notiView: View? = null
    lateinit var windowManager: WindowManager
    var inGameNotis: List<InGameNotification>? = null

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        hideTimer?.cancel()
        // The window token check removes the card only when it was actually attached, since
        // addView may have failed or never run.
        if (notiView?.windowToken != null) {
            windowManager.removeView(notiView)
        }
    }

    /**
     * Task run by hideTimer to hide the card; the swipe listener also reaches it through
     * timerTask.
     */
    var hideTask: HideTask? = null
    /**
     * Kept so onDestroy can cancel a pending hide.
     */
    private var hideTimer: Timer? = null
    /**
     * Animates from -70 dp to 30 dp over the whole duration, applied to the card background by
     * NotiUpdateListener.
     */
    var slideAnimator: ValueAnimator? = null
    /**
     * Scrolls the text column through NotiScrollListener; stays null when there is a single entry.
     */
    var scrollAnimator: ValueAnimator? = null
    /**
     * Scrolls the icon column; stays null with a single entry, and its distance counts only shown
     * icons.
     */
    var badgeScrollAnimator: ValueAnimator? = null
    // The names the swipe listener uses for the hide timer and the two scroll animators.
    val timerTask get() = hideTask
    val fadeAnimator get() = scrollAnimator
    val hideAnimator get() = badgeScrollAnimator
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Ends the service when there is no intent or a card is already attached, so a second card
        // isn't stacked.
        if (intent == null || notiView?.parent != null) {
            stopSelf()
            return super.onStartCommand(intent, flags, startId)
        }
        // Without a TimePlay instance it returns without calling stopSelf.
        val timePlay = TimePlayContainer.instance
            ?: return super.onStartCommand(intent, flags, startId)

        // An empty local user uid stops the service before anything is inflated.
        if (timePlay.getLocalUserUid(this).isEmpty()) {
            stopSelf()
            return super.onStartCommand(null, flags, startId)
        }

        val title = (intent.getStringExtra("title") ?: "").uppercase(Locale.getDefault())
        // A missing or non-StatsBundle extra yields an empty StatsBundle; BADGE_INFO may be
        // absent, giving null and the wider 258 dp layout.
        val newStats = intent.getSerializableExtra("newStats") as? StatsBundle
            ?: StatsBundle()
        val badgeInfo = intent.getSerializableExtra("BADGE_INFO") as BadgeBundle?
        val task1 = intent.getStringExtra("time_track_fail_message_1") ?: ""
        val task2 = intent.getStringExtra("time_track_fail_message_2") ?: ""
        val currentGamePid = intent.getStringExtra("game_pid") ?: ""
        inGameNotis = intent.getSerializableExtra("inGameNotis") as? List<InGameNotification>
        windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        // The card and the ids of its background, shade and both columns all come from timePlay.
        val inflate = timePlay.createBaseNotification(this)
        val notiLayout = inflate.findViewById<RelativeLayout>(timePlay.getNotificationBackgroundId())
        val shadeLayout = inflate.findViewById<ImageView>(timePlay.getNotificationShadeId())
        notiView = inflate

        val rlLayoutParams = notiLayout.layoutParams as RelativeLayout.LayoutParams
        // The background starts 70 dp above its place, the same value slideAnimator starts from.
        rlLayoutParams.topMargin = (-70 * ScreenUtils.getDensity(this)).toInt()
        if (badgeInfo != null) {
            // A badge narrows the background and shade to 228 dp, matching the window width chosen
            // below.
            rlLayoutParams.width = (228 * ScreenUtils.getDensity(this)).toInt()
            shadeLayout.layoutParams.width = (228 * ScreenUtils.getDensity(this)).toInt()
        }
        notiLayout.layoutParams = rlLayoutParams

        // Without a noti extra, code 1234 is added once per in-game notification; it matches no
        // when branch, so those rows come from createNotification.
        val noti = intent.getIntegerArrayListExtra("noti") ?: ArrayList<Int>().apply {
            inGameNotis?.let {
                for (n in it) {
                    add(1234)
                }
            }
        }
        // Set only when both fail codes 10 and 11 are present; it keeps the hide task from being
        // scheduled and is passed to the swipe listener and the slide interpolator.
        val inGameQuestAreFirst = noti.contains(10) && noti.contains(11)
        val density = ScreenUtils.getDensity(this)

        inflate.setOnTouchListener(SwipeToDismissListener(this, shadeLayout, density, timePlay, badgeInfo, inGameQuestAreFirst, currentGamePid, notiLayout))

        // Sections that gained nothing (game xp, units, player xp) are dropped, so no "+0" row shows.
        noti.removeAll(ScheduleGuard(newStats, newStats))

        // An IntRef so both NotiUpdateListeners read the same position; -1 means there is no
        // code-8 entry.
        val badgeNotificationIndex = IntRef()
        badgeNotificationIndex.element = -1
        // Counts entries and icons and marks the icons to skip. Example: noti [0, 1, 3] gives
        // notiCount 3; entry 1 pairs with entry 0 in group [0, 1], so skippedIndices is [1] and
        // shownCount is 2.
        for (i in noti.indices) {
            notiCount++
            shownCount++
            if (noti[i] == 8) {
                // The 1-based count of icons so far, taken before this entry's own pairing check
                // lowers shownCount.
                badgeNotificationIndex.element = shownCount
            }
            if (i != 0) {
                var paired = false
                for (group in pairedNotiGroups) {
                    if (group.contains(noti[i]) && group.contains(noti[i-1])) {
                        paired = true
                        break
                    }
                }
                if (paired) {
                    // notiCount-1 equals i here because notiCount started at 0 and was just
                    // incremented.
                    skippedIndices.add(notiCount-1)
                    shownCount--
                }
            }
        }
        // In-game notifications override the counts: an entry is skipped when hasSameImage holds
        // against the previous entry, with null passed for the first.
        inGameNotis?.let { list ->
            notiCount = list.size
            skippedIndices.clear()
            val indices = list.indices.filter { i ->
                list[i].hasSameImage(list.getOrNull(i-1))
            }
            skippedIndices.addAll(indices)
            shownCount = notiCount - skippedIndices.size
        }

        // Example: 3 entries with getPauseTime() = 1000 give 3000 + 400 + 1000 = 4400 ms. This is the
        // total computeProgress uses when length equals getPauseTime().
        val duration = if (noti.contains(6)) {
            // A welcome entry fixes the duration at 4400 ms whatever the entry count.
            4 * 1100
                } else {
            timePlay.getPauseTime() * notiCount + 200 + 200 + 500 * (notiCount-1)
                }
        // With no entries the formula gives 400 - 500 = -100 ms, so the service stops here.
        if (duration <= 0) {
            stopSelf()
            return super.onStartCommand(intent, flags, startId)
        }
        val target = (30 * density).toInt()
        slideAnimator = ValueAnimator.ofInt((-70 * density).toInt(), target)
        slideAnimator?.apply {
            setDuration(duration.toLong())
            repeatCount = 0
            interpolator = NotiInterpolator(
                this@NotificationService,
                duration,
                inGameQuestAreFirst
            )
            addUpdateListener(NotiUpdateListener(notiLayout, timePlay, target, badgeNotificationIndex, 0))
        }
        // A single entry needs no scrolling; each further entry adds getTextSectionHeight() dp of travel.
        if (notiCount > 1) {
            scrollAnimator = ValueAnimator.ofInt(0, (timePlay.getTextSectionHeight() * density * (notiCount-1)).toInt())
            scrollAnimator?.apply {
                setDuration(duration.toLong())
                repeatCount = 0
                interpolator = NotiScrollInterpolator(this@NotificationService, timePlay, 0)
                addUpdateListener(NotiScrollListener(inflate, timePlay))
            }
            // With no badge entry the index is -1, so the target becomes -2 × getImageSectionHeight() dp.
            val badgeTarget = (timePlay.getImageSectionHeight() * ScreenUtils.getDensity(this) * (badgeNotificationIndex.element - 1)).toInt()
            // Example: shownCount 2 and a 40 dp image section give 40 dp of travel, so skipped
            // icons add none.
            badgeScrollAnimator = ValueAnimator.ofInt(0, (timePlay.getImageSectionHeight() * density * (shownCount - 1)).toInt())
            badgeScrollAnimator?.apply {
                setDuration(duration.toLong())
                repeatCount = 0
                interpolator = NotiScrollInterpolator(this@NotificationService, timePlay, 1)
                addUpdateListener(NotiUpdateListener(inflate, timePlay, badgeTarget, badgeNotificationIndex, 1))
            }
        }

        val dpWidth = if (badgeInfo != null) 228 else 258
        // The window is 95 dp tall and is neither focusable nor touch modal, so key input and
        // touches outside the card go to the app beneath, while WATCH_OUTSIDE_TOUCH still reports
        // outside touches to the card.
        val params = WindowManager.LayoutParams(
            (dpWidth * density).toInt(), (95 * density).toInt(), timePlay.getOverlayPermissionType(),
            (WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                    or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                    or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE),
            PixelFormat.TRANSLUCENT)
        params.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
        // If the window can't be added, the service stops before any timer or animation starts.
        try {
            windowManager.addView(notiView, params)
        } catch (e: WindowManager.BadTokenException) {
            e.printStackTrace()
            stopSelf()
            return super.onStartCommand(intent, flags, startId)
        }
        val timerTask = Timer().also { hideTimer = it }
        val task = HideTask(this)
        hideTask = task
        if (!inGameQuestAreFirst) {
            // The hide runs 900 ms after the duration, which is 500 ms after the animation ends
            // because the animation starts 400 ms late; with a 4400 ms duration that is 5300 ms.
            timerTask.schedule(task, (duration + 900).toLong())
        }
        // The animations start on the main thread 400 ms after the card is added.
        Handler(Looper.getMainLooper()).postDelayed({
            // The slide and, with more than one row, both scrolls start together so they stay aligned.
            val set = AnimatorSet()
            if (notiCount > 1) set.play(slideAnimator).with(scrollAnimator).with(badgeScrollAnimator) else set.play(slideAnimator)
            set.start()
        }, 400)
        // Text rows go into the right column and icons into the left column.
        val parentLayout = notiLayout.findViewById<LinearLayout>(timePlay.getNotificationRightId())
        val iconLayout = notiLayout.findViewById<LinearLayout>(timePlay.getNotificationLeftId())
        // Each row's creation delay is staggered by 500 + getPauseTime() ms, starting at 600.
        var delay = 600L
        var setPadding = true
        for (i in noti.indices) {
            var iconAndRow: Pair<View?, View?> = Pair(null, null)
            // An in-game notification at this index takes precedence over the entry code.
            var inGameNotification: InGameNotification? = inGameNotis?.get(i)
            if (inGameNotification != null) {
                iconAndRow = timePlay.createNotification(this, inGameNotification)
            } else {
            // Codes with no branch, and code 7 without badge info, leave both views null, so
            // nothing is added for them.
            when(noti[i]) {
                0 ->
                    iconAndRow = timePlay.createXpNotification(this, newStats, delay, title)
                1 ->
                    iconAndRow = timePlay.createGameLevelUpNotification(this, newStats, delay, title)
                2 ->
                    iconAndRow = timePlay.createUnitsNotification(this, newStats, delay)
                3 ->
                    iconAndRow = timePlay.createPlayerXPNotification(this, newStats, delay)
                4 ->
                    iconAndRow = timePlay.createPlayerLevelNotification(this, newStats, delay)
                6 ->
                    iconAndRow = timePlay.createWelcomeNotification(this, newStats, delay)
                7 ->
                    if (badgeInfo != null) {
                        iconAndRow = timePlay.createBadgeCompleteNotification(this, newStats, delay, badgeInfo)
                    }
                8 ->
                    iconAndRow = timePlay.createDailyPlayCompleteNotification(this, newStats, delay)
                9 ->
                    iconAndRow = timePlay.createDailyPlayRewardNotification(this, newStats, delay)
                10 ->
                    iconAndRow = timePlay.createTimeTrackFailNotification(this, newStats, delay, task1)
                11 ->
                    iconAndRow = timePlay.createTimeTrackFailNotification(this, newStats, delay, task2)
            }
            }
            if (noti[i] == 8) {
                // Keeps the daily-play icon's flame animation in the companion field.
                badgeAnimation = timePlay.getDailyPlayFlame(iconAndRow.first)
            }
            delay += (500 + timePlay.getPauseTime())
            // The first row is offset by getTextTop and getImageTop, later rows by
            // getNotificationSpace and getImageSpace, and every text row also gets
            // getTextSectionStartMargin. The flag clears after the first entry even if that entry
            // produced no views.
            if (setPadding) {
                if (iconAndRow.second != null) {
                    iconAndRow.second?.setPadding(iconAndRow.second!!.paddingLeft + (timePlay.getTextSectionStartMargin() * ScreenUtils.getDensity(this)).toInt(), iconAndRow.second!!.paddingTop + (timePlay.getTextTop() * ScreenUtils.getDensity(this)).toInt(), iconAndRow.second!!.paddingRight, iconAndRow.second!!.paddingBottom)
                }
                if (iconAndRow.first?.paddingLeft != null) {
                    iconAndRow.first?.setPadding(iconAndRow.first!!.paddingLeft,
                        iconAndRow.first!!.paddingTop + (timePlay.getImageTop()*ScreenUtils.getDensity(this)).toInt(),
                        iconAndRow.first!!.paddingRight, iconAndRow.first!!.paddingBottom)
                }
                setPadding = false
            } else {
                if (iconAndRow.second != null) {
                    iconAndRow.second?.setPadding(iconAndRow.second!!.paddingLeft + (timePlay.getTextSectionStartMargin() * ScreenUtils.getDensity(this)).toInt(), iconAndRow.second!!.paddingTop + (timePlay.getNotificationSpace() * ScreenUtils.getDensity(this)).toInt(), iconAndRow.second!!.paddingRight, iconAndRow.second!!.paddingBottom)
                }
                if (iconAndRow.first?.paddingLeft != null) {
                    iconAndRow.first?.setPadding(iconAndRow.first!!.paddingLeft,
                        iconAndRow.first!!.paddingTop + (timePlay.getImageSpace()*ScreenUtils.getDensity(this)).toInt(),
                        iconAndRow.first!!.paddingRight, iconAndRow.first!!.paddingBottom)
                }
            }
            // Icons of skipped entries are not added, but every text row is, so the text column
            // keeps one row per entry.
            if (!skippedIndices.contains(i)) {
                iconAndRow.first?.let { iconLayout.addView(it) }
            }
            iconAndRow.second?.let { parentLayout.addView(it) }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * The timeline in ms is a 200 lead-in, length of display per entry, 500 between entries and a
     * 200 tail. It returns 0 in the lead-in, a moving value in a gap, a row's stop near its
     * display and 1 in the tail. Example: notiCount 3 and length 1000 give a total of 4400;
     * progress 0.33 is 1452 ms, which is 252 ms into the 1200–1700 gap, giving 0.5 × 252/500 ≈
     * 0.25.
     */
    fun computeProgress(
        progress: Float,
        length: Int,
        isNewProgress: Boolean
    ): Float {
        // The 200 ms lead-in as a fraction, for example 200/4400 ≈ 0.045.
        val startTime = 200 / ((notiCount - 1) * 500 + notiCount * length + 200 + 200).toFloat()
        return if (progress < startTime) {
            0f
        } else if (computeOverlapProgress(progress, length, isNewProgress) >= 0) {
            computeOverlapProgress(progress, length, isNewProgress)
        } else if (computeStepProgress(progress, length, isNewProgress) >= 0) {
            computeStepProgress(progress, length, isNewProgress)
        } else {
            1f
        }
    }

    /**
     * Returns row i's stop when the elapsed time lies within 100 ms either side of row i's
     * display, else -1.
     */
    fun computeStepProgress(progress: Float, length: Int, isNewProgress: Boolean): Float {
        val totalMillis = (notiCount.toFloat() - 1) * 500 + notiCount * length+200+200
        val elapsedMillis = totalMillis * progress
        for (i in 0 until notiCount) {
            val lowerBound = 200+i*500+i*length
            if (elapsedMillis > lowerBound-100 && elapsedMillis < lowerBound + length+100) {
                var skipped = 0
                // With isNewProgress, skipped entries up to and including i are subtracted, so a
                // skipped entry keeps its predecessor's stop: for skippedIndices [1] and
                // shownCount 2, rows 1 and 2 give 0 and 1.
                if (isNewProgress) {
                    for (j in 0..i) {
                        if (skippedIndices.contains(j)) {
                            skipped++
                        }
                    }
                }
                return (i-skipped) / (if (isNewProgress) shownCount-1.0f else notiCount-1.0f)
            }
        }
        return -1.0f
    }

    /**
     * Inside the 500 ms gap before row i, moves linearly from row i-1's stop to row i's stop;
     * returns -1 outside all gaps.
     */
    fun computeOverlapProgress(progress: Float, length: Int, isNewProgress: Boolean): Float {
        val visibleNotis = if (isNewProgress) shownCount-1.0f else notiCount-1.0f
        val totalMillis = (notiCount.toFloat() - 1) * 500 + notiCount * length + 200 + 200
        val elapsedMillis = totalMillis * progress
        for (i in 1 until notiCount) {
            // Gap between the end of notification i-1 and the start of notification i
            val lowerBound = 200 + (i-1) * 500 + i*length
            val upperBound = 200 + i * 500 + i*length
            val lowerBoundProgress = lowerBound / totalMillis
            val upperBoundProgress = upperBound / totalMillis
            if (elapsedMillis > lowerBound && elapsedMillis < upperBound) {
                val deltaDuration = upperBoundProgress - lowerBoundProgress
                val notisShown: Float
                var skipped = 0
                if (isNewProgress) {
                    // Only entries before i are counted; row i's own skip is handled below.
                    for (j in 0 until i) {
                        if (skippedIndices.contains(j)) {
                            skipped++
                        }
                    }
                }
                val timeVal = (i-1-skipped)/visibleNotis
                val deltaNoti = (i-skipped)/visibleNotis - (timeVal)


                // A skipped row shares the previous icon, so the icon column stays at row i-1's
                // stop for the whole gap.
                return if (isNewProgress && skippedIndices.contains(i)) {
                    timeVal
                } else {
                    // The elapsed share of the gap times the difference between the two stops.
                    notisShown = timeVal+(progress-lowerBoundProgress)*deltaNoti/deltaDuration
                    notisShown
                }
            }
        }
        return -1.0f
    }

    companion object {
        /**
         * Set from the code-8 row in onStartCommand; as a companion field it keeps its last value
         * after the service ends.
         */
        var badgeAnimation: LottieAnimationView? = null

        // Consecutive notifications from the same group share a single icon
        val pairedNotiGroups = listOf(listOf(0,1), listOf(3,4), listOf(8,9), listOf(10,11))
    }
}
