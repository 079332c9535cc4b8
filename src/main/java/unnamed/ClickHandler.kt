/*
 * Implements one click listener whose targetId picks the behavior. 0 toggles a game description
 * between three lines and full length. 1 opens a reset-purchase dialog on a badge screen. 2
 * toggles a report reason. Any other value sets a star rating. The meaning of position changes per
 * branch: preview position, price multiplier, reason index, or star index. Target is cast to the
 * holder type its branch expects, so a mismatched targetId and target throws ClassCastException on
 * click.
 */
package unnamed

import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.brinetia.brinetia.R
import com.brinetia.brinetia.util.strings.SpannableTextUtils
import com.brinetia.brinetia.view.activity.badge.BadgeDetails

class ClickHandler : View.OnClickListener {

    val position: Int
    val targetId: Int
    val target: Any

    /**
     * The badge constructor fixes targetId at 1, so clicks always take the reset-dialog branch.
     */
    constructor(position: Int, target: BadgeDetails) {
        this.position = position
        targetId = 1
        this.target = target
    }

    constructor(position: Int, targetId: Int, target: Any) {
        this.position = position
        this.targetId = targetId
        this.target = target
    }

    override fun onClick(view: View) {
        when (targetId) {
            0 -> {
                val gHolder = target as GameViewHolder
                val gContext = gHolder.itemView.context
                // Does nothing while the tutorial is showing or when position is 2. Of the
                // remaining positions, every one except 0 logs the preview-details event.
                if (TutorialHelper.isShowing(gContext) || position == 2) return
                if (position != 0) {
                    AnalyticsManager.logEventWithDefaults("GAME_PREVIEW_DETAILS", gHolder.game.analyticsProperties())
                }
                // Exactly three max lines counts as collapsed and expands with no ellipsis. Any
                // other value collapses back to three lines with an end ellipsis, and the label
                // switches to match.
                if (gHolder.descText.maxLines == 3) {
                    gHolder.descText.maxLines = Integer.MAX_VALUE
                    gHolder.descText.ellipsize = null
                    setTextWithResource(gHolder.itemView, R.string.game_show_less, gHolder.showMoreText)
                } else {
                    gHolder.descText.maxLines = 3
                    gHolder.descText.ellipsize = TextUtils.TruncateAt.END
                    setTextWithResource(gHolder.itemView, R.string.game_show_more, gHolder.showMoreText)
                }
            }

            1 -> {
                val dHolder = target as BadgeDetails
                // The price is position times 15, so position 4 formats 60. That text fills the
                // placeholder in the dialog body.
                val resetPrice = NumberFormatter.formatNumber(position * 15)
                val alertMessage = SpannableTextUtils.replaceDefaultPlaceholder(dHolder.resources.getString(R.string.buy_reset_body), resetPrice)
                val alertDialog = AlertDialog.Builder(dHolder).setTitle(R.string.buy_reset_title).setMessage(alertMessage).setPositiveButton(R.string.buy_button, BadgeDialogClickListener(0))
                alertDialog.setNegativeButton(R.string.cancel_button, BadgeDialogClickListener(1))
                // The dialog is not shown if the activity is already finishing.
                if (!dHolder.isFinishing) alertDialog.create().show()
            }

            2 -> {
                val rdHolder = target as ReportDialog
                val reasonTextView = rdHolder.reasonTexts[position] as TextView
                val tickImageView = rdHolder.reasonTicks[position] as ImageView
                // Toggles this index in selectedReasons. The tick, text color and typeface follow
                // the new state, and the medium font falls back to the default typeface when null.
                // The submit button is refreshed after either change.
                if (rdHolder.selectedReasons.contains(position)) {
                    rdHolder.selectedReasons.remove(position)
                    tickImageView.visibility = View.GONE
                    reasonTextView.setTextColor(resolveThemeData(R.attr.dialogText, rdHolder.context))
                    val typeface = ReportFonts.medium ?: Typeface.DEFAULT
                    reasonTextView.typeface = typeface
                } else {
                    rdHolder.selectedReasons.add(position)
                    tickImageView.visibility = View.VISIBLE
                    reasonTextView.setTextColor(resolveThemeData(R.attr.colorPrimaryText, rdHolder.context))
                    reasonTextView.typeface = ReportFonts.bold
                }
                rdHolder.updateSubmitButton()
            }

            else -> {
                val ctxHolder = target as RatingDialog
                ctxHolder.submitButton.isEnabled = true
                ctxHolder.submitButton.setTextColor(resolveAttrValue(com.appsflyer.R.attr.colorAccent, ctxHolder.context))
                // The rating is one-based: tapping star 0 gives a rating of 1. The submit button
                // is enabled on any tap.
                ctxHolder.rating = position + 1
                for (i in 0 until ctxHolder.starContainer.childCount) {
                    val star = ctxHolder.starContainer.getChildAt(i) as ImageView
                    // Stars before the tapped one show full and later ones show empty. The tapped
                    // star uses the drawable at its own index in feedback_star_drawables. Example:
                    // position 2 gives stars 0 and 1 full, star 2 from the array, and the rest
                    // empty.
                    val newResourceId = when {
                        i < position -> R.drawable.icon_star_full_noface
                        i == position -> ctxHolder.context.resources.obtainTypedArray(R.array.feedback_star_drawables).getResourceId(i, -1)
                        else -> R.drawable.icon_star_empty_noface
                    }
                    star.setImageResource(newResourceId)
                }
            }
        }
    }
}
