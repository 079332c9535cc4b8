/*
 * Shows a dialog after a badge is redeemed. It inflates the layout, picks a tier image and writes
 * the earned points into the reward label, and one second after construction it counts the user's
 * credit total up from the current balance to the balance plus the reward. The init block reads
 * UserManager's local user, sets the starting total and schedules the count on a main-thread
 * Handler. Each animation frame goes through the companion's updateAnimatedText, which widens
 * unitsLayout via updateUnitsWidth as digits grow. Both buttons log an Analytics event tagged with
 * the pbgid before dismissing, and showDialog installs the dismiss listener that resets
 * BadgeView's click flag.
 */
package com.brinetia.brinetia.view.dialog.badge

import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.brinetia.common.util.localization.Translator
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.component.dialog.abstracts.GenericDialog
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.view.views.badge.BadgeView
import kotlin.math.log10
import kotlin.math.min
import kotlin.math.roundToInt

class BadgeRedeemedDialog(
    context: Context,
    rewardPoints: Int,
    badgeTier: Int,
    pbgid: String?
): GenericDialog(context, "BADGE_REDEEM") {

    /**
     * Container of the credit total; updateUnitsWidth recomputes its width from the digit count.
     */
    private val unitsLayout: ViewGroup
    /**
     * Milliseconds for the count animation, set in init from the reward size.
     */
    private val animationDuration: Int

    companion object {
        /**
         * Companion helpers receive the dialog as an argument because they have no instance; this
         * one logs BADGE_REDEEM_DISMISSED, while the next logs BADGE_REDEEM_SWEET and is otherwise
         * the same.
         */
        private fun onDismissClicked(pbgid: String?, dialog: BadgeRedeemedDialog, view: View?) {
            val bundle = Bundle()
            bundle.putString("PBGID", pbgid)
            Analytics.logEvent("BADGE_REDEEM_DISMISSED", bundle)
            dialog.dismiss()
        }

        private fun onSweetClicked(pbgid: String?, dialog: BadgeRedeemedDialog, view: View?) {
            val bundle = Bundle()
            bundle.putString("PBGID", pbgid)
            Analytics.logEvent("BADGE_REDEEM_SWEET", bundle)
            dialog.dismiss()
        }

        private fun updateAnimatedText(resourceText: String, dialog: BadgeRedeemedDialog, text: TextView, animation: ValueAnimator) {
            // A "+" id formats the value into the plus string; any other id, including the ""
            // passed by startCreditsAnimation, shows the corrected unit count and may widen
            // unitsLayout.
            val string = if ("+" == resourceText) {
                // A non-Int animated value falls back to 0.
                val points = (animation.animatedValue as? Int) ?: 0
                val pointsText = Translator.getFormattedNumber(points)
                StringHelper.insertString(dialog.context.getString(R.string.plus_string), pointsText)
            } else {
                val units = (animation.animatedValue as? Int) ?: 0
                val unitsText = Translator.getFormattedNumber(dialog.updateUnitsWidth(units, false))
                unitsText
            }
            text.text = string
        }

        private fun startCreditsAnimation(endCredits: Int, startCredits: Int, dialog: BadgeRedeemedDialog, totalCredits: TextView) {
            // Animates from the first argument to the sum of both. As called from
            // scheduleCreditsAnimation, it counts from the user's credits to credits plus reward,
            // so 500 and 20 count from 500 to 520 on the units view.
            val creditAnimation = dialog.createNumberAnimator(endCredits, startCredits+endCredits, totalCredits, "")
            creditAnimation.start()
        }

        /**
         * Installed only by showDialog, so the flag is reset only when the dialog was shown
         * through that method.
         */
        private fun onDialogDismissed(di: DialogInterface?) {
            BadgeView.resetClickFlag()
        }
    }

    private fun createNumberAnimator(startVal: Int, endVal: Int, text: TextView, id: String): ValueAnimator {
        val valueAnimator = ValueAnimator()
        valueAnimator.setObjectValues(startVal, endVal)
        val dialog = this
        valueAnimator.addUpdateListener { animation ->
            updateAnimatedText(id, dialog, text, animation)
        }
        // Linear interpolation rounded to the nearest Int, e.g. 500 to 520 at fraction 0.25 gives
        // 505.
        valueAnimator.setEvaluator(object : TypeEvaluator<Int> {
            override fun evaluate(fraction: Float, startValue: Int, endValue: Int): Int {
                return (startValue + (endValue - startValue) * fraction).roundToInt()
            }
        })
        valueAnimator.duration = animationDuration.toLong()
        return valueAnimator
    }

    private fun scheduleCreditsAnimation(endCredits: Int, startCredits: Int, totalCredits: TextView, point: TextView) {
        val dialog = this
        val handler = Handler(Looper.getMainLooper())
        // After one second on the main looper, starts the count with the user's credits as the
        // start value and the reward as the increment, displayed in point, the units view.
        handler.postDelayed({
            startCreditsAnimation(startCredits, endCredits, dialog, point)
        }, 1000)
    }

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.dialog_badge_redeem, null)
        builder.setView(view)

        unitsLayout = view.findViewById(R.id.units_layout)
        val unitsView = view.findViewById<TextView>(R.id.units_view)

        val collectImage = view.findViewById<ImageView>(R.id.go_collect_image)
        // Tiers 0, 2 and 3 select an image; any other tier, including 1, keeps the layout's own
        // image.
        val drawableId = when (badgeTier) {
            0 -> R.drawable.collect_tier1
            2 -> R.drawable.collect_tier3
            3 -> R.drawable.collect_tier4
            else -> 0
        }
        if (drawableId != 0) {
            try {
                collectImage.setImageResource(drawableId)
            } catch (ex: OutOfMemoryError) {
                // the image is skipped when there is not enough memory
            }
        }

        val rewardLabel = view.findViewById<TextView>(R.id.reward_label)
        val rewardString = context.getString(R.string.you_earned_plus_string)
        rewardLabel.text = StringHelper.insertString(rewardString, rewardPoints.toString())

        val closeX = view.findViewById<View>(R.id.close_x)

        val sweetButton = view.findViewById<PressableButton>(R.id.sweet_button)

        // 100 ms per reward point, capped at one second: 4 points give 400 ms, and 10 or more give
        // 1000 ms.
        animationDuration = min((rewardPoints * 100), 1000)

        val dismissClick = View.OnClickListener { v -> onDismissClicked(pbgid, this, v) }
        val sweetClick = View.OnClickListener { v -> onSweetClicked(pbgid, this, v) }

        closeX.setOnClickListener(dismissClick)
        sweetButton.setOnClickListener(sweetClick)

        val user = UserManager.localUser()
        // Without a local user the dialog is dismissed and no count is scheduled.
        if (user == null) {
            dismiss()
        } else {
            // forceSize sets the width for the starting balance even when it is narrower than the
            // layout's initial width.
            unitsView.text = Translator.getFormattedNumber(updateUnitsWidth(user.credits, true))
            val endCredits = rewardPoints
            val startCredits = user.credits
            scheduleCreditsAnimation(endCredits, startCredits, rewardLabel, unitsView)
        }
    }

    private fun updateUnitsWidth(units: Int, forceSize: Boolean): Int {
        val params = unitsLayout.layoutParams
        val oldWidth = params.width
        val correctedUnits = ScreenUtils.correctUnits(units)
        // Digit count of the corrected value: anything below 10, including negatives, counts as
        // one digit, and 12345 gives floor(4.09 + 1) = 5.
        val digits = if (correctedUnits < 10) 1 else (log10(correctedUnits.toDouble()) + 1).toInt()
        // 42 dp plus 12.5 dp per digit, scaled by density: 5 digits at density 2 give 2 × 104.5 =
        // 209 px.
        val newWidth =
            ((ScreenUtils.getDensity(unitsLayout.context) * (42 + digits * 12.5f)).toInt())
        // Without forceSize the layout only grows, so it never shrinks back while the count runs.
        if (newWidth > oldWidth || forceSize) {
            params.width = newWidth
            unitsLayout.layoutParams = params
        }
        // Returns the corrected value so callers display the same number the width was sized for.
        return correctedUnits
    }

    fun showDialog() {
        setOnDismissListener { di -> onDialogDismissed(di) }
        show()
    }
}
