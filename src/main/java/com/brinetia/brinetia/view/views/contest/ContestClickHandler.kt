/*
 * Click handler for a contest row's button. It logs an analytics event with the contest's bundle,
 * then opens ContestActivity for that contest's id, adds the participants flag only when asked to,
 * and swaps in a fade-in transition.
 */
package com.brinetia.brinetia.view.views.contest

import android.app.Activity
import android.content.Intent
import android.view.View
import com.brinetia.brinetia.R
import com.brinetia.brinetia.view.activity.contest.ContestActivity
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.models.contest.Contest

internal class ContestClickHandler(
    private val contest: Contest,
    private val contestsView: ContestsView,
    private val participantsOnly: Boolean
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        //Log event
        Analytics.logEvent(
            "CONTESTS_DROP_DOWN_DETAILS",
            contest.contestBundle,
            contestsView.context
        )

        //Go to contest
        val intent = Intent(view.context, ContestActivity::class.java)
        //Pass the current contest
        intent.putExtra("contest_id", contest.contestId)

        //Open participants layout?
        if (participantsOnly) {
            // The extra is present only when participantsOnly is true; in the other case it is
            // left out rather than stored as false.
            intent.putExtra("participants_arg", true)
        }

        // The transition override is applied only when the view's context is an Activity; with any
        // other context the call is skipped.
        view.context.startActivity(intent)
        (view.context as? Activity)?.overridePendingTransition(
            R.anim.fadein,
            R.anim.nothing
        )
    }
}
