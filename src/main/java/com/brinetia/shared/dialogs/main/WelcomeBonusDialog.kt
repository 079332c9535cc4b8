/*
 * Redeems a one-time welcome bonus from the server, then shows a dialog that animates the credited
 * amount in. One shared preference key tracks progress: it stays empty until a successful
 * redemption sets it to "redeemed", and showing the dialog sets it to "true". addWelcomeBonus
 * skips the request in either of those states, and shouldShowDialog answers true only for
 * "redeemed". Creating an instance shows the dialog at once: the units view drops to zero while
 * the dialog presents the user's credits, and closing the dialog restores the view.
 */
package com.brinetia.shared.dialogs.main

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView

import com.brinetia.shared.R
import com.brinetia.shared.analytics.Analytics
import com.brinetia.shared.io.CommunicationManager
import com.brinetia.shared.io.BrinetiaHttpResponseHandler
import com.brinetia.shared.io.BrinetiaServerResponse
import com.brinetia.shared.io.PrefUtils
import com.brinetia.shared.stringutils.JSONParser
import com.brinetia.shared.stringutils.StringHelper
import com.brinetia.shared.user.User
import com.brinetia.shared.user.UserManager
import com.brinetia.shared.utils.BrinetiaErrorDialog
import com.brinetia.shared.utils.ScreenUtils

class WelcomeBonusDialog(private val context: Activity) {
    companion object {
        const val WELCOME_BONUS_REDEEMED_KEY = "welcome_bonus_redeemed_key"
        private const val REDEEMED = "redeemed"
        private const val SHOWN = "true"
        private const val INITIAL_DELAY = 1000L
        private const val ANIMATION_TIME = 1000L
        private const val BACKGROUND_INITIAL_DELAY = 750L
        private const val BACKGROUND_ANIMATION_TIME = 500L
        private const val MAX_SCALE = 1.5f

        /**
         * Sends the redeem request only while the preference holds neither stored value; a failure
         * opens an error dialog, and a success marks the bonus redeemed only if the checks below
         * pass.
         */
        fun addWelcomeBonus(context: Context) {
            val bonusPref = PrefUtils.getFromPrefs(WELCOME_BONUS_REDEEMED_KEY, "")
            if (bonusPref == REDEEMED || bonusPref == SHOWN)
                return

            val cm = CommunicationManager.getInstance()
            cm.redeemWelcomeBonus(context, object : BrinetiaHttpResponseHandler() {
                override fun onFailure(errDomain: String, errMessage: String, errCode: Int) {
                    BrinetiaErrorDialog.createBrinetiaErrorDialog(
                        context,
                        errDomain,
                        errMessage,
                        errCode
                    )
                }

                override fun onSuccess(response: BrinetiaServerResponse?) {
                    val userJson = JSONParser.parseJSONObject(response?.data, "user")
                    if (userJson != null) {
                        val bonus = JSONParser.parseJSONInteger(response?.data, "bonus")
                        val credits = JSONParser.parseJSONInteger(userJson, "credits")
                        val localUser = UserManager.localUser()
                        // Example: the local user holds 10 credits and the reply has bonus 50 and
                        // user credits 60, so the preference becomes "redeemed". With bonus 0, or
                        // reply credits not above 10, nothing is saved and a later call asks the
                        // server again. The local user object is not updated here.
                        if (localUser != null
                            && bonus > 0
                            && localUser.credits < credits
                        ) {
                            PrefUtils.saveToPrefs(WELCOME_BONUS_REDEEMED_KEY, REDEEMED)
                        }
                    }
                }
            })
        }

        /**
         * Returns true only in the window between redemption and display, because show()
         * overwrites the value with "true".
         */
        fun shouldShowDialog(context: Context): Boolean {
            val bonusPref = PrefUtils.getFromPrefs(WELCOME_BONUS_REDEEMED_KEY, "")
            return bonusPref == REDEEMED
        }
    }

    /**
     * dialog is assigned only after builder.show() returns; builder is created in
     * initializeDialog, which show() calls first.
     */
    private var dialog: AlertDialog? = null
    private var builder: AlertDialog.Builder? = null

    /**
     * Constructing the object shows the dialog immediately; with no local user nothing is
     * displayed.
     */
    init {
        show()
    }

    private fun initializeDialog(updateCredits: Int) {
        val inflater = context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val v = inflater.inflate(R.layout.welcome_bonus_dialog, null)

        builder = AlertDialog.Builder(context)
        builder?.setView(v)

        // The count is inserted into the plus_number template, e.g. 60 credits yields that
        // template filled with "60".
        val unitsString = StringHelper.insertString(
            context.getString(R.string.plus_number),
            updateCredits.toString() + ""
        )
        v?.findViewById<TextView>(R.id.units_amount)?.text = unitsString

        v?.findViewById<TextView>(R.id.button)?.setOnClickListener { dismiss() }

        // animate
        if (!CommunicationManager.isRunningTest()) {
            val rays = v?.findViewById<ImageView>(R.id.background_rays)
            val spinAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_slow)
            val interpolator = LinearInterpolator()
            spinAnimation.interpolator = interpolator
            rays?.animation = spinAnimation
        }

