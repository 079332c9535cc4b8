/*
 * Builds a report dialog from the report_user layout, with reportedUserName inserted into the
 * report_title string, up to four reason rows labelled from reasonStringIds, and two buttons. Row
 * layouts, texts, ticks and dividers live in four parallel lists filled in row order, so index i
 * names the same row in each list. updateSubmitButton enables submit only while selectedReasons is
 * non-empty.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.controller.button.ShrinkableBrinetiaButton
import com.brinetia.brinetia.util.strings.SpannableTextUtils
import com.brinetia.brinetia.view.activity.user.LeaderboardProfile
import androidx.annotation.Keep
import com.brinetia.brinetia.component.dialog.abstracts.GenericDialog
import com.brinetia.brinetia.util.strings.StringHelper

@Keep
class ReportDialog(context: LeaderboardProfile, @JvmField val reportedUserId: String, @JvmField val reportedUserName: String, profile: LeaderboardProfile, @JvmField val reasonStringIds: List<Int>) : GenericDialog(context, "REPORT") {
    @JvmField
    val profile: ActionCallbacks = profile
    @JvmField
    var reasonDetails = ""
    /**
     * Keeps insertion order and holds no duplicates; whether it is empty is all that decides
     * whether submit is enabled.
     */
    @JvmField
    val selectedReasons: LinkedHashSet<Int> = LinkedHashSet()
    @JvmField
    val reasonTexts = ArrayList<View>()
    @JvmField
    val reasonTicks = ArrayList<View>()
    @JvmField
    val reasonLayouts = ArrayList<View>()
    @JvmField
    val dividerViews = ArrayList<View>()
    @JvmField
    var submitButton: ShrinkableBrinetiaButton? = null

    init {
        val reportView = View.inflate(context, R.layout.report_user, null)
        builder.setView(reportView)
	    reportView.findViewById<TextView>(R.id.title).text =
            StringHelper.insertBoldString(context, context.getString(R.string.report_title), reportedUserName)

		reasonTexts.add(reportView.findViewById<View>(R.id.reason_one_text))
		reasonTexts.add(reportView.findViewById<View>(R.id.reason_two_text))
		reasonTexts.add(reportView.findViewById<View>(R.id.reason_three_text))
		reasonTexts.add(reportView.findViewById<View>(R.id.reason_four_text))

		reasonTicks.add(reportView.findViewById<View>(R.id.reason_one_tick))
		reasonTicks.add(reportView.findViewById<View>(R.id.reason_two_tick))
		reasonTicks.add(reportView.findViewById<View>(R.id.reason_three_tick))
		reasonTicks.add(reportView.findViewById<View>(R.id.reason_four_tick))

		reasonLayouts.add(reportView.findViewById<View>(R.id.reason_one))
		reasonLayouts.add(reportView.findViewById<View>(R.id.reason_two))
		reasonLayouts.add(reportView.findViewById<View>(R.id.reason_three))
		reasonLayouts.add(reportView.findViewById<View>(R.id.reason_four))

		dividerViews.add(reportView.findViewById<View>(R.id.line2))
		dividerViews.add(reportView.findViewById<View>(R.id.line3))
		dividerViews.add(reportView.findViewById<View>(R.id.line4))
		dividerViews.add(reportView.findViewById<View>(R.id.line5))

        // Each row's ClickHandler gets the row index i, which matches that row's position in the
        // parallel lists, plus this dialog.
        for (i in reasonLayouts.indices) {
            val layout = reasonLayouts[i] as ConstraintLayout
            layout.setOnClickListener(ClickHandler(i, 2, this))
        }

        submitButton = reportView.findViewById<ShrinkableBrinetiaButton>(R.id.btn_yes)
        submitButton?.mainString = context.getString(R.string.button_report)
        submitButton?.setSpinnerSize(24)
        submitButton?.setSpinnerColor(R.attr.colorAccent)
        // The result of DisplayUtils.toPixels for 15 is passed as both computeOffsets arguments.
        DisplayUtils.toPixels(15, context).let { submitButton?.computeOffsets(it, it) }

        val buttonNo = reportView.findViewById<TextView>(R.id.btn_no)
        // btn_no and submit share ReportClickListener and are told apart by its second argument: 0
        // here, 1 for submit.
        buttonNo.setOnClickListener(ReportClickListener(this, 0))

        // This must run only after submitButton is assigned, or the null-safe calls would skip the
        // button. With nothing selected yet, submit starts disabled in the hint color.
        updateSubmitButton()

        // Show the provided reasons and hide the rows that have none
        for (i in reasonTexts.indices) {
            // getOrNull hides rows past the end of the list. With two ids, rows 0 and 1 get text,
            // while rows 2 and 3 and dividers line4 and line5 are hidden. Ids past the fourth are
            // ignored.
            val stringResource = reasonStringIds.getOrNull(i)
            if (stringResource != null) {
                val textView = reasonTexts[i] as TextView
                textView.setText(stringResource)
            } else {
                val layout = reasonLayouts[i] as ConstraintLayout
                layout.setVisibility(View.GONE)
                dividerViews[i].setVisibility(View.GONE)
            }
        }
        submitButton?.setOnClickListener(ReportClickListener(this, 1))
    }

    class ReportOptions

    /**
     * Nothing in this class watches selectedReasons, so every change to it needs this call to
     * update the button's enabled, clickable and color state.
     */
    fun updateSubmitButton() {
        if (selectedReasons.isEmpty()) {
            submitButton?.setEnabled(false)
            submitButton?.setClickable(false)
            submitButton?.setTextColor(ThemeResources.resolveThemeData(R.attr.colorHintText, context))
        } else {
            submitButton?.setEnabled(true)
            submitButton?.setClickable(true)
            submitButton?.setTextColor(ThemeResources.resolveThemeData(R.attr.colorAccent, context))
        }
    }
}
