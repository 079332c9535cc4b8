/*
 * Builds a contest record from one JSON object and works out the contest's phase and the local
 * user's standing from it and the current clock. The init block reads the plain fields, then turns
 * up to three criteria entries into at most one stored criterion per kind through setCriteria.
 * getCriteria gathers the stored criteria sorted by rank, and the completion counts and user state
 * are built on it. The time-based methods read System.currentTimeMillis() on each call and cache
 * nothing, so their results shift as time passes. A units criterion marks a paid contest, and that
 * changes how totals, completions and user state are counted.
 */
package com.brinetia.brinetia.contests

import android.os.Bundle
import com.brinetia.brinetia.contests.Criteria.XDaysCriteria
import com.brinetia.brinetia.contests.Criteria.XFollowsCriteria
import com.brinetia.brinetia.contests.Criteria.XInvitesCriteria
import com.brinetia.brinetia.contests.Criteria.XLevelCriteria
import com.brinetia.brinetia.contests.Criteria.XMinsCriteria
import com.brinetia.brinetia.contests.Criteria.XUnitsCriteria
import com.brinetia.brinetia.stringutils.JSONParser
import com.brinetia.brinetia.user.UserManager
import org.json.JSONObject

class Contest(data : JSONObject) {

    val contestId : String;
    val title : String;
    val explanation : String;
    /**
     * start, end and reveal are parsed with a default of 0 and compared with
     * System.currentTimeMillis(), so they are epoch milliseconds; end and reveal drive the states
     * below.
     */
    val start : Long;
    val end : Long;
    val reveal : Long;
    val prizeTitle : String;
    val prizeType : String;
    val prizeImage : String;
    val prizeEnter : String;

    /**
     * Each kind holds at most one criterion, so a later entry of the same kind replaces an earlier
     * one.
     */
    private var levelCriteria: XLevelCriteria? = null
    private var minutesCriteria: XMinsCriteria? = null
    private var invitesCriteria: XInvitesCriteria? = null
    private var daysCriteria: XDaysCriteria? = null
    private var unitsCriteria: XUnitsCriteria? = null
    private var followsCriteria: XFollowsCriteria? = null

    var joined : Boolean
    var timeJoined : Long
    var entered : Boolean
    val winnerUid : String
    val winnerName : String
    val winnerAvatar : String
    var winnerSeenTs : Long

    val ts : Long;

    init {
        this.contestId = JSONParser.parseJSONString(data, "contest_id")
        this.ts = JSONParser.parseJSONLong(data, "ts", 0)
        this.title = JSONParser.parseJSONString(data, "title")
        this.explanation = JSONParser.parseJSONString(data, "explanation")
        this.start = JSONParser.parseJSONLong(data, "start", 0)
        this.end = JSONParser.parseJSONLong(data, "end", 0)
        this.reveal = JSONParser.parseJSONLong(data, "reveal", 0)
        this.joined = JSONParser.parseJSONBoolean(data, "join")
        this.timeJoined = JSONParser.parseJSONLong(data, "join_ts", 0)
        this.entered = JSONParser.parseJSONBoolean(data, "entered")
        this.prizeTitle = JSONParser.parseJSONString(data, "prize")
        this.prizeType = JSONParser.parseJSONString(data, "prize_type")
        this.prizeImage = JSONParser.parseJSONImageString(data, "prize_image")
        this.prizeEnter = JSONParser.parseJSONString(data, "prize_enter")
        this.winnerUid = JSONParser.parseJSONString(data, "winner_uid")
        this.winnerName = JSONParser.parseJSONString(data, "winner_name")
        this.winnerAvatar = JSONParser.parseJSONImageString(data, "winner_av")
        this.winnerSeenTs = JSONParser.parseJSONLong(data, "winner_seen_ts", 0)

        val criteriaArray = JSONParser.parseJSONArray(data, "criteria")
        // Only the first three criteria entries are read
        val count = criteriaArray.length().coerceAtMost(3);
        for (i in 0 until count) {
            val criteriaObj = JSONParser.parseJSONObject(criteriaArray, i)
            // entered is assigned above, so its parsed value is what each criterion receives;
            // moving this loop earlier would pass the unassigned default.
            val criteria = Criteria.getCriteria(criteriaObj, entered)
            // Entries for which getCriteria returns null are dropped without taking a slot.
            criteria?.let { setCriteria(criteria) }
        }
    }

    /**
     * Dispatches on the concrete subclass; a Criteria of any other kind falls through the when and
     * is ignored.
     */
    private fun setCriteria(criteria: Criteria) {
        when {
            criteria is XLevelCriteria -> { levelCriteria = criteria }
            criteria is XMinsCriteria -> { minutesCriteria = criteria }
            criteria is XInvitesCriteria -> { invitesCriteria = criteria }
            criteria is XDaysCriteria -> { daysCriteria = criteria }
            criteria is XUnitsCriteria -> { unitsCriteria = criteria }
            criteria is XFollowsCriteria -> { followsCriteria = criteria }
        }
    }

    /**
     * For a paid contest only the units criterion counts, giving 0 or 1 to match
     * getTotalCriteria's 1. Otherwise it counts complete entries: with a complete level criterion
     * and an incomplete minutes criterion the result is 1.
     */
    fun getCompletedCriteria() : Int {
        if (isUnitFee()) {
            return if (unitsCriteria?.isComplete() == true) 1 else 0
        }
        return getCriteria().fold(0) {
            count, element -> if (element.isComplete()) count + 1 else count
        }
    }