        val toAnimate = v?.findViewById<View>(R.id.units_container)
        val backgroundToAnimate = v?.findViewById<View>(R.id.background_units)
        // Hidden and at zero scale so nothing flashes on screen before the animators start.
        toAnimate?.alpha = 0f
        toAnimate?.scaleX = 0f
        toAnimate?.scaleY = 0f
        backgroundToAnimate?.scaleX = 0f
        backgroundToAnimate?.scaleY = 0f
        // Posting defers the animators until the view is attached to the dialog's window.
        toAnimate?.post {
            toAnimate.isDrawingCacheEnabled = true

            val h0toh1 = ValueAnimator.ofFloat(0f, 1f)
            h0toh1.duration = ANIMATION_TIME
            h0toh1.startDelay = INITIAL_DELAY
            h0toh1.repeatCount = 0
            h0toh1.addUpdateListener { animation ->
                toAnimate.alpha = animation.animatedValue as Float
            }

            // Scale overshoots 0 to 1.5 and settles at 1 over 1000 ms after a 1000 ms delay, in
            // step with the alpha fade; the background scales 0 to 1 from 750 ms to 1250 ms, so it
            // leads the numbers.
            val s0to15to1 = ValueAnimator.ofFloat(0f, MAX_SCALE, 1f)
            s0to15to1.duration = ANIMATION_TIME
            s0to15to1.startDelay = INITIAL_DELAY
            s0to15to1.repeatCount = 0
            s0to15to1.addUpdateListener { animation ->
                toAnimate.scaleX = animation.animatedValue as Float
                toAnimate.scaleY = animation.animatedValue as Float
            }

            val s0to1 = ValueAnimator.ofFloat(0f, 1f)
            s0to1.duration = BACKGROUND_ANIMATION_TIME
            s0to1.startDelay = BACKGROUND_INITIAL_DELAY
            s0to1.repeatCount = 0
            s0to1.addUpdateListener { animation ->
                backgroundToAnimate?.scaleX = animation.animatedValue as Float
                backgroundToAnimate?.scaleY = animation.animatedValue as Float
            }

            val animatorSet = AnimatorSet()
            animatorSet.playTogether(h0toh1, s0to15to1, s0to1)
            animatorSet.start()
        }
    }

    /**
     * Prefers the currently stored local user; if none exists, writes resetCredits into the
     * captured user and shows that instead. Called from the cancel and dismiss listeners and from
     * show's failure path.
     */
    private fun onDismiss(user: User, resetCredits: Int) {
        var userVar = user
        val localUser = UserManager.localUser()
        if(localUser == null)
            user.credits = resetCredits
        else
            userVar = localUser

        ScreenUtils.updateUnitsView(context, userVar)
    }

    /**
     * Does nothing when show never assigned a dialog; any throwable from dismissing is swallowed.
     */
    fun dismiss() {
        if (dialog == null)
            return

        dialog?.let {
            try {
                it.dismiss()
            } catch (e: Throwable) {
            }
        }
    }

    fun show() {
        val localUser = UserManager.localUser()
        localUser?.let { user ->
            val initialCredits = user.credits
            val zeroCredits = 0
            // Credits are zeroed only long enough to refresh the units view, then restored and
            // saved. Example: a user with 60 credits sees 0 in the view, the saved user keeps 60,
            // and the dialog shows the plus-60 text.
            user.credits = zeroCredits
            ScreenUtils.updateUnitsView(context, user)
            user.credits = initialCredits
            UserManager.saveLocalUser(user)
            initializeDialog(initialCredits)
            // Saved before the show attempt, so shouldShowDialog returns false afterwards even if
            // showing throws.
            PrefUtils.saveToPrefs(WELCOME_BONUS_REDEEMED_KEY, SHOWN)
            try {
                dialog = builder?.show()
                dialog!!.setCanceledOnTouchOutside(false)
                // Back and outside touches cannot close it, so the button's dismiss() is the
                // normal way out.
                dialog!!.setCancelable(false)
                dialog!!.setOnCancelListener {
                    onDismiss(user, initialCredits)
                }
                dialog!!.setOnDismissListener {
                    onDismiss(user, initialCredits)
                }
                Analytics.logEvent("WELCOME_BONUS_DIALOG_SHOW")
            } catch (e: Exception) {
                // On failure the units view is restored first, then any partly created dialog is
                // dismissed.
                onDismiss(user, initialCredits)
                dismiss()
                Analytics.logEvent("WELCOME_BONUS_DIALOG_ERROR")
            }
        }
    }
}
