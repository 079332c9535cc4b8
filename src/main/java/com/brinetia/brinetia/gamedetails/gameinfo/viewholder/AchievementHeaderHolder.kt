/*
 * Shows achievement progress as a completed count out of a total, and opens an explanatory dialog
 * when the learn-more area is tapped. The click listener is wired once in init and uses no bound
 * data. onBind only rewrites the progress text, so the dialog's content is the same for every row.
 */
package com.brinetia.brinetia.gamedetails.gameinfo.viewholder

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.dialog.simpleDialog.ListicleDialog
import com.brinetia.brinetia.extension.insertStrings
import com.brinetia.brinetia.model.singleton.analytics.Analytics

class AchievementHeaderHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val progressText: TextView = view.findViewById(R.id.progress)

    init {
        view.findViewById<ConstraintLayout>(R.id.learn_more_container)
            .setOnClickListener { showLearnMoreDialog(view) }
    }

    /**
     * Builds the dialog from string resources on each tap, shows it, then logs an analytics event.
     * Repeated taps create and show a new dialog each time.
     */
    private fun showLearnMoreDialog(clickedView: View) {
        val context = clickedView.context
        ListicleDialog(
            context = context,
            tag = "ACHIEVEMENT_GAME_SUGGESTION",
            titleString = context.getString(R.string.achievement_header_dialog_title),
            prefaceString = context.getString(R.string.achievement_header_dialog_preface),
            listString = context.getString(R.string.achievement_header_dialog_numbered_list),
            postfaceString = context.getString(R.string.achievement_header_dialog_postface),
            positiveText = context.getString(R.string.achievement_header_dialog_positive)
        ).show()

        Analytics.logEvent("ACHIEVEMENT_LEARN_MORE")
    }

    /**
     * For 3 of 10 complete, "3" then "10" are passed in that order to insertStrings with the
     * progress resource. Swapping the arguments would swap them in the displayed text.
     */
    fun onBind(achievementsComplete: Int, achievementCount: Int) {
        progressText.text = progressText.context
            .insertStrings(
                R.string.achievement_header_progress_insertion,
                achievementsComplete.toString(),
                achievementCount.toString()
            )
    }
}
