/*
 * A callback that, when invoked, makes the holder's adapter rebind every item through
 * notifyDataSetChanged.
 */
package com.brinetia.brinetia.bonus

import com.brinetia.brinetia.contests.Contest

internal class ContestTimerCallback(contest: Contest, private val holder: ContestAdapter.ContestViewHolder) : () -> Unit{
    override fun invoke() {
        holder.adapter.notifyDataSetChanged()
    }
}
