/*
 * Shows a queue of celebration screens, one per LevelUpBundle in the LevelUpList passed in the
 * intent. Each screen is a freshly inflated layout filled by bundle type: 1 for a player level, 0
 * for a game level, 2 for an unlocked avatar. Back presses, the X button and the avatar profile
 * button all go through onBackPressed. That call advances counter, rebuilds the content for the
 * next bundle, and leaves the activity once no bundle is returned. A rotating rays animation is
 * recreated per screen and is paused and resumed with the activity lifecycle. Staged fade and
 * scale animations reveal the rewards.
 */
package com.brinetia.brinetia.model.models.game

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.util.strings.replaceDefaultPlaceholder
import com.brinetia.brinetia.util.strings.replacePlaceholders
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity
import com.brinetia.brinetia.view.activity.reward.ThankYouActivity
import com.brinetia.brinetia.view.activity.user.AvatarActivity
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import unnamed.AnimatorUpdateHandler
import unnamed.ButtonAnimatorListener
import com.brinetia.common.extension.fromHtml
import com.brinetia.brinetia.utils.ScreenUtils
import unnamed.FeedbackManager
import com.brinetia.brinetia.util.image.ImageLoader
import com.brinetia.brinetia.model.models.game.LevelUpList
import unnamed.NumberFormatter
import com.brinetia.brinetia.util.strings.StringInterpolator
import com.brinetia.brinetia.model.models.reward.Reward
import com.brinetia.common.model.models.game.LevelUpBundle
import unnamed.ThemeResources
import unnamed.ViewListUpdateListener

class LevelUp : BaseActivity() {
    /**
     * Index into bundles of the screen now shown; it starts at 0 in onCreate and only grows.
     */
    private var counter = 0
    /**
     * Guards against opening the avatar profile twice from one screen; reset whenever a new screen
     * is built from onBackPressed.
     */
    private var profileClicked = false
    /**
     * Replaced on each buildLevelUpView, so the old one is cancelled before a rebuild.
     */
    private var raySpinner: ValueAnimator? = null
    private var bundles: LevelUpList? = null

