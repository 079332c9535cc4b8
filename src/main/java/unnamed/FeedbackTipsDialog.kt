/*
 * Builds a dialog with one expandable tip group per action, in the set's insertion order. Each
 * action picks a title and a tip string through the "reward_rate" experiment subject. Drawables
 * are inserted into the tip body. Any text after a triple line break is split into step suffixes.
 * Headers, tips and suffixes go to the adapter as three parallel lists. The first group starts
 * open, only one group stays open at a time, and the button only dismisses the dialog.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.brinetia.brinetia.R
import com.brinetia.brinetia.util.strings.insertDrawables

class FeedbackTipsDialog(
	context: Context,
	actions: LinkedHashSet<String>
): DialogBuilder(context, "FEEDBACK_TIPS") {

	private val view = View.inflate(context, R.layout.dialog_feedback_tips, null)
	private val tipsList = view.findViewById<ExpandableListView>(R.id.tips_list)
	private val submitButton = view.findViewById<TextView>(R.id.submit)
	/**
	 * Index of the open group; it starts at 0 to match expandGroup(0) in init.
	 */
	private var expandedGroup: Int = 0

	private val tipTitles = listOf("::1", "::2", "::3")
	private val unitDrawables = listOf(
		ContextCompat.getDrawable(context, R.drawable.icon_units),
		ContextCompat.getDrawable(context, R.drawable.icon_units_half),
		ContextCompat.getDrawable(context, R.drawable.icon_units_empty)
	)
	/**
	 * Each size array holds one entry per unit drawable, and every entry in an array has the same
	 * dimension value.
	 */
	private val unitSizes =
		IntArray(unitDrawables.size) { 11.dimenPx(context) }
	private val unitHalfSizes =
		IntArray(unitDrawables.size) { 12.dimenPx(context) }

	init {
		view.findViewById<TextView>(com.appsflyer.R.id.title).text =
			context.getString(R.string.tips_prompt_title)

		val headers = ArrayList<String>()
		val items = ArrayList<List<CharSequence>>()
		val suffixes = ArrayList<List<String>?>()

		val rewardRate = ExperimentManager.getSubject("reward_rate")

		// Each pass adds exactly one entry to headers, items and suffixes, so index i in each list
		// refers to the same action. An unknown action falls back to the empty string for both its
		// title and its tip.
		for (action in actions) {
			headers.add(ResourceStrings.format(context, rewardRate.resolveString(when(action) {
				"units" -> R.string.feedback_units_tip_title
				"multiplier" -> R.string.feedback_multiplier_tip_title
				"tracking" -> R.string.feedback_tracking_tip_title
				else -> R.string.empty_string
			}, context)))

			val tips = ArrayList<CharSequence>()

			val unitsTips = ResourceStrings.format(context, rewardRate.resolveString(when(action) {
				"units" -> R.string.feedback_units_tip
				"multiplier" -> R.string.feedback_multiplier_tip
				"tracking" -> R.string.feedback_tracking_tip
				else -> R.string.empty_string
			}, context)).split("\n\n\n")

			// Text after the first triple line break holds the numbered steps
			if (unitsTips.size > 1) {
				// The regex removes "N. " markers along with the whitespace before them. For
				// example, "Intro 1. Tap 2. Wait" gives ["Intro", "Tap", "Wait"], while text that
				// starts with "1. " gives a leading empty string.
				suffixes.add(unitsTips[1].split(Regex("\\s*[0-9]+\\. ")).toList())
			} else {
				suffixes.add(null)
			}
			// Only the text before the first triple break becomes the visible tip, so each group
			// has a single child.
			tips.add(
				unitsTips[0].insertDrawables(unitDrawables, unitSizes.toList(), unitHalfSizes.toList(),
					tipTitles))
			items.add(tips)
		}
		tipsList.setAdapter(FeedbackTipsExpandableListAdapter(context, headers, items, suffixes))
		tipsList.expandGroup(0)
		// With one action, the list is disabled and group clicks are consumed, so that single
		// group stays open.
		if (actions.size == 1) {
			tipsList.isEnabled = false
			tipsList.setGroupIndicator(null)
			tipsList.setOnGroupClickListener { _, _, _, _ -> true }
		}
		tipsList.setOnGroupExpandListener {

			// Opening a group collapses the one that was open before, so only one stays open.
			if (it != expandedGroup) {
				tipsList.collapseGroup(expandedGroup)

			}
			expandedGroup = it
		}

		submitButton.setText(R.string.got_it_no_period)
		bindClick(submitButton) { dismiss() }

		// Back presses and outside taps cannot close the dialog; only the button dismisses it.
		builder.setCancelable(false)
		builder.setView(view)
	}
}