    fun getContestBundle() : Bundle {
        val bundle = Bundle()
        // The state is computed at the moment the bundle is built and will not follow later clock
        // changes.
        bundle.putInt("STATE", getUserState())
        bundle.putString("ID", contestId)
        bundle.putString("TITLE", title)
        bundle.putString("PRIZE", prizeTitle)
        return bundle
    }

    /**
     * Checks run in order: before end it is running; after end, a known winner means finished;
     * with no winner, a future reveal gives REVEAL, else TBA. Example: end passed, winnerUid
     * empty, reveal one hour ahead gives CONTEST_STATE_REVEAL.
     */
    fun getContestState() : Int {
        return when {
            !isOver() -> CONTEST_STATE_RUNNING
            winnerUid.isNotEmpty() -> CONTEST_STATE_FINISHED
            reveal > System.currentTimeMillis() -> CONTEST_STATE_REVEAL
            else -> CONTEST_STATE_TBA
        }
    }

    fun getCost() : Int {
        return unitsCriteria?.unitsCost?: 0
    }

    /**
     * A new list is built on each call. sortBy is stable, so criteria with equal rank keep the
     * insertion order units, level, minutes, invites, follows, days.
     */
    fun getCriteria() : List<Criteria> {
        val list = mutableListOf<Criteria>()
        unitsCriteria?.let { list.add(it) }
        levelCriteria?.let { list.add(it) }
        minutesCriteria?.let { list.add(it) }
        invitesCriteria?.let { list.add(it) }
        followsCriteria?.let { list.add(it) }
        daysCriteria?.let { list.add(it) }
        if (list.size > 1) {
            list.sortBy { it.rank }
        }
        return list
    }

    /**
     * A paid contest always reports 1; an ended contest the user never joined reports 0 even if
     * criteria exist.
     */
    fun getTotalCriteria() = when {
        isUnitFee() -> 1
        isOver() && !joined -> 0
        else -> getCriteria().size
    }

    /**
     * Branches run top down: running-contest states come first, then the ended ones. Example:
     * ended, joined, all criteria complete, no winner yet and reveal still ahead gives
     * USER_STATE_NOT_REVEALED. A joined user with no stored criteria counts as complete.
     */
    fun getUserState() : Int {
        return when {
            !isOver() && !joined && isUnitFee() -> USER_STATE_NOT_PAID
            !isOver() && !joined -> USER_STATE_NOT_JOINED
            !isOver() && !isComplete() -> USER_STATE_IN_PROGRESS
            !isOver() -> USER_STATE_ENTERED
            !joined -> USER_STATE_MISSED
            !isComplete() -> USER_STATE_INCOMPLETE
            getContestState() == CONTEST_STATE_REVEAL || getContestState() == CONTEST_STATE_TBA -> USER_STATE_NOT_REVEALED
            isWinner() -> USER_STATE_WON
            else -> USER_STATE_LOST
        }
    }

    fun isComplete() : Boolean {
        // all on an empty list is true, so a joined contest without criteria is complete.
        return joined && getCriteria().all { it.isComplete() }
    }

    fun isOver() : Boolean {
        return end < System.currentTimeMillis()
    }

    fun isUnitFee() : Boolean {
        return unitsCriteria != null
    }

    fun isUnitPrize() : Boolean {
        return prizeType == UNITS
    }

    fun isWinner() : Boolean {
        // An empty winnerUid returns false without looking up the local user.
        return if (winnerUid.isNotEmpty()) {
            UserManager.localUser()?.uid == winnerUid
        } else false
    }

    fun timeRemaining() : Long {
        return (end - System.currentTimeMillis())
    }

    fun timeRemainingInMinutes() : Int {
        // Integer division truncates toward zero: 90 seconds left gives 1, and the value goes
        // negative once end has passed.
        return ((end - System.currentTimeMillis()) / 60000L).toInt()
    }

    fun timeToReveal() : Long {
        return (reveal - System.currentTimeMillis())
    }

    companion object {
        const val CONTEST_STATE_RUNNING = 0
        const val CONTEST_STATE_REVEAL = 1
        const val CONTEST_STATE_FINISHED = 2
        const val CONTEST_STATE_TBA = 3

        /**
         * These values travel in the bundle under the "STATE" key.
         */
        const val USER_STATE_NOT_JOINED = 0
        const val USER_STATE_NOT_PAID = 1
        const val USER_STATE_IN_PROGRESS = 2
        const val USER_STATE_INCOMPLETE = 3
        const val USER_STATE_ENTERED = 4
        const val USER_STATE_NOT_REVEALED = 5
        const val USER_STATE_MISSED = 6
        const val USER_STATE_LOST = 7
        const val USER_STATE_WON = 8

        private const val UNITS = "units"
    }

    // Property forms of the getters, as the Kotlin callers read them
    @get:JvmName("contestBundleValue") val contestBundle: Bundle get() = getContestBundle()
    @get:JvmName("contestStateValue") val contestState: Int get() = getContestState()
    @get:JvmName("userStateValue") val userState: Int get() = getUserState()
    @get:JvmName("costValue") val cost: Int get() = getCost()
    @get:JvmName("criteriaValue") val criteria: List<Criteria> get() = getCriteria()
    @get:JvmName("totalCriteriaValue") val totalCriteria: Int get() = getTotalCriteria()
    @get:JvmName("completedCriteriaValue") val completedCriteria: Int get() = getCompletedCriteria()
}
