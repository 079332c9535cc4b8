/*
 * Full-screen activity shown after an achievement is completed. onCreate reads the GameAchievement
 * from the "ACHIEVEMENT" extra, looks up its game through GameManager, and finishes at once if
 * either is missing. It then fills in the reward amounts and the game and achievement titles,
 * loads the game image and starts a slow linear rotation on the background rays. When the game's
 * achievementsEnabled is false, it posts the achievement id to badges/redeem. setupListeners makes
 * the button log an event and close the activity.
 */
package com.brinetia.brinetia.view.dialog.achievement

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.image.imageView.RoundCornerView
import com.brinetia.brinetia.model.models.achievement.GameAchievement
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.util.image.ImageLoader
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import unnamed.BadgeRedeemCallback
import com.brinetia.brinetia.component.dialog.abstracts.FullscreenDialogActivity
import unnamed.ClickUtils
import unnamed.ContextHolder3
import com.brinetia.brinetia.api.singleton.CommunicationManager
import com.brinetia.brinetia.api.model.BrinetiaParams
import unnamed.StringFormatter

class AchievementCompleteDialog : FullscreenDialogActivity() {
    /**
     * Both properties are set only after the lookups in onCreate succeed; reading them before that
     * throws.
     */
    lateinit var game: Game
    lateinit var completedAchievement: GameAchievement

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_achievement_complete)
        // The as? cast turns a missing or wrongly typed extra into null, which ends the activity
        // instead of crashing.
        val achievement: GameAchievement? = intent.getSerializableExtra("ACHIEVEMENT") as? GameAchievement
        if (achievement == null) {
            finish()
            return
        }
        this.completedAchievement = achievement
        val foundGame: Game? = GameManager.getGame(this.completedAchievement.pid)
        if (foundGame == null) {
            finish()
            return
        }
        this.game = foundGame
        val levelUpPXPAmountText: TextView = findViewById(R.id.level_up_pxp_amount)
        val levelUpPXPWordText: TextView = findViewById(R.id.level_up_pxp_word)
        val levelUpUnitsAmountText: TextView = findViewById(R.id.level_up_units_amount)
        val gameTitleText: TextView = findViewById(R.id.game_title)
        val achievementTitleText: TextView = findViewById(R.id.achievement_title)
        val gameImage: RoundCornerView = findViewById(R.id.game_image)

        levelUpPXPAmountText.text = StringFormatter.format(this, R.string.plus_number, this.completedAchievement.pxp.toString())

        // A pxp of 0 hides both the amount and its label, while the payout amount is always shown,
        // even when it is 0.
        if (this.completedAchievement.pxp == 0) {
            levelUpPXPAmountText.visibility = View.GONE
            levelUpPXPWordText.visibility = View.GONE
        }

        levelUpUnitsAmountText.text = StringFormatter.format(this, R.string.plus_number, this.completedAchievement.payout.toString())

        achievementTitleText.text = this.completedAchievement.desc

        gameTitleText.text = this.game.title
        gameImage.cornerSize = 100
        ImageLoader.loadImageOrDefault(this, gameImage, this.game.imgURL, { game })
        // If the layout has no rays view, onCreate returns here, so neither the badge redeem nor
        // the analytics event happens.
        val rays: ImageView = findViewById<ImageView?>(R.id.background_rays) ?: return
        val spinAnim = AnimationUtils.loadAnimation(this, R.anim.rotate_slow)
        spinAnim.interpolator = LinearInterpolator()
        rays.animation = spinAnim
        spinAnim.start()
        // The same achievementId is sent as pbgid in the request params and is also placed in the
        // Bundle given to BadgeRedeemCallback.
        if (!this.game.achievementsEnabled) {
            val achievementId = completedAchievement.achievementId
            val pid = completedAchievement.pid
            val params = Bundle()
            params.putString("pbgid", achievementId)
            params.putBoolean("badge_as_achievements", true)
            val contextHolder = ContextHolder3(this)
            val callback = BadgeRedeemCallback(this, pid, achievementId, params)
            val requestParams = BrinetiaParams().apply { add("pbgid", achievementId) }
            CommunicationManager.brinetiaPost("badges/redeem", contextHolder.context, requestParams, callback)
        }
        Analytics.logEvent("ACHIEVEMENT_COMPLETE_DIALOG_SHOW")
    }

    override fun setupListeners() {
        val button = findViewById<View>(R.id.button)
        // Without a button view, no click handler is set and the activity has no button to close
        // it.
        if (button == null) {
            return
        }
        ClickUtils.setOnClick(button) {
            Analytics.logEvent("ACHIEVEMENT_COMPLETE_DIALOG_POSITIVE")
            this@AchievementCompleteDialog.finish()
        }
    }

    companion object
}
