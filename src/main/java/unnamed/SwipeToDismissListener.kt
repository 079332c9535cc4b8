/*
 * Handles touches on a notification overlay run by NotificationService. A touch-down starts
 * velocity tracking and shows the image. An upward fling faster than 100 dp/s cancels the
 * service's animators and hides the image. It then runs a 200 ms animator between −70 dp and the
 * current offset, and stops the service when that animator ends. A release while the slide
 * animator reads exactly 30 dp counts as a tap: it cancels the slide and timer, reports the press
 * through TimePlayConfiguration and stops the service. The dismissed flag guards both paths.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.brinetia.common.model.models.badge.BadgeBundle
import com.brinetia.timetracking.di.TimePlayConfiguration
import com.brinetia.timetracking.scheduler.service.NotificationService

class SwipeToDismissListener(
    @JvmField val notificationService: NotificationService,
    @JvmField val imageView: ImageView,
    @JvmField val density: Float,
    @JvmField val timePlay: TimePlayConfiguration,
    @JvmField val eventSink: BadgeBundle?,
    @JvmField val dismissOnSwipe: Boolean,
    @JvmField val notificationTag: String,
    @JvmField val layout: RelativeLayout
) : View.OnTouchListener {

    /**
     * One tracker is reused across gestures: it is obtained on the first touch-down and cleared on
     * each later one.
     */
    @JvmField var velocityTracker: VelocityTracker? = null
    /**
     * Set by both paths. The tap path skips its actions when it is true, and the fling path
     * returns early when it is true and a tracker exists.
     */
    @JvmField var dismissed = false

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain()
                } else {
                    velocityTracker?.clear()
                }
                velocityTracker?.addMovement(event)
                imageView.visibility = View.VISIBLE
                // Returning true claims the gesture, so the later move and up events come to this
                // listener.
                return true
            }
            MotionEvent.ACTION_UP -> {
                // Compared by exact equality with 30 dp in pixels, so at density 2 the slide must
                // read exactly 60. Any other offset leaves the release unconsumed.
                if ((notificationService.slideAnimator?.animatedValue as Int) == (30 * density).toInt()) {
                    if(!dismissed) {
                        notificationService.slideAnimator?.cancel()
                        notificationService.timerTask?.cancel()
                        dismissed = true
                        timePlay.notifyGame(notificationService, eventSink, dismissOnSwipe, notificationTag)
                        notificationService.stopSelf()
                    }
                    return true
                } else return false
            }
            MotionEvent.ACTION_MOVE -> {
                velocityTracker?.let {
                    it.addMovement(event)
                    // This gives pixels per second, and dividing by density turns it into dp per
                    // second, where negative means upward. At density 2, −300 px/s becomes −150
                    // and counts as a fling, while −150 px/s becomes −75 and returns false.
                    it.computeCurrentVelocity(1000)
                    val velocity = it.getYVelocity(event.getPointerId(event.actionIndex)) / density
                    if (velocity > -100 || dismissed) {
                        return false
                    }
                }
                // Read before the animators are cancelled; this offset becomes one end of the new
                // animation.
                val currentOffset: Int = notificationService.slideAnimator?.animatedValue as Int
                dismissed = true
                notificationService.slideAnimator?.cancel()
                notificationService.fadeAnimator?.cancel()
                notificationService.hideAnimator?.cancel()
                imageView.visibility = View.INVISIBLE
                // −70 dp is −140 px at density 2.
                val maxOffset = (-70 * density).toInt()
                val v = ValueAnimator.ofInt(maxOffset, currentOffset).apply {
                    duration = 200
                    repeatCount = 0
                    interpolator = SlideInterpolator(notificationService)
                    addUpdateListener(LayoutUpdateListener(layout, View.INVISIBLE))
                    // Once the overlay has slid away the service stops, also where no hide timer
                    // was set.
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            notificationService.stopSelf()
                        }
                    })
                    start()
                }
                // Stored back on the service so that a later tap check or fling reads and cancels
                // this animator rather than the old one.
                notificationService.slideAnimator = v
                return true
            }
        }
        return false
    }
}

/**
 * Passes its four arguments in the same order to onNotificationPressed.
 */
private fun TimePlayConfiguration.notifyGame(service: NotificationService, badgeInfo: BadgeBundle?, isTimeTrackFail: Boolean, gamePid: String) =
    onNotificationPressed(service, badgeInfo, isTimeTrackFail, gamePid)
