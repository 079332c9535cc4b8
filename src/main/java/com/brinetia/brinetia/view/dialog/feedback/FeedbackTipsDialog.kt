/*
 * Shows one expandable group per given reason, headed by the reason's tip title, with a body
 * holding the tip text with inline icons plus a list of steps cut from that same text. Init fills
 * three parallel lists in the set's iteration order, passes them to the adapter and opens group 0.
 * expandedGroup then lets the expand listener collapse the previously open group. Submit shows a
 * thank-you toast and dismisses.
 */
package com.brinetia.brinetia.view.dialog.feedback

import android.content.Context
import android.view.View
import android.widget.ExpandableListView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.dialog.abstracts.GenericDialog
import com.brinetia.brinetia.component.text.textListView.ExpandableTextListAdapter
import com.brinetia.brinetia.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.util.screen.ScreenUtils
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.util.strings.StringInterpolator

class FeedbackTipsDialog(
    context: Context,
    unsatisfiedReasons: Set<String>,
) : GenericDialog(context, "FEEDBACK_TIPS") {
    private val view: View =
        View.inflate(context, R.layout.dialog_feedback_tips, null)

    private val tipsList: ExpandableListView = view.findViewById(R.id.tips_list)
    private val submitButton: TextView = view.findViewById(R.id.submit)
    /**
     * Index of the group treated as open; starts at 0 to match the expandGroup(0) call in init.
     */
    private var expandedGroup = 0

    private val tipKeys = listOf("::1", "::2", "::3")
    private val tipIcons = listOf(
        ContextCompat.getDrawable(context, R.drawable.icon_units),
        ContextCompat.getDrawable(context, R.drawable.icon_units_half),
        ContextCompat.getDrawable(context, R.drawable.icon_units_empty),
    )
    private val iconSizes = tipIcons.map { _ -> ScreenUtils.getPixels(context, 11) }.toIntArray()
    private val iconSpacing = tipIcons.map { _ -> ScreenUtils.getPixels(context, 12) }.toIntArray()

    init {
        view.findViewById<TextView>(R.id.title).text =
            context.getString(R.string.tips_prompt_title)

        val rewardRate = FeatureManager.getFeature("reward_rate")

        val headers = ArrayList<String>()
        val children = ArrayList<ArrayList<CharSequence>>()
        val childrenLists = ArrayList<List<String>>()
        for (reason in unsatisfiedReasons) {
            headers.add(
                StringInterpolator.interpolateString(
                    context,
                    rewardRate.getStringById(context, getTipTitleRes(reason))
                )
            )

            val list = ArrayList<CharSequence>()
            // The part after a triple line break holds the numbered steps of the tip
            val (string, stepsText) = StringInterpolator.interpolateString(
                context,
                rewardRate.getStringById(
                    context,
                    getTipTextRes(reason)
                )
            ).split("\n\n\n").let { it[0] to it.getOrNull(1) }
            // Text with no triple line break gives null steps and so an empty step list. Otherwise
            // the steps part is split on numbered markers, so "1. Open app 2. Tap" gives ["",
            // "Open app", "Tap"] because the text starts with a marker. Anything after a second
            // triple break is dropped.
            childrenLists.add(stepsText?.split("""\s*[0-9]+\. """.toRegex()) ?: emptyList())
            // Only the part before the steps goes through insertCenteredDrawables, so each
            // children entry holds exactly one styled CharSequence.
            list.add(
                StringHelper.insertCenteredDrawables(
                    string,
                    tipIcons,
                    iconSizes.toList(),
                    iconSpacing.toList(),
                    tipKeys,
                )
            )
            children.add(list)
        }

        tipsList.setAdapter(ExpandableTextListAdapter(context, headers, children, childrenLists))
        tipsList.expandGroup(0)

        // With a single reason there is nothing to switch between, so disabling the list, hiding
        // the indicator and consuming group clicks keep that one group expanded.
        if (unsatisfiedReasons.size == 1) {
            tipsList.isEnabled = false
            tipsList.setGroupIndicator(null)
            tipsList.setOnGroupClickListener { _, _, _, _ -> true }
        }
        // Set after expandGroup(0), so the first expansion does not pass through
        // collapsePreviousGroup; expandedGroup already holds 0 for it.
        tipsList.setOnGroupExpandListener { collapsePreviousGroup(it) }

        submitButton.setText(R.string.got_it_no_period)

        setPositiveButton(submitButton) { onSubmitTipsClicked(context, it) }

        // Not cancelable through the builder, which leaves the submit button set up here as the
        // way to close it.
        builder.setCancelable(false)
        builder.setView(view)
    }

    /**
     * Runs on every expansion. With group 0 open, expanding group 2 collapses 0 and records 2;
     * expanding the recorded group again collapses nothing.
     */
    private fun collapsePreviousGroup(groupPosition: Int) {
        if (expandedGroup != groupPosition) {
            tipsList.collapseGroup(expandedGroup)
            expandedGroup = groupPosition
        }
    }

    @StringRes
    private fun getTipTextRes(reason: String): Int {
        // Any other reason maps to the empty string resource, giving an empty tip.
        return when (reason) {
            REASON_UNITS -> R.string.feedback_units_tip
            REASON_MULTIPLIER -> R.string.feedback_multiplier_tip
            REASON_TRACKING -> R.string.feedback_tracking_tip
            else -> R.string.empty_string
        }
    }
    @StringRes
    private fun getTipTitleRes(reason: String): Int {
        return when (reason) {
            REASON_UNITS -> R.string.feedback_units_tip_title
            REASON_MULTIPLIER -> R.string.feedback_multiplier_tip_title
            REASON_TRACKING -> R.string.feedback_tracking_tip_title
            else -> R.string.empty_string
        }
    }

    private fun onSubmitTipsClicked(context: Context, view: View) {
        Toast.makeText(context, R.string.thank_you_for_feedback, Toast.LENGTH_SHORT).show()
        dismiss()
    }
}
