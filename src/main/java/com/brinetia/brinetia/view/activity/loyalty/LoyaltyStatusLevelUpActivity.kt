/*
 * Full-screen dialog shown for reaching a new loyalty tier. Its content does not come from the
 * intent: onCreate asks LoyaltyStatusManager for the status and hands the result to a bind
 * callback, or a failure to a dismiss callback, both holding this activity. A back press logs an
 * ignore event and finishes without the base behavior.
 */
package com.brinetia.brinetia.view.activity.loyalty

import android.os.Bundle
import android.view.View
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.component.dialog.abstracts.FullscreenDialogActivity
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.model.singleton.loyalty.LoyaltyStatusManager
import unnamed.LoyaltyLevelUpClickListener
import com.brinetia.brinetia.model.models.loyalty.LoyaltyStatus

class LoyaltyStatusLevelUpActivity : FullscreenDialogActivity() {
    /**
     * While this is null, onBackPressed logs an empty Bundle instead of the status bundle.
     */
    var levelUpInfo: LoyaltyStatus? = null

    //-------------------
    // SYSTEM
    //-------------------
    override fun onBackPressed() {
        Analytics.logEvent("LOYALTY_STATUS_LEVEL_UP_IGNORE", levelUpInfo?.createBundle() ?: Bundle())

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

        // The fetched status binds the dialog content; a failed fetch closes the screen.
        LoyaltyStatusManager.getLoyaltyStatus(
                context = this,
                onFetchSuccess = bindCallback,
                onFetchFailure = LevelUpDismissCallback(
                        activity = this
                )
        )
    }
    //-------------------

    override fun setupButtons() {
        // The listener receives this activity and the integer 1.
        findViewById<View>(R.id.loyalty_status_level_up_button).setOnClickListener(
                LoyaltyLevelUpClickListener(this, 1)
        )
    }
}
