package com.brinetia.brinetia.model.models.contest

import android.os.Bundle
import com.brinetia.common.extension.minutesInMillis
import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.model.singleton.user.UserManager
import org.json.JSONObject
import kotlin.math.min

/**
 * A contest parsed from its JSON data. A user joins the contest and completes its criteria
 * before the contest ends; once the contest is over a winner may be revealed.
 */
class Contest(data: JSONObject) {
    private var daysCriteria: Criteria.XDaysCriteria? = null
    private var followsCriteria: Criteria.XFollowsCriteria? = null
    private var invitesCriteria: Criteria.XInvitesCriteria? = null
    private var levelCriteria: Criteria.XLevelCriteria? = null
    private var minutesCriteria: Criteria.XMinsCriteria? = null
    private var newsletterCriteria: Criteria.NewsletterCriteria? = null
    private var unitsCriteria: Criteria.XUnitsCriteria? = null
    val contestId = JSONParser.parseJSONString(data, "contest_id")
    val ts = JSONParser.parseJSONLong(data, "ts", 0L)
    val title = JSONParser.parseJSONString(data, "title")
    val explanation = JSONParser.parseJSONString(data, "explanation")
    val start = JSONParser.parseJSONLong(data, "start", 0L)
    val end = JSONParser.parseJSONLong(data, "end", 0L)
    val reveal = JSONParser.parseJSONLong(data, "reveal", 0L)
    var joined = JSONParser.parseJSONBoolean(data, "join")
    var timeJoined = JSONParser.parseJSONLong(data, "join_ts", 0L)
    var entered = JSONParser.parseJSONBoolean(data, "entered")
    val prizeTitle = JSONParser.parseJSONString(data, "prize")
    val prizeType = JSONParser.parseJSONString(data, "prize_type")
    val prizeImage = JSONParser.parseJSONImageString(data, "prize_image")
    val prizeEnter = JSONParser.parseJSONString(data, "prize_enter")
    val winnerUid = JSONParser.parseJSONString(data, "winner_uid")
    val winnerName = JSONParser.parseJSONString(data, "winner_name")
    val winnerAvatar = JSONParser.parseJSONImageString(data, "winner_av")
    var winnerSeenTs = JSONParser.parseJSONLong(data, "winner_seen_ts", 0L)

    // Criteria (at most the first three entries are read)
    init {
        val criteria = JSONParser.parseJSONArray(data, "criteria")
        val limit = min(criteria.length(), 3)
        // Only the first three array entries are read; a later entry of the same type as an
        // earlier one replaces it in assignCriteria, so at most one criterion of each kind is
        // kept.
        for (i in 0 until limit) {
            // A missing or non-object entry becomes an empty object and is handed to getCriteria
            // like any other.
            val item = JSONParser.parseJSONObject(criteria, i) ?: JSONObject()
            // The entered flag is passed in, so it must be parsed before this block runs; it is
            // declared above, which guarantees that.
            val temp = Criteria.getCriteria(item, entered)
            if (temp != null) {
                assignCriteria(temp)
            }
        }
    }

    private fun assignCriteria(criteria: Criteria) {
        when (criteria) {
            is Criteria.XLevelCriteria -> levelCriteria = criteria
            is Criteria.XDaysCriteria -> daysCriteria = criteria
            is Criteria.XFollowsCriteria -> followsCriteria = criteria
            is Criteria.XInvitesCriteria -> invitesCriteria = criteria
            is Criteria.XMinsCriteria -> minutesCriteria = criteria
            is Criteria.XUnitsCriteria -> unitsCriteria = criteria
            is Criteria.NewsletterCriteria -> newsletterCriteria = criteria
            else -> {}
        }
    }

    /**
     * Return the number of criteria the user has completed
     *
     * @return number of criteria that the user has complete
     */
    fun getCompletedCriteria(): Int {
        // A unit-fee contest counts only the fee criterion, so the result is 0 or 1 whatever other
        // criteria were parsed.
        if (isUnitFee()) {
            return (if (unitsCriteria?.isComplete() == true) 1 else 0)
        }
        return getCriteria().count { it.isComplete() }
    }

    @JvmName("contestBundleOf")
    fun getContestBundle(): Bundle = contestBundle

    val contestBundle: Bundle get() {
        val bundle = Bundle()
        bundle.putInt("STATE", userState)
        bundle.putString("ID", contestId)
        bundle.putString("TITLE", title)
        bundle.putString("PRIZE", prizeTitle)
        return bundle
    }

    fun toBundle(): Bundle = contestBundle

    val contestState: Int get() {
        if (!isOver()) {
            return CONTEST_STATE_RUNNING
        }
        if (winnerUid.isNotEmpty()) {
            return CONTEST_STATE_FINISHED
        }
        // Reveal time reached but no winner uid yet means the result is still to be announced;
        // before the reveal time the contest waits in REVEAL.
        if (reveal <= System.currentTimeMillis()) {
            return CONTEST_STATE_TBA
        }
        return CONTEST_STATE_REVEAL
    }

    val cost: Int get() {
        return unitsCriteria?.unitsCost ?: 0
    }

