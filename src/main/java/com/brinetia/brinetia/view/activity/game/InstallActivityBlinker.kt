/*
 * Shows install progress for a game from the intent's "game" extra. A ring climbs toward the
 * installer session's reading and a mist blink plays alongside it. Once installation completes,
 * the blink ends and a "go" animation follows. If the game is already trackable, onCreate shows a
 * play button instead. onResume rechecks install state and starts the blink and ring, and onPause
 * cancels all three animators. The listeners share progress, the highest value shown, and
 * isAnimating, which marks that the blink has been ended.
 */
package com.brinetia.brinetia.view.activity.game

import com.brinetia.brinetia.app.AppManager

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.app.AppState
import com.brinetia.brinetia.model.singleton.game.GameShortcutHelper
import com.brinetia.brinetia.util.strings.SpannableTextUtils
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity
import com.brinetia.timetracking.model.singleton.install.InstalledAppManager
import unnamed.BlinkAnimatorListener
import unnamed.CircularProgressDrawable
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.util.image.ImageLoader
import unnamed.InstallBlinkerListener
import com.brinetia.brinetia.model.singleton.game.InstallActivityManager
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import androidx.annotation.Keep
import com.brinetia.brinetia.component.drawable.dots.MistBlink

@Keep
class InstallActivityBlinker : BaseActivity() {

    /**
     * Looping ring animator; each repeat reads the installer session.
     */
    lateinit var percent: ValueAnimator
    /**
     * Mist blink animator; its end starts goBlink while the screen is active.
     */
    lateinit var blinker: ValueAnimator
    lateinit var goBlink: ValueAnimator
    /**
     * Highest ring value shown so far, from 0 to 1; the update listener only raises it, and it is
     * not reset on resume.
     */
    var progress = 0F

    lateinit var game: Game
    /**
     * Set once the blink has been ended at full progress, so later repeats do not end it again.
     */
    var isAnimating = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setTheme(R.style.AppTheme)
        setContentView(R.layout.activity_install)
        ScreenUtils.setDarkStatusBar(this)

        game = intent.getSerializableExtra("game") as Game
        progress = 0F
        isActive = true
        isAnimating = false

        val backImage: ImageView = findViewById(R.id.back_image)
        ImageLoader.load(backImage, game.loadImg, null)

        findViewById<View>(R.id.install_back_button).setOnClickListener { finish() }

        val loadView: ImageView = findViewById(R.id.progress_load)
        val blinkView: ImageView = findViewById(R.id.mist_blink)

        val build = getString(R.string.percent_loaded)
        val percentText = SpannableTextUtils.replaceDefaultPlaceholder(build, "0")
        val progressText = findViewById<TextView>(R.id.progress_text)
        progressText.text = percentText

        // Queried on every ring repeat for the game's current session.
        val packageInstaller = packageManager.packageInstaller
        val mistBlinkDrawable: MistBlink = MistBlink(this@InstallActivityBlinker, 1.1f)

        val trackColorId: Int = R.attr.colorAccent
        val circleRadius: Float = ScreenUtils.getPixels(this, 57.5f).toFloat()
        val lineWidth: Int = ScreenUtils.getPixels(this, 6)
        val hidden: Boolean = true

        val progressCircle: CircularProgressDrawable = CircularProgressDrawable(
            context = this,
            indRes = trackColorId,
            radius = circleRadius,
            strokeWidth = lineWidth.toFloat(),
            bRes = R.attr.colorHintText,
        )

        loadView.setImageDrawable(progressCircle)
        blinkView.setImageDrawable(mistBlinkDrawable)

        progressCircle.backgroundHidden = hidden

        // All three animators are assigned before the trackable early return, so onPause and
        // onResume can use them in either case.
        blinker = mistBlinkDrawable.blinkAnimator
        goBlink = mistBlinkDrawable.goAnimator
        percent = progressCircle.animator

        percent.repeatCount = -1
        percent.duration = 4000

        // For a game that is already installed (trackable), the progress and blink views give way
        // to a play button. Returning here leaves every animator without listeners.
        if (InstalledAppManager.isGameTrackableBlocking(this, game, true)) {
            findViewById<ImageView>(R.id.progress_load).visibility = View.INVISIBLE
            findViewById<ImageView>(R.id.mist_blink).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.progress_text).visibility = View.INVISIBLE

