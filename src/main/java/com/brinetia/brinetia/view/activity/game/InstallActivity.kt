/*
 * Shows an install screen for a game passed in the intent's "game" extra. A looping ring animator
 * is fed installer readings through InstallAnimationListener, and a percent text mirrors the ring.
 * A linear bar fills over 100 seconds while the tips view animates. onPause stops the ring and
 * pending tip callbacks and marks the screen paused. onResume either launches a game requested by
 * shortcut or starts runInstallTips in the activity's lifecycle scope.
 */
package com.brinetia.brinetia.view.activity.game

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.game.GameShortcutHelper
import com.brinetia.brinetia.util.strings.SpannableTextUtils
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity
import com.brinetia.brinetia.view.views.game.InstallTipsView
import kotlinx.coroutines.launch
import unnamed.CircularProgressDrawable
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.util.image.ImageLoader
import com.brinetia.brinetia.model.singleton.game.InstallActivityManager
import androidx.annotation.Keep
import unnamed.InstallProgressListener

@Keep
class InstallActivity : BaseActivity() {

    /**
     * The ring's animator, taken from CircularProgressDrawable; onCreate makes it loop forever in
     * 4-second cycles, and onPause cancels it.
     */
    lateinit var percent: ValueAnimator
    /**
     * Drives progressBar linearly from 0 upwards; it keeps running until onDestroy cancels it.
     */
    lateinit var renderingInterpolator: ValueAnimator
    /** The last install progress read from the installer session (0..1). */
    var lastProgress = 0F
    /**
     * Its max is 100,000, one unit per animated millisecond.
     */
    lateinit var progressBar: ProgressBar
    // Rendering Text view
    private lateinit var renderingText: TextView

    /**
     * Read from the intent in onCreate; the cast throws if the extra is absent or not a Game.
     */
    lateinit var game: Game
    lateinit var tipsView: InstallTipsView
    /** Set while a session check runs, so overlapping ticks don't query the installer together. */
    var isCheckingSession = false
    /** Set once the tips are running, so the completion check may show the installed screen. */
    var tipsPending = false

    var sessionId: Int? = null

    override val isInstallActivity: Boolean
        get() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setTheme(R.style.AppTheme)
        setContentView(R.layout.activity_install_tips)
        ScreenUtils.setDarkStatusBar(this)
        tipsView = findViewById(R.id.tipsLinearLayout)
        renderingText = findViewById(R.id.rendering_text)
        progressBar = findViewById(R.id.loadProgress)

        // The activity requires the "game" extra.
        game = intent.getSerializableExtra("game") as Game
        lastProgress = 0F
        // onPause clears this flag again.
        isActive = true

        val backImage: ImageView = findViewById(R.id.back_image)
        ImageLoader.load(backImage, game.loadImg, null)

        findViewById<View>(R.id.install_back_button).setOnClickListener { finish() }

        val build = getString(R.string.percent_loaded)
        val percentText = SpannableTextUtils.replaceDefaultPlaceholder(build, "0")
        val progressText = findViewById<TextView>(R.id.progress_text)
        progressText.text = percentText

        val trackColorId: Int = R.attr.colorAccent
        // Sizes go through ScreenUtils.getPixels, so the ring scales with screen density.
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
        progressCircle.backgroundHidden = hidden

        percent = progressCircle.animator

        // 60 * 10 * 1000 = 600,000 ms, so the animator runs for ten minutes.
        val maxRenderMillis = 60 * 10 * 1000

        val animator = ValueAnimator.ofInt(0, maxRenderMillis).apply {
            interpolator = LinearInterpolator()
            duration = maxRenderMillis.toLong()
            // The bar follows the elapsed milliseconds, so it is full after 100 seconds.
            addUpdateListener { progressBar.progress = it.animatedValue as Int }
        }
        renderingInterpolator = animator
        renderingInterpolator.start()

        // The animated value rises by one per millisecond against this max. At 50,000 ms the bar
        // is half full. After 100,000 ms it is full, and the ProgressBar clamps the larger values
        // for the remaining 500 seconds.
        val maxInstallProofMillis = 100 * 1000
        progressBar.max = maxInstallProofMillis

        // Start the animations
        tipsView.setUpAnimation(this@InstallActivity)

        // Set animation listeners
        percent.repeatCount = -1
        percent.duration = 4000
        // Cleared before the listener is attached, so the first cycle's session check is not
        // skipped.
        isCheckingSession = false

        // Each loop animates the ring from the previous installer reading to the new one.
        percent.addListener(InstallAnimationListener(this, object : InstallProgressListener {
            override fun onLastProgress(progress: Float) = progressCircle.setProgressStart(progress)
            override fun onProgress(progress: Float) {
                lastProgress = progress
                progressCircle.setProgressEnd(progress)
            }
        }))

        // The percent text follows the animated ring value, e.g. 0.42 shows 42.
        percent.addUpdateListener {
            progressText.text = SpannableTextUtils.replaceDefaultPlaceholder(build, ((it.animatedValue as Float) * 100).toInt().toString())
        }
    }

    /**
     * Clears the shared shortcut game and cancels the bar animator, which would otherwise keep
     * updating progressBar after the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        GameShortcutHelper.lastGame = null
        renderingInterpolator.cancel()
    }

    override fun onPause() {
        super.onPause()
        isActive = false
        // The looping animator and the pending tip callbacks are stopped so nothing runs while
        // paused. InstallActivityManager records when that happened.
        percent.cancel()
        tipsView.tipsViewModel?.handler?.removeCallbacksAndMessages(null)
        tipsView.emptyText = ""
        InstallActivityManager.setPaused()
    }

    /**
     * A pending shortcut game wins. It is cleared before launching, so the next resume does not
     * launch it again.
     */
    override fun onResume() {
        super.onResume()

        val gameFromShortcut = GameShortcutHelper.lastGame

        if (gameFromShortcut != null) {
            GameShortcutHelper.lastGame = null
            InstallActivityManager.launchGame(this, gameFromShortcut)
            return
        }

        // Each resume launches a new runInstallTips coroutine, and lifecycleScope cancels it when
        // the activity is destroyed.
        lifecycleScope.launch {
            runInstallTips(this@InstallActivity)
        }
    }

    companion object {
        const val NONE: Int = 0
    }
}