    override fun onBackPressed() {
        // Increments first, so the first back press on screen 0 asks for bundle 1.
        counter++
        val levelUp = bundles?.getBundle(counter)
        if (levelUp != null) {
            raySpinner?.cancel()
            profileClicked = false
            // The whole content view is replaced, so views and animators from the previous screen
            // are dropped.
            setContentView(buildLevelUpView(levelUp))
        } else {
            super.onBackPressed()
            // Slides the finished screen down instead of the default exit transition.
            this.overridePendingTransition(R.anim.nothing, R.anim.slide_to_bottom)
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        ScreenUtils.fullScreen(this, R.attr.colorBackgroundDark)
        // An optional reward passed along to ThankYouActivity.
        val rewardDetailsDelegate = intent.getSerializableExtra("com.brinetia.brinetia.REWARD_DETAILS") as Reward?
        bundles = (intent.getSerializableExtra(LEVEL_UPS) as LevelUpList?)
        val levelUp = bundles?.getBundle(0)
        if (levelUp != null) {
            setContentView(buildLevelUpView(levelUp))
            // ThankYouActivity is started on top of the first level-up screen, so the reward
            // thanks appear first and the level-up screen is revealed when it closes.
            if (rewardDetailsDelegate != null) {
                val intent = Intent(this, ThankYouActivity::class.java)
                intent.putExtra("com.brinetia.brinetia.REWARD_DETAILS", rewardDetailsDelegate)
                startActivity(intent)
                this.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
            }
        } else {
            // With no first bundle there is nothing to show, so the activity closes at once.
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        raySpinner?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Starts the spinner of the first screen, which buildLevelUpView does not start itself
        // because counter is still 0 during onCreate.
        raySpinner?.start()
    }

    /**
     * Builds one screen from scratch and creates a new raySpinner for it; called once from
     * onCreate and again on each back press that finds another bundle.
     */
    fun buildLevelUpView(levelUp: LevelUpBundle): View {
        val view = View.inflate(this, R.layout.level_up, null)
        // The close button advances through the queue instead of closing directly.
        view.findViewById<View>(R.id.level_up_x).setOnClickListener { onBackPressed() }
        val levelUpTitle = view.findViewById<TextView>(R.id.level_up_title)
        // Autosizes the title between 25 and 34 in steps of 1, in dip units, which are the same
        // values as TITLE_TEXT_SIZE_MIN and TITLE_TEXT_SIZE_MAX.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(levelUpTitle, 25, 34, 1, 1)
        val levelUpExplanation = view.findViewById<TextView>(R.id.level_up_explanation)
        val levelUpRays = view.findViewById<ImageView>(R.id.level_up_rays)
        val levelUpCircle = view.findViewById<ImageView>(R.id.level_up_circle)
        val levelUpLevel = view.findViewById<TextView>(R.id.level_up_level)
        // The rays image is large; if decoding it runs out of memory, the error is logged and the
        // screen is built without it.
        try {
            levelUpRays.setImageResource(
                ThemeResources.resolveThemeResourceId(
                    R.attr.rays_levelup,
                    this
                )
            )
        } catch (e: OutOfMemoryError) {
            Analytics.logEvent(
                "OUT_OF_MEMORY_ERROR"
            )
        }

        val levelUpGxp = view.findViewById<TextView>(R.id.level_up_gxp_amount)
        val levelUpGxpV = view.findViewById<TextView>(R.id.level_up_gxp_word)
        val levelUpGxpAll = view.findViewById<View>(R.id.level_up_gxp)
        val levelUpUnits = view.findViewById<TextView>(R.id.level_up_units_amount)
        val levelUpUnitsIcon = view.findViewById<View>(R.id.level_up_units_icon)
        val levelUpUnitsAll = view.findViewById<View>(R.id.level_up_units)
        val levelUpHint = view.findViewById<TextView>(R.id.level_up_hint)
        val levelUpText = view.findViewById<TextView>(R.id.level_up_description)
        // The rays image is the view the spinner rotates.
        val levelUpView: View = levelUpRays
        val shareButton = view.findViewById<PressableButton>(R.id.share_button)
        // Starts disabled; only the avatar branch fades it in and attaches ButtonAnimatorListener
        // to it.
        shareButton.isEnabled = false
        var explanation: String
        // A type other than 0, 1 or 2 fills no text but still gets a spinner.
        when (levelUp.type) {
            // player level up
            1 -> {
                explanation = getString(R.string.player_up_exp)
                levelUpTitle.text = getString(R.string.player_level_up)
                levelUpExplanation.text =
                    explanation.replaceDefaultPlaceholder(levelUp.level.toString())
                levelUpLevel.text = levelUp.level.toString()
                levelUpGxpV.text = getString(R.string.gxp_per_min)
                levelUpGxp.text = ("+" + levelUp.gxpRateBonus)
                levelUpUnits.text = ("+" + NumberFormatter.formatNumber(levelUp.units))
                if (levelUp.units == 0) {
                    // A zero reward is hidden and takes no space.
                    levelUpUnits.visibility = View.GONE
                    levelUpUnitsIcon.visibility = View.GONE
                }
                // Without a rate bonus, the hint about the bonus is hidden along with it;
                // otherwise the bonus value is put into the hint text.
                if (levelUp.gxpRateBonus == 0) {
                    levelUpGxpV.visibility = View.GONE
                    levelUpGxp.visibility = View.GONE
                    levelUpHint.visibility = View.GONE
                } else {
                    explanation = getString(R.string.player_up_hint)
                    levelUpHint.text =
                        explanation.replaceDefaultPlaceholder(levelUp.gxpRateBonus.toString())
                }
                FeedbackManager.verifyChecks(this, levelUp.level)
                val bundle = Bundle()
                bundle.putInt("PLAYER_LEVEL_UP", levelUp.level)
                Analytics.logEvent("SEE_LEVEL_UP", bundle)
                // Player and game screens share the same staged reveal of units, experience and
                // hint.
                startLevelUpAnimations(levelUpUnitsAll, levelUpGxpAll, levelUpHint, shareButton)
            }
            // game level up
            0 -> {
                // Game strings go through StringInterpolator, while player strings use plain
                // getString.
                explanation = StringInterpolator.getString(this, R.string.game_up_exp)
                levelUpTitle.text = StringInterpolator.getString(this, R.string.game_level_up)
                levelUpTitle.setTextColor(
                    ThemeResources.resolveThemeData(
                        R.attr.gameAccent,
                        this
                    )
                )
                // Placeholders are filled in order: first the level, then the game name.
                levelUpExplanation.text = explanation.replacePlaceholders(
                    listOf(
                        levelUp.level.toString(),
                        levelUp.name
                    )
                )
                levelUpCircle.setImageResource(
                    ThemeResources.resolveThemeResourceId(
                        R.attr.circle_game_up,
                        this
                    )
                )
                levelUpLevel.text = (levelUp.level.toString())
                levelUpGxpV.text = (getString(R.string.notification_pxp))
                levelUpGxp.text = ("+" + levelUp.pxp)
                levelUpGxpV.setBackgroundResource(
                    ThemeResources.resolveThemeResourceId(
                        R.attr.gxp_background_glevel,
                        this
                    )
                )
                levelUpUnits.text = ("+" + NumberFormatter.formatNumber(levelUp.units))
                if (levelUp.units == 0) {
                    levelUpUnits.visibility = View.GONE
                    levelUpUnitsIcon.visibility = View.GONE
                }
                if (levelUp.pxp == 0) {
                    levelUpGxpV.visibility = View.GONE
                    levelUpGxp.visibility = View.GONE
                }
                levelUpHint.text = (getString(R.string.game_up_hint))
                val bundle = Bundle()
                bundle.putInt("GAME_LEVEL_UP", levelUp.level)
                bundle.putString("GAME_NAME", levelUp.name)
                Analytics.logEvent("SEE_LEVEL_UP", bundle)
                // Only the first keep-playing game is used for the feedback check, and the check
                // is skipped when the list is empty.
                val fifo = GameManager.getKeepPlayingGames()
                if (fifo.isNotEmpty()) {
                    val userStar: Game = fifo[0]
                    Analytics.logEvent("FEEDBACK_STAR_RATING_GAME_LEVEL_CHECK", this)
                    FeedbackManager.verifyChecks(userStar.converted, userStar.unitMultiplier, levelUp.level, this)
                }
                startLevelUpAnimations(levelUpUnitsAll, levelUpGxpAll, levelUpHint, shareButton)
            }
            // avatar unlocked
            2 -> {
                explanation = getString(R.string.avatar_unlocked)
                levelUpTitle.text = (explanation)
                levelUpTitle.setTextColor(
                    ThemeResources.resolveThemeData(
                        R.attr.gameAccent,
                        this
                    )
                )
                explanation = getString(R.string.avatar_joined)
                levelUpExplanation.text =
                    explanation.replaceDefaultPlaceholder(levelUp.name)
                ImageLoader.load(levelUpCircle, levelUp.url, null)
                // Hidden, but the views still keep their layout space for the avatar screen.
                levelUpLevel.visibility = View.INVISIBLE
                levelUpGxpAll.visibility = View.INVISIBLE
                levelUpUnitsAll.visibility = View.INVISIBLE
                levelUpHint.visibility = View.INVISIBLE
                levelUpText.text = (levelUp.description.fromHtml())
                levelUpText.visibility = View.VISIBLE
                val bundle = Bundle()
                bundle.putString("AVATAR_NAME", levelUp.name)
                Analytics.logEvent("SEE_LEVEL_UP", bundle)
                // This is the same view as shareButton, relabeled as a profile button for this
                // screen.
                val profileBtn = view.findViewById<PressableButton>(R.id.share_button)
                profileBtn.setMainString(this.getString(R.string.profile_word))
                profileBtn.setOnClickListener {
                    openProfileFromAvatarUnlock(levelUp)
                }

                // The set is delayed by animationTime, so the text fades to hintAlpha from 1000 to
                // 2000 ms and the button fades in from 2000 to 3000 ms.
                val textAnimator = createFadeInAnimator(desiredAlpha = hintAlpha, delay = 0, viewList = listOf(levelUpText))
                val buttonAnimator = createFadeInAnimator(desiredAlpha = 1f, delay = animationTime, viewList = listOf(shareButton))
                buttonAnimator.addListener(ButtonAnimatorListener(shareButton))
                levelUpText.isDrawingCacheEnabled = true
                shareButton.isDrawingCacheEnabled = true
                val aniSet = AnimatorSet().apply {
                    startDelay = animationTime.toLong()
                    play(textAnimator).with(buttonAnimator)
                }
                aniSet.start()
            }
        }
        // One full turn every 8000 ms at constant speed, repeated forever.
        this.raySpinner = ValueAnimator.ofFloat(0.0f, 360.0f).apply {
            duration = spinSpeed.toLong()
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener(AnimatorUpdateHandler(levelUpView, 2))
        }
        levelUpView.isDrawingCacheEnabled = true
        // Later screens are built outside the lifecycle, with no onResume to follow, so their
        // spinner must start here; the first screen's spinner is started by onResume.
        if (counter > 0 ) {
            raySpinner?.start()
        }
        return view
    }

    /**
     * If there is no local user, this returns before any alpha or scale is reset, so the reward
     * views keep their layout defaults and the share button is not hidden.
     */
    private fun startLevelUpAnimations(levelUpUnitsAll: View, levelUpGxpAll: View, levelUpHint: TextView, shareButton: PressableButton) {
        if (UserManager.getLocalUser() == null) {
            return
        }

        val imageAnimator = createFadeInAnimator(desiredAlpha = 1f, delay = 0, viewList = listOf(levelUpUnitsAll))
        val gxpAnimator = createFadeInAnimator(desiredAlpha = 1f, delay = animationTime, viewList = listOf(levelUpGxpAll))
        // The set adds a delay of animationTime: units fade and scale from 1000 to 2000 ms,
        // experience from 2000 to 3000 ms, and the hint from 3000 to 4000 ms.
        val hintAnimator = createFadeInAnimator(desiredAlpha = hintAlpha, delay = 2 * animationTime, viewList = listOf(levelUpHint))
        val imageScaleAnimator = createScaleAnimator(initialScale = 0f, delay = 0, viewList = listOf(levelUpUnitsAll))
        // Units grow from nothing, while experience starts at startSize; both overshoot to endSize
        // before settling at 1.
        val gxpScaleAnimator = createScaleAnimator(initialScale = startSize, delay = animationTime, viewList = listOf(levelUpGxpAll))

        // Player and game screens have no share action, so the button stays hidden.
        shareButton.visibility = View.INVISIBLE

        levelUpUnitsAll.isDrawingCacheEnabled = true
        levelUpGxpAll.isDrawingCacheEnabled = true
        levelUpHint.isDrawingCacheEnabled = true

        val imageAniSet = AnimatorSet().apply {
            startDelay = animationTime.toLong()
            play(imageAnimator).with(gxpAnimator).with(hintAnimator).with(imageScaleAnimator)
                    .with(gxpScaleAnimator)
        }
        imageAniSet.start()
    }

    /**
     * Opens the avatar screen once per level-up screen and then advances the queue behind it.
     */
    private fun openProfileFromAvatarUnlock(levelUp: LevelUpBundle) {
        if (!profileClicked) {
            profileClicked = true
            val bundle = Bundle()
            bundle.putString("AVATAR_NAME", levelUp.name)
            Analytics.logEvent("PROFILE_FROM_AVATAR_UNLOCK", bundle)
            val intent = Intent(this, AvatarActivity::class.java)
            intent.putExtra("to_avatar", levelUp.url)
            intent.putExtra("to_profile", true)

            startActivity(intent)
            overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)

            val handler = Handler(Looper.getMainLooper())
            // After 200 ms on the main thread the queue moves on, either to the next bundle or
            // closing this activity, while AvatarActivity is in front.
            val runner = Runnable { onBackPressed() }

            handler.postDelayed(runner, 200)
        }
    }

    companion object {
        const val LEVEL_UPS = "levelUps"
        private const val initialDelay = 1000
        private const val animationTime = 1000

        /**
         * Duration of one full rays rotation, in milliseconds.
         */
        private const val spinSpeed = 8000

        private const val startSize = 0.6f
        private const val endSize = 1.5f

        /**
         * Final alpha of hint and description texts, dimmer than full opacity.
         */
        private const val hintAlpha = 0.54f

        private const val TITLE_TEXT_SIZE_MIN = 25
        private const val TITLE_TEXT_SIZE_MAX = 34

        /**
         * Sets the views' alpha to 0 when the animator is created, not when it starts, so they
         * stay hidden through any start delay; the values then run from 0 to desiredAlpha over
         * animationTime and go to ViewListUpdateListener with mode 1.
         */
        private fun createFadeInAnimator(desiredAlpha: Float, delay: Int, viewList: List<View>) : ValueAnimator{
            for (v in viewList) {
                v.alpha = 0f
            }

            val animator = ValueAnimator.ofFloat(0f, desiredAlpha)
            animator.apply {
                duration = animationTime.toLong()
                startDelay = delay.toLong()
                repeatCount = 0
                addUpdateListener(ViewListUpdateListener(viewList, 1))
            }

            return animator
        }

        /**
         * Scale is applied when the animator is created; the values then pass through
         * initialScale, endSize and 1 over animationTime. For gxp that means 0.6, rising to 1.5
         * and settling at 1, with mode 0 given to ViewListUpdateListener.
         */
        private fun createScaleAnimator(initialScale: Float, delay: Int, viewList: List<View>) : ValueAnimator{
            for (v in viewList) {
                v.scaleX = initialScale
                v.scaleY = initialScale
            }

            val animator = ValueAnimator.ofFloat(initialScale, endSize, 1f)
            animator.apply {
                duration = animationTime.toLong()
                startDelay = delay.toLong()
                repeatCount = 0
                addUpdateListener(ViewListUpdateListener(viewList, 0))
            }

            return animator
        }

    }
}
