/*
 * Keeps the current contest in LiveData and derives display values from it, with each getter
 * treating a missing contest as a default.
 */
package unnamed

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

class ContestViewModel : ViewModel() {
    val contestState: MutableLiveData<Contest?> = MutableLiveData<Contest?>()

    fun isCurrentContest(contest: Contest?): Boolean {
        if (contest != null) {
            // A null argument gives false without reading the state.
            return (contest.getContestId() == contestState.getValue()?.getContestId())
        }
        return false
    }

    fun getContestExtras(): Bundle? {
        return contestState.getValue()?.toBundle()
    }

    fun isContestLive(): Boolean {
        return contestState.getValue()?.hasUnitsCriteria() ?: false
    }

    fun getContestName(): String {
        // A missing contest or ID gives an empty string.
        return contestState.getValue()?.getContestId().orEmpty()
    }

    fun getContestScale(): Float {
        // The scale is 1.0 only when the contest is not joined and its reveal state is 0. With no
        // contest the reveal check compares null with 0 and fails, so the result is 0.5.
        return if (contestState.getValue()?.isJoined() != true
            && contestState.getValue()?.getRevealState() == 0
        ) {
            1.0f
        } else {
            0.5f
        }
    }

    fun getContestValue(): String {
        // A missing contest gives "0".
        return (contestState.getValue()?.getUnitsValue() ?: 0).toInt().toString()
    }

    fun setContest(contest: Contest) {
        contestState.setValue(contest)
    }

    companion object
}
