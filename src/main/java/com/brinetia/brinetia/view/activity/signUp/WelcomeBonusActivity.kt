/*
 * Shows a full-screen welcome bonus with the local user's credit count, and marks the bonus as
 * seen when the screen opens. shouldShow is true only while the in-process flag is unset, no
 * redeemed value is stored, and the local user is newish.
 */
package com.brinetia.brinetia.view.activity.signUp

import android.os.Bundle
import android.widget.TextView
import com.brinetia.common.extension.orDefault
import com.brinetia.brinetia.R
import com.brinetia.brinetia.app.AppManager
import com.brinetia.brinetia.component.dialog.abstracts.FullscreenDialogActivity
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.util.storage.PrefUtils
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.common.util.storage.PrefUtils as CommonPrefUtils

class WelcomeBonusActivity : FullscreenDialogActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome_bonus)

        // The stored value keeps shouldShow false after a process restart, while the static flag
        // covers the current process.
        PrefUtils.saveString("welcome_bonus_redeemed_key", true.toString())
        bonusShown = true

        val credits = UserManager.localUser()?.credits.orDefault(200)
        findViewById<TextView>(R.id.bonus_amount)?.apply {
            text = StringHelper.insertString(context.getString(R.string.plus_number), credits.toString())
        }

        UserManager.localUser()?.let { user ->
            if (user.isGuest) {
                Analytics.logEvent("GUEST_WELCOME_BONUS")
            }
        }
    }

    companion object {
        private var bonusShown = false

        /**
         * A null app context reads as not redeemed, but a null local user makes the result false.
         */
        fun shouldShow(): Boolean =
            !bonusShown
                    && (AppManager.getAppContext()?.let { context -> CommonPrefUtils.getStringNullable(context, "welcome_bonus_redeemed_key") } ?: "").isEmpty()
                    && UserManager.localUser()?.isNewishUser() == true
    }
}
