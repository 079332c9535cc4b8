/*
 * Shows the contest held in the activity-scoped view model, picking one of two layouts by whether
 * it is live and rebinding the view through ContestDetailsBinder whenever the contest state
 * changes. While resumed, contest changes reported by ContestManager that match the current
 * contest are written back to the view model, which triggers that same observer. bindEndsInTimer
 * rebuilds the countdown held in countDownTimer, and onDestroy cancels it. The companion maps
 * status codes to button label resources.
 */
package com.brinetia.brinetia.view.fragment.contest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.contest.ContestCountdownBinder
import com.brinetia.brinetia.model.singleton.contest.ContestManager
import unnamed.ContestViewModel
import androidx.annotation.Keep
import unnamed.h93

@Keep
class ContestDetailsFragment : Fragment() {

    val viewModel: ContestViewModel by activityViewModels()
    private var countDownTimer: h93? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is chosen only at inflation, so a contest that goes live later keeps the
        // layout it started with.
        val layoutId = if (viewModel.isContestLive()) {
            R.layout.fragment_paid_contest_details
        } else {
            R.layout.fragment_contest_details
        }
        return inflater.inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binder = ContestDetailsBinder(this, view)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // binder never touches a dead view.
        viewModel.contestState.observe(viewLifecycleOwner) { binder(it) }
    }

    override fun onResume() {
        super.onResume()
        context?.let {
            // The old contest is checked first, so if both old and new match the current contest,
            // the old one is set.
            ContestManager.addListener(it, { oldContest, newContest ->
                if (viewModel.isCurrentContest(oldContest)) {
                    viewModel.setContest(oldContest!!)
                } else if (viewModel.isCurrentContest(newContest)) {
                    viewModel.setContest(newContest!!)
                }
            }, null)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        countDownTimer = null
    }

    fun bindEndsInTimer(view: View) {
        val timerView = view.findViewById<TextView>(R.id.ends_in)
        // Cancelling first keeps one countdown running; onRefresh calls back here to rebuild it
        // from the latest state.
        countDownTimer?.cancel()
        countDownTimer = null
        // With no contest in the state, no countdown is created and countDownTimer stays null.
        viewModel.contestState.value?.let { contest ->
            countDownTimer = ContestCountdownBinder.bindCountdown(
                contest,
                timerView,
                object : ContestCountdownBinder.UpdateListener {
                    override fun onRefresh() {
                        bindEndsInTimer(view)
                    }
                })
            countDownTimer?.start()
        }
    }

    companion object {

        const val STATUS_NONE = 0

        // Maps a contest status code to the label of the contest button
        @JvmStatic
        fun getButtonLabel(status: Int?): Int {
            // A null status matches no branch, not even STATUS_NONE, and falls to else, giving the
            // try-again label; for example, 4 and 5 both give the contest-in label.
            return when (status) {
                4,
                5 ->
                    R.string.button_contest_in

                1 ->
                    R.string.button_contest_enter

                2 ->
                    R.string.button_contest_pending

                6,
                3 ->
                    R.string.button_contest_missed_out

                8 ->
                    R.string.button_contest_you_won

                STATUS_NONE ->
                    R.string.button_contest_join

                else ->
                    R.string.try_again_button
            }
        }
    }

}
