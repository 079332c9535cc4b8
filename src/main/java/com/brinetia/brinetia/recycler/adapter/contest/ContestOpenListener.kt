/*
 * Opens ContestActivity for the clicked holder's contest, passing its id as the "contest_id"
 * extra, which is null when the holder has no item. A fade-in transition is applied only when the
 * context is an Activity.
 */
package com.brinetia.brinetia.recycler.adapter.contest

import android.app.Activity
import android.content.Intent
import android.view.View
import com.brinetia.brinetia.R
import com.brinetia.brinetia.view.activity.contest.ContestActivity

internal class ContestOpenListener(
    private val holder: ContestAdapter.ContestViewHolder
) : (View) -> Unit {

    override fun invoke(view: View) {
        view.context?.also { context ->
            val intent = Intent(context, ContestActivity::class.java)
            intent.putExtra("contest_id", holder.item?.contestId)
            context.startActivity(intent)
            (context as? Activity)?.overridePendingTransition(R.anim.fadein, R.anim.nothing)
        }
    }
}