            findViewById<View>(R.id.play_game_view).visibility = View.VISIBLE
            findViewById<TextView>(R.id.play_game_word).text = getString(R.string.play_game)
            findViewById<View>(R.id.play_game_view).setOnClickListener { InstallActivityManager.launchGame(this, game) }
            return
        }

        // Set animation listeners
        // Each repeat reads the installer session: the ring moves from the shown value to a
        // higher reading and never backwards; with no session left, a trackable game fills it
        // and, once full, ends the blink so the go animation follows.
        percent.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationRepeat(animation: Animator) {
                // The first session whose package name equals game.packageNumber.
                val session = packageInstaller.allSessions.find { it.appPackageName == game.packageNumber }
                if (session != null) {
                    // With 0.4 shown, a reading of 0.3 leaves the ring alone. A reading of 0.6
                    // sets start 0.4 and end 0.6.
                    if (session.progress <= progress) return
                    progressCircle.setProgressStart(progress)
                    progressCircle.setProgressEnd(session.progress)
                } else if (InstalledAppManager.isGameTrackableBlocking(this@InstallActivityBlinker, game, true)) {
                    progressCircle.setProgressStart(progress)
                    // The exact 1f comparison holds only once the update listener has recorded 1f.
                    // With 0.8 shown, a repeat sets the end to 1. After the ring reaches 1, the
                    // next repeat ends the blink, and later repeats just set the end to 1 again.
                    if (progress == 1f && !isAnimating) {
                        // end() fires the blink's onAnimationEnd at once, which logs completion
                        // and starts goBlink.
                        blinker.end()
                        isAnimating = true
                    } else {
                        progressCircle.setProgressEnd(1f)
                    }
                }
            }
        })

        goBlink.addListener(InstallBlinkerListener(this))
        blinker.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // onPause clears isActive before cancelling, and the cancel ends the blink too, so
                // nothing is logged or started then.
                if (!isActive) return
                // Logged every time the blink ends while active.
                Analytics.logEvent("INSTALL_COMPLETE")
                goBlink.start()
            }
        })

        // Values at or below the highest shown are dropped, so the text never jumps back when a
        // cycle restarts; the text shows whole percents, e.g. 0.657 shows 65.
        percent.addUpdateListener {
            val newProgress = it.animatedValue as Float
            if (newProgress > progress) {
                progress = newProgress
                progressCircle.progress = newProgress
                // The drawable is redrawn only when the value rose.
                loadView.invalidateDrawable(progressCircle)
                progressText.text = SpannableTextUtils.replaceDefaultPlaceholder(build, (newProgress * 100).toInt().toString())
            }
        }

        // Both blink animators update the same view and drawable.
        blinker.addUpdateListener(BlinkAnimatorListener(blinkView, mistBlinkDrawable, 0))
        goBlink.addUpdateListener(BlinkAnimatorListener(blinkView, mistBlinkDrawable, 1))
    }

    /**
     * Only the shortcut game is cleared here; the animators were already cancelled in onPause.
     */
    override fun onDestroy() {
        super.onDestroy()
        GameShortcutHelper.lastGame = null
    }

    override fun onPause() {
        super.onPause()
        // Cleared before the cancels below, which the blink end listener depends on.
        isActive = false
        blinker.cancel()
        goBlink.cancel()
        percent.cancel()
        InstallActivityManager.setPaused()
    }

    /**
     * A pending shortcut game is cleared before launching, so it is launched once.
     */
    override fun onResume() {
        super.onResume()

        val gameFromShortcut = GameShortcutHelper.lastGame

        if (gameFromShortcut != null) {
            GameShortcutHelper.lastGame = null
            InstallActivityManager.launchGame(this, gameFromShortcut)
            return
        }

        // The check runs again on every resume. A game neither installed nor being installed (its
        // install was cancelled) sends the user home and finishes before any animator is started.
        if (!InstalledAppManager.isGameTrackableBlocking(this, game, true) && !InstalledAppManager.hasInstallSession(this, game.packageNumber)) {
            AppManager.goToAppropriateScreen(this)
            finish()
            return
        }

        ScreenUtils.fullScreen(this, R.attr.colorBackground)
        isActive = true
        // Both restart on every resume, and the ring continues from the stored progress rather
        // than from zero.
        blinker.start()
        percent.start()
        // Pairs with setPaused in onPause.
        InstallActivityManager.setUnpaused()
    }

    override val isInstallActivity: Boolean
        get() = true

    companion object {
        const val NONE: Int = 0
    }
}
