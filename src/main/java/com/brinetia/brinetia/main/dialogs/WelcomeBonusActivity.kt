/*
 * Full-screen screen that announces a welcome credit bonus to newish users. shouldShow requires an
 * in-memory flag that is still false, an empty stored redeemed marker, and a local user marked
 * newish. onCreate sets both markers straight away, so later calls to shouldShow return false, and
 * then it shows the amount.
 */
package com.brinetia.brinetia.main.dialogs

import android.os.Bundle
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.dialogs.FullscreenDialogActivity
import com.brinetia.brinetia.io.PrefUtils
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.user.UserManager

class WelcomeBonusActivity : FullscreenDialogActivity() {

    companion object {
        private var shown = false
        private const val WELCOME_BONUS_REDEEMED_KEY = "welcome_bonus_redeemed_key"
        private const val SHOWN_VALUE = "true"

        /**
         * A missing local user makes the result false, because null never equals true.
         */
        fun shouldShow(): Boolean = !shown && PrefUtils.getFromPrefs(WELCOME_BONUS_REDEEMED_KEY, "").isEmpty() &&
                UserManager.localUser()?.isNewishUser == true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome_bonus)
        // The marker is written as soon as the screen is created, whether or not the user reads
        // it.
        PrefUtils.saveToPrefs(WELCOME_BONUS_REDEEMED_KEY, SHOWN_VALUE)
        shown = true

        val localUser = UserManager.localUser()
        // The number shown is the user's current credits balance, not a separate bonus figure.
        val creditReward = localUser?.credits ?: 200 // This shouldn't happen. Just in case.

        val bonusAmountTextView: TextView? = this.findViewById(R.id.bonus_amount)
        if (bonusAmountTextView != null) {
            // The credit count fills the plus_number template.
            bonusAmountTextView.text = StringHelper.insertString(bonusAmountTextView.context.getString(R.string.plus_number),
                    creditReward.toString())
        }
    }
}
