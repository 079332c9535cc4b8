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
import unnamed.AnimatorUpdateHandler
import unnamed.CircularProgressDrawable
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.util.image.ImageLoader
import com.brinetia.brinetia.model.singleton.game.InstallActivityManager
import com.brinetia.brinetia.view.activity.game.InstallTipsCoroutine
import androidx.annotation.Keep
import com.brinetia.brinetia.recycler.adapter.bonus.ProgressUpdateListener

@Keep
class InstallActivity : BaseActivity() {

    lateinit var percent: ValueAnimator
    lateinit var renderingInterpolator: ValueAnimator
    var progress = 0F
    lateinit var progressBar: ProgressBar
    // Rendering Text view
    private lateinit var renderingText: TextView

    lateinit var game: Game
    lateinit var tipsView: InstallTipsView
    var isAnimating = false
    /** Set once the tips are running, so the completion check may show the installed screen. */
    var tipsPending = false

    var pendingId: Int? = null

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

        // The cast throws if the "game" extra is missing or is not a Game, and the rest of
        // onCreate relies on it being set.
        game = intent.getSerializableExtra("game") as Game
        progress = 0F
        isActive = true

        val backImage: ImageView = findViewById(R.id.back_image)
        ImageLoader.load(backImage, game.loadImg, game.imgList, 0.5F, 0, 3)

        findViewById<View>(R.id.install_back_button).setOnClickListener { finish() }

        val build = getString(R.string.percent_loaded)
        val percentText = SpannableTextUtils.replaceDefaultPlaceholder(build, "0")
        val progressText = findViewById<TextView>(R.id.progress_text)
        progressText.text = percentText

        val trackColorId: Int = R.attr.colorAccent
        val circleRadius: Float = ScreenUtils.getPixels(this, 57.5f)
        val lineWidth: Int = ScreenUtils.getPixels(this, 6)
        val hidden: Boolean = true

        val progressCircle: CircularProgressDrawable = CircularProgressDrawable(
            activity = this,
            trackColorId = trackColorId,
            circleRadius = circleRadius,
            lineWidth = lineWidth ,
            hintColorId = R.attr.colorHintText,
        )
        progressCircle.hidden = hidden

        percent = progressCircle.getProgressAnimator()

        // 60 * 10 * 1000 = 600,000 ms, which is ten minutes. The value rises linearly from 0 over
        // the same duration, so each animated value equals the elapsed milliseconds.
        val maxRenderMillis = 60 * 10 * 1000

        val animator = ValueAnimator.ofInt(0, maxRenderMillis).apply {
            interpolator = LinearInterpolator()
            duration = maxRenderMillis.toLong()
            addUpdateListener(AnimatorUpdateHandler(this@InstallActivity, 3))
        }
        renderingInterpolator = animator
        renderingInterpolator.start()

        // 100 * 1000 = 100,000, so the bar's max is in milliseconds and a full bar means 100
        // seconds.
        val maxInstallProofMillis = 100 * 1000
        progressBar.max = maxInstallProofMillis

        // Start the animations
        tipsView.setUpAnimation(this@InstallActivity)

        // Set animation listeners
        percent.repeatCount = -1
        // Each cycle lasts 4000 ms. The repeat count of -1 above makes it loop until cancelled in
        // onPause.
        percent.duration = 4000
        isAnimating = false

        percent.addListener(InstallAnimationListener(this, progressCircle))

        percent.addUpdateListener(ProgressUpdateListener(this, progressText, 2))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the last game here stops a stale shortcut game from being picked up by a later
        // resume.
        GameShortcutHelper.setLastGame(null)
    }

    override fun onPause() {
        super.onPause()
        isActive = false
        // The looping animator and the pending tip callbacks are stopped so nothing runs while
        // paused. InstallActivityManager records when that happened.
        percent.cancel()
        tipsView.tipsViewModel.handler.removeCallbacksAndMessages(null)
        tipsView.emptyText = ""
        InstallActivityManager.setPaused()
    }

    override fun onResume() {
        super.onResume()

        val gameFromShortcut = GameShortcutHelper.getLastGame()

        // A game left by a shortcut takes precedence. It is cleared first so it is handled once,
        // and the tips coroutine is not started.
        if (gameFromShortcut != null) {
            GameShortcutHelper.setLastGame(null)
            InstallActivityManager.launchGame(this, gameFromShortcut)
            return
        }

        lifecycleScope.launch {
            runInstallTips(this@InstallActivity)
        }
    }

    companion object {
        const val NONE: Int = 0
    }
}
