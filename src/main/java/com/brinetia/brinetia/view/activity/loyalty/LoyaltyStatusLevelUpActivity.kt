package com.brinetia.brinetia.view.activity.loyalty

import android.os.Bundle
import android.view.View
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.analytics.Analytics as AnalyticsLogger
import com.brinetia.brinetia.component.dialog.abstracts.FullscreenDialogActivity as DialogActivity
import com.brinetia.brinetia.utils.ScreenUtils
import unnamed.LevelUpHelper
import unnamed.LoyaltyLevelUpClickListener
import com.brinetia.brinetia.model.models.loyalty.LoyaltyStatus

class LoyaltyStatusLevelUpActivity : DialogActivity() {
    /**
     * Stays null until set elsewhere. The back handler then logs an empty bundle.
     */
    var levelUpInfo: LoyaltyStatus? = null

    //-------------------
    // SYSTEM
    //-------------------
    override fun onBackPressed() {
        AnalyticsLogger.logEvent("LOYALTY_STATUS_LEVEL_UP_IGNORE", levelUpInfo?.toBundle() ?: Bundle())

        finish()
    }
    //-------------------

    //-------------------
    // ANDROID
    //-------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ScreenUtils.setStatusBarColor(this, R.attr.colorBackgroundDarkDialogActivity)

        setContentView(R.layout.activity_loyalty_status_level_up)

        val bindCallback = LevelUpBindCallback(
                activity = this
        )

        // The helper binds the dialog content and calls the dismiss callback when it closes.
        LevelUpHelper.instance.show(
                activity = this,
                bindCallback = bindCallback,
                dismissCallback = LevelUpDismissCallback(
                        activity = this
                )
        )
    }
    //-------------------

    override fun setupButtons() {
        findViewById<View>(R.id.loyalty_status_level_up_button).setOnClickListener(
                LoyaltyLevelUpClickListener(this, 1)
        )
    }
}