    fun getCriteria(): List<Criteria> {
        val list = ArrayList<Criteria>()
        unitsCriteria?.let { list.add(it) }
        levelCriteria?.let { list.add(it) }
        minutesCriteria?.let { list.add(it) }
        invitesCriteria?.let { list.add(it) }
        followsCriteria?.let { list.add(it) }
        daysCriteria?.let { list.add(it) }
        newsletterCriteria?.let { list.add(it) }
        // Criteria are ordered by rank rather than by the fixed insertion order above; a single
        // item needs no sort.
        if (list.size > 1) {
            list.sortBy { it.rank }
        }
        return list
    }

    /**
     * Return the total number of criteria the user is required to complete for this contest
     *
     * @return total number of criteria the user is required to complete for this contest
     */
    fun getTotalCriteria(): Int {
        if (isUnitFee()) {
            return 1
        }
        // A user who never joined a finished contest is shown no criteria to complete.
        return (if (isOver() && !joined) 0 else getCriteria().size)
    }

    /**
     * Return the remaining number of completed criteria the user is required to complete for this
     * contest
     *
     * @return remaining number of completed criteria the user is required to complete for this
     * contest
     */
    fun getTotalCriteriaRemaining(): Int {
        // A unit-fee contest counts only the fee criterion, matching getTotalCriteria(); otherwise
        // the full criteria count is used.
        if (isUnitFee()) {
            return getTotalCriteria() - getCompletedCriteria()
        }
        return getCriteria().size - getCompletedCriteria()
    }

    val userState: Int get() {
        // States resolve in this order: not paid (unit fee, not joined, still running), not
        // joined, in progress, entered (complete before the end), missed, incomplete, not
        // revealed, then won or lost once a winner is set.
        return if (isOver() || joined || !isUnitFee()) {
            if (isOver() || joined) {
                if (isOver() || isComplete()) {
                    if (isOver()) {
                        if (joined) {
                            if (isComplete()) {
                                // A finished contest with no winner uid is REVEAL or TBA, so
                                // complete users stay not revealed until a winner is set.
                                if (contestState == CONTEST_STATE_REVEAL || contestState == CONTEST_STATE_TBA) {
                                    USER_STATE_NOT_REVEALED
                                } else {
                                    if (isWinner()) {
                                        return USER_STATE_WON
                                    }
                                    USER_STATE_LOST
                                }
                            } else {
                                USER_STATE_INCOMPLETE
                            }
                        } else {
                            USER_STATE_MISSED
                        }
                    } else {
                        USER_STATE_ENTERED
                    }
                } else {
                    USER_STATE_IN_PROGRESS
                }
            } else {
                USER_STATE_NOT_JOINED
            }
        } else {
            USER_STATE_NOT_PAID
        }
    }

    fun isComplete(): Boolean {
        if (!joined) {
            return false
        }
        // With no criteria at all a joined user counts as complete, since all() is true on an
        // empty list.
        return getCriteria().all { it.isComplete() }
    }

    fun isOver(): Boolean {
        // A contest is over only strictly after end; at exactly end it is still running.
        return end < System.currentTimeMillis()
    }

    fun isUnitFee(): Boolean {
        return unitsCriteria != null
    }

    fun isUnitPrize(): Boolean {
        return prizeType == UNITS
    }

    fun isWinner(): Boolean {
        // An empty winner uid means no winner yet, so no user, including one with an empty uid,
        // can match it.
        if (winnerUid.isNotEmpty()) {
            val user = UserManager.localUser()
            // With no local user the comparison is null against a non-empty uid, so this is false.
            return user?.uid == winnerUid
        } else {
            return false
        }
    }

    /**
     * Calculate the time remaining for the contest in milliseconds
     *
     * @return Time remaining (in milliseconds)
     */
    fun timeRemaining(): Long {
        // Negative once the contest has ended.
        return end - System.currentTimeMillis()
    }

    /**
     * Calculate the time remaining for the contest in minutes
     *
     * @return Time remaining (in minutes)
     */
    fun timeRemainingInMinutes(): Int {
        // Integer division truncates toward zero: 150000 ms left gives 2 minutes, and -90000 ms
        // after the end gives -1.
        return ((end - System.currentTimeMillis()) / (1.minutesInMillis())).toInt()
    }

    fun timeToReveal(): Long {
        return reveal - System.currentTimeMillis()
    }

    companion object {
        const val CONTEST_STATE_FINISHED = 2
        const val CONTEST_STATE_REVEAL = 1
        const val CONTEST_STATE_RUNNING = 0
        const val CONTEST_STATE_TBA = 3
        private const val UNITS = "units"
        const val USER_STATE_ENTERED = 4
        const val USER_STATE_IN_PROGRESS = 2
        const val USER_STATE_INCOMPLETE = 3
        const val USER_STATE_LOST = 7
        const val USER_STATE_MISSED = 6
        const val USER_STATE_NOT_JOINED = 0
        const val USER_STATE_NOT_PAID = 1
        const val USER_STATE_NOT_REVEALED = 5
        const val USER_STATE_WON = 8
    }
}
