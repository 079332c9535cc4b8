/*
 * Lets the user tick any number of reasons for being unsatisfied, then sends them with the rating
 * and trigger through AccountApi. Every reason row leads into toggleReason, which adds or removes
 * the reason in selectedReasons and restyles the row; the "other" row also shows or hides a
 * free-text box. Submit sends the reasons, plus that text only when "other" is ticked, then opens
 * FeedbackTipsDialog for ticked reasons that have tips, or else shows a thank-you toast. Later
 * sends feedback only for a non-zero rating.
 */
package com.brinetia.brinetia.view.dialog.feedback

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.gson.Gson
import com.brinetia.common.component.text.editText.BrinetiaEditText
import com.brinetia.common.util.text.TypefaceManager
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.apis.user.AccountApi
import com.brinetia.brinetia.component.dialog.abstracts.GenericDialog
import com.brinetia.brinetia.extension.getAttrColor
import com.brinetia.brinetia.model.singleton.feature.FeatureManager

class FeedbackUnsatisfiedDialog(
    context: Context,
    rating: Int,
    trigger: String = "",
) : GenericDialog(context, "FEEDBACK_UNSATISFIED") {

    private val view: View = View.inflate(context, R.layout.dialog_feedback_unsatisfied, null)
    private val accountApi = AccountApi(context)

    val toast: Toast = Toast.makeText(context, R.string.thank_you_for_feedback, Toast.LENGTH_SHORT)

    private val otherReasonTextBox: BrinetiaEditText = view.findViewById(R.id.other_reason_textbox)

    private val positiveButton: TextView = view.findViewById(R.id.positive)
    private val negativeButton: TextView = view.findViewById(R.id.negative)

    /**
     * Keys of the currently ticked reasons, read by both buttons; toggleReason is the only place
     * that adds or removes them.
     */
    private val selectedReasons = HashSet<String>()

    var gson: Gson = Gson()

    init {
        view.findViewById<TextView>(R.id.title).text =
            context.getString(R.string.unsatisfied_prompt_title)

        setupReasonRow(R.id.units_reason, R.string.feedback_units_reason, REASON_UNITS)
        setupReasonRow(R.id.games_reason, R.string.feedback_games_reason, REASON_GAMES)
        setupReasonRow(R.id.multiplier_reason, R.string.feedback_multiplier_reason, REASON_MULTIPLIER)
        setupReasonRow(R.id.tracking_reason, R.string.feedback_tracking_reason, REASON_TRACKING)
        setupReasonRow(R.id.bugs_reason, R.string.feedback_bugs_reason, REASON_BUGS)
        // This row is set up like the others first so its title gets filled in, and its click
        // listener is then replaced below.
        setupReasonRow(R.id.other_reason, R.string.feedback_other_reason, REASON_OTHER)
        // The "other" row replaces its generic listener so the text box follows the selection
        val otherRow = view.findViewById<ConstraintLayout>(R.id.other_reason)
        val otherRowLayout = otherRow.findViewById<ConstraintLayout>(R.id.reason)
        // Looks up the same text box as the otherReasonTextBox field, by the same id in the same
        // view.
        val otherReasonTextbox = view.findViewById<BrinetiaEditText>(R.id.other_reason_textbox)
        otherRowLayout.isClickable = true
        otherRowLayout.setOnClickListener { onOtherReasonRowClicked(otherRowLayout, otherReasonTextbox, it) }

        positiveButton.setText(R.string.submit_button)
        setPositiveButton(positiveButton) { onPositiveClicked(rating, trigger, context, it) }
        negativeButton.setText(R.string.later_button)
        setNegativeButton(negativeButton) { onNegativeClicked(rating, trigger, it) }

        builder.setView(view)
    }

    private fun onOtherReasonRowClicked(
        otherRowLayout: ConstraintLayout,
        otherReasonTextbox: BrinetiaEditText,
        view: View
    ) {
        val reasonText: TextView = otherRowLayout.findViewById(R.id.reason_text)
        val reasonTick: ImageView = otherRowLayout.findViewById(R.id.reason_tick)
        toggleReason(REASON_OTHER, reasonText, reasonTick)

        // The text box is enabled and shown only while "other" is ticked, so tapping the row twice
        // hides it again.
        otherReasonTextbox.isEnabled = selectedReasons.contains(REASON_OTHER)
        otherReasonTextbox.visibility = if (selectedReasons.contains(REASON_OTHER)) View.VISIBLE else View.GONE

    }

    private fun onPositiveClicked(rating: Int, trigger: String, context: Context, view: View) {
        // Typed text is sent only while "other" is ticked; if the text is typed and "other" is
        // then unticked, an empty string is sent instead.
        val description = when (selectedReasons.contains(REASON_OTHER)) {
            true -> otherReasonTextBox.text.toString()
            else -> ""
        }
        accountApi.sendFeedback(
            rating,
            selectedReasons,
            description,
            trigger,
            true,
        )

        // For example, ticked {units, bugs} gives {units}, so the tips dialog opens with that
        // single locked group and no toast appears; ticked {bugs, other} gives an empty set and
        // the toast.
        val reasonsWithTips = selectedReasons.toList().intersect(REASONS_WITH_TIPS.toList())
        if (reasonsWithTips.isNotEmpty()) {
            FeedbackTipsDialog(context, reasonsWithTips).show()
        } else {
            toast.show()
        }
        dismiss()
    }

    private fun onNegativeClicked(rating: Int, trigger: String, view: View) {
        // A zero rating sends nothing and shows no toast. Otherwise the ticked reasons are sent
        // with a null description and false as the last argument, where submit passes true.
        if (rating != 0) {
            accountApi.sendFeedback(
                rating,
                selectedReasons,
                null,
                trigger,
                false,
            )
            toast.show()
        }
        dismiss()
    }

    /**
     * Labels the row with text from the "reward_rate" feature and makes its inner reason layout
     * toggle this reason key.
     */
    private fun setupReasonRow(rowId: Int, @StringRes title: Int, reason: String) {

        val row = view.findViewById<ConstraintLayout>(rowId)

        val reasonLayout = row.findViewById<ConstraintLayout>(R.id.reason)
        reasonLayout.isClickable = true
        reasonLayout.setOnClickListener { onReasonRowClicked(reason, reasonLayout, it) }

        val rewardRate = FeatureManager.getFeature("reward_rate")
        val reasonText = row.findViewById<TextView>(R.id.reason_text)
        reasonText.text = rewardRate.getStringById(view.context, title)
    }

    private fun onReasonRowClicked(reason: String, reasonLayout: ConstraintLayout, view: View) {
        val text: TextView = reasonLayout.findViewById(R.id.reason_text)
        val tick: ImageView = reasonLayout.findViewById(R.id.reason_tick)
        toggleReason(reason, text, tick)
    }

    private fun toggleReason(reason: String, reasonText: TextView, tick: ImageView) {
        if (selectedReasons.contains(reason)) {
            selectedReasons.remove(reason)
            tick.visibility = View.GONE
            // An unticked row goes back to the dialog text colour and standard typeface; a ticked
            // row shows the tick in the primary text colour and bold.
            reasonText.setTextColor(context.getAttrColor(R.attr.dialogText))
            reasonText.typeface = TypefaceManager.standardTypeface
        } else {
            selectedReasons.add(reason)
            tick.visibility = View.VISIBLE
            reasonText.setTextColor(context.getAttrColor(R.attr.colorPrimaryText))
            reasonText.typeface = TypefaceManager.boldTypeface
        }
    }
}
