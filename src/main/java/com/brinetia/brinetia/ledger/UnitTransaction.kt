/*
 * Turns ledger entries that arrive as JSON objects into typed transaction records for a paginated
 * list. The companion's getUnitTransaction reads the "type" field and builds one nested subclass.
 * The base constructor first parses amount, "ts" and type and formats the time and date strings,
 * then the subclass initializer reads its own fields. checksOut decides whether a record is
 * usable: the base rule needs a display timestamp after a fixed ledger start, a non-empty type and
 * a non-zero amount, and some subclasses add conditions. DateItem and FinalTransactionItem come
 * from the timestamp constructor with amount 0, so they always fail checksOut.
 */
package com.brinetia.brinetia.ledger

import com.brinetia.brinetia.pagination.PaginatedItem
import com.brinetia.brinetia.stringutils.JSONParser.convertJSONArrayToIntArray
import com.brinetia.brinetia.stringutils.JSONParser.parseJSONArray
import com.brinetia.brinetia.stringutils.JSONParser.parseJSONBoolean
import com.brinetia.brinetia.stringutils.JSONParser.parseJSONDouble
import com.brinetia.brinetia.stringutils.JSONParser.parseJSONInteger
import com.brinetia.brinetia.stringutils.JSONParser.parseJSONLong
import com.brinetia.brinetia.stringutils.JSONParser.parseJSONString
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import org.json.JSONObject

open class UnitTransaction : PaginatedItem, Serializable {
    /**
     * Subclasses may override this to show a different moment, and checksOut tests this value
     * rather than the raw timestamp, so an override also changes validation.
     */
    open val timeStampForDisplay: Long
        get() = timeStamp
    /**
     * No subclass here overrides this, so it keeps the parsed "ts" value even for welcome bonuses
     * whose displayed time differs.
     */
    open val timeStampForFetch: Long
        get() = timeStamp
    val amount: Int
    private val timeStamp: Long
    val type: String
    /**
     * These are vars because a subclass can call setDateStrings again after the base constructor,
     * overwriting the first values.
     */
    var time = ""
    var date = ""
    var shortDate = ""
    /**
     * Builds fresh formatters on each call, using the device's default locale and time zone, so
     * the same timestamp can yield different strings on different devices; in an English locale
     * the patterns give strings such as "3:05 PM", "March 4, 2019" and "Mar 4".
     */
    protected fun setDateStrings(ts: Long) {
        val d = Date(ts)
        val timeFormat = SimpleDateFormat(TIME_FORMAT, Locale.getDefault())
        val dateFormat = SimpleDateFormat(DATE_FORMAT, Locale.getDefault())
        val shortDateFormat = SimpleDateFormat(SHORT_DATE_FORMAT, Locale.getDefault())
        time = timeFormat.format(d)
        date = dateFormat.format(d)
        shortDate = shortDateFormat.format(d)
    }

    /**
     * Placeholder constructor: amount 0 and an empty type mean records built this way never pass
     * checksOut.
     */
    constructor(t: Long) {
        timeStamp = t
        amount = 0
        type = ""
        setDateStrings(t)
    }

    /**
     * Fields are parsed before setDateStrings runs, because the date strings are derived from
     * timeStamp.
     */
    constructor(data: JSONObject) {
        amount = parseJSONInteger(data, "amount")
        timeStamp = parseJSONLong(data, "ts", 0)
        type = parseJSONString(data, "type")
        setDateStrings(timeStamp)
    }

    /**
     * Only zero amounts are rejected, so negative amounts pass; a record whose timestamp parsed as
     * 0 fails because 0 is below the ledger start.
     */
    open fun checksOut(): Boolean {
        return timeStampForDisplay > LEDGER_START_TIMESTAMP && type.length > 0 && amount != 0
    }

    class DateItem(time: Long) : UnitTransaction(time)
    class FinalTransactionItem : UnitTransaction(0)

    class ContestWinnerTransaction(data: JSONObject) : UnitTransaction(data) {
        val contestId: String

        init {
            contestId = parseJSONString(data, "contest_id")
        }
    }

    class GettingInvitedTransaction(data: JSONObject) : UnitTransaction(data) {
        val uid: String
        val name: String

        init {
            uid = parseJSONString(data, "rr_uid")
            name = parseJSONString(data, "name")
        }
    }

    class InvitingFriendTransaction(data: JSONObject) : UnitTransaction(data) {
        val uid: String
        val name: String
        val level: Int

        init {
            uid = parseJSONString(data, "re_uid")
            name = parseJSONString(data, "name")
            level = parseJSONInteger(data, "ilv")
        }
    }

    class ContestEntryTransaction(data: JSONObject) : UnitTransaction(data) {
        val contestId: String

        init {
            contestId = parseJSONString(data, "contest_id")
        }
    }

    class PromoTransaction(data: JSONObject) : UnitTransaction(data) {
        val code: String

        init {
            code = parseJSONString(data, "code")
        }
    }

    /**
     * Each parsed level is stored plus one, so "glvs" of [0, 4] becomes [1, 5].
     */
    class GameLevelUpTransaction(data: JSONObject) : UnitTransaction(data) {
        val gameLevels: MutableList<Int> = ArrayList()
        val image: String
        val title: String
        val isCampaign: Boolean

        init {
            image = parseJSONString(data, "img")
            title = parseJSONString(data, "title")
            isCampaign = parseJSONBoolean(data, "is_camp")
            for (gl in convertJSONArrayToIntArray(parseJSONArray(data, "glvs"))) {
                gameLevels.add(gl + 1)
            }
        }

        /**
         * A level-up with no levels fails even when the base fields are valid.
         */
        override fun checksOut(): Boolean {
            return super.checksOut() && gameLevels.isNotEmpty()
        }
    }

    class PlayerLevelUpTransaction(data: JSONObject) : UnitTransaction(data) {
        val playerLevels: MutableList<Int> = ArrayList()

        init {
            // Same plus-one shift as the game levels: a "plvs" value of 2 is stored as 3.
            for (pl in convertJSONArrayToIntArray(parseJSONArray(data, "plvs"))) {
                playerLevels.add(pl + 1)
            }
        }

        override fun checksOut(): Boolean {
            return super.checksOut() && playerLevels.isNotEmpty()
        }
    }

    class BadgeTransaction(data: JSONObject) : UnitTransaction(data) {
        val badgeTitle: String
        val gameTitle: String
        val image: String

        init {
            badgeTitle = parseJSONString(data, "b_title")
            gameTitle = parseJSONString(data, "g_title")
            image = parseJSONString(data, "img")
        }
    }

    class DailyPlayTransaction(data: JSONObject) : UnitTransaction(data) {
        val streak: Int
        val economy: String

        init {
            streak = parseJSONInteger(data, "dps")
            economy = parseJSONString(data, "dpe")
        }
    }

    class DailyPlayRestoreTransaction(data: JSONObject) : UnitTransaction(data) {
        val streak: Int
        val economy: String

        init {
            streak = parseJSONInteger(data, "dps")
            economy = parseJSONString(data, "dpe")
        }
    }

    class LoyaltyUnitsTransaction(data: JSONObject) : UnitTransaction(data) {
        val gameTitle: String
        val spent: Double

        init {
            gameTitle = parseJSONString(data, "gameTitle")
            spent = parseJSONDouble(data, "spent")
        }
    }

    class NewsletterBonusTransaction(data: JSONObject) : UnitTransaction(data)
    class SocialMediaBonusTransaction(data: JSONObject) : UnitTransaction(data) {
        val socialType: String

        init {
            socialType = parseJSONString(data, "sb_type")
        }
    }

    class RewardTransaction(data: JSONObject) : UnitTransaction(data) {
        val isCustom: Boolean
        val color: String
        val lightColor: String
        val isAvatar: Boolean
        val title: String
        val description: String
        val image: String
        val state: Int

        init {
            isCustom = parseJSONBoolean(data, "is_custom")
            color = parseJSONString(data, "color")
            lightColor = parseJSONString(data, "light_color")
            isAvatar = parseJSONBoolean(data, "av")
            title = parseJSONString(data, "title")
            description = parseJSONString(data, "description")
            // A fixed suffix is appended to "img" only when the reward is neither an avatar nor
            // custom; for example, av=true leaves the image name unchanged.
            val ext: String = if (!isAvatar && !isCustom) "E3x.png" else ""
            image = parseJSONString(data, "img") + ext
            state = parseJSONInteger(data, "state")
        }

        /**
         * Avatars pass regardless of state; other rewards need state 0, 1 or 2, matching PENDING,
         * APPROVED and DECLINED.
         */
        override fun checksOut(): Boolean {
            if (super.checksOut()) {
                if (isAvatar) {
                    return true
                }
                return state in 0..2
            }
            return false
        }

        /**
         * Avatars always report APPROVED (1), and an out-of-range state such as 7 collapses to
         * PENDING (0); checksOut rejects such a non-avatar record, so this fallback only matters
         * if a caller skips that check.
         */
        val rewardState: Int
            get() = if (isAvatar) {
                1
            } else if (state in 0..2) {
                state
            } else {
                0
            }

        companion object {
            const val PENDING = 0
            const val APPROVED = 1
            const val DECLINED = 2
        }
    }

    class WelcomeBonusTransaction(data: JSONObject) : UnitTransaction(data) {
        /**
         * Parsed from "wel_ts"; a missing or zero value makes checksOut fail.
         */
        private val welcomeStamp: Long
        override fun checksOut(): Boolean {
            return super.checksOut() && welcomeStamp > 0
        }

        /**
         * Because the base checksOut reads this property, the welcome stamp, not "ts", must be
         * later than the ledger start.
         */
        override val timeStampForDisplay: Long
            get() = welcomeStamp

        /**
         * This runs after the base constructor has already formatted strings from "ts", so the
         * second setDateStrings call replaces them with strings for the welcome stamp.
         */
        init {
            welcomeStamp = parseJSONLong(data, "wel_ts", 0)
            setDateStrings(welcomeStamp)
        }
    }

    companion object {
        /**
         * Epoch-millisecond cutoff: records whose display timestamp is at or before this value
         * fail the base checksOut.
         */
        private const val LEDGER_START_TIMESTAMP = 1551283200000L
        private const val DATE_FORMAT = "MMMM d, yyyy"
        private const val SHORT_DATE_FORMAT = "MMM d"
        private const val TIME_FORMAT = "h:mm a"
        private const val CONTEST_ENTRY = "cont_e"
        private const val CONTEST_WINNER = "cont_w"
        private const val DAILY_PLAY = "dp"
        private const val DAILY_PLAY_RESTORE = "dpr"
        private const val SOCIAL_MEDIA_BONUS = "sb"
        private const val LOYALTY_UNITS = "lu"
        private const val REWARD = "rew"
        /**
         * Unlike most type codes, this one and GAME_LEVEL_UP are public, so code outside this
         * class can compare a record's type against them.
         */
        const val WELCOME_BONUS = "wel"
        private const val BONUS_FOR_GETTING_INVITED = "bfgi"
        private const val BONUS_FOR_INVITING_FRIEND = "bfif"
        private const val NEWSLETTER_BONUS = "news"
        private const val BADGE = "badge"
        const val GAME_LEVEL_UP = "gl_up"
        private const val PLAYER_LEVEL_UP = "pl_up"
        private const val PROMO = "promo"
        /**
         * Maps each known type code to exactly one subclass and returns null for an unknown or
         * absent type, so callers must handle null; it does not call checksOut, so a returned
         * record may still be unusable.
         */
        fun getUnitTransaction(data: JSONObject): UnitTransaction? {
            when (parseJSONString(data, "type")) {
                CONTEST_ENTRY -> {
                    return ContestEntryTransaction(data)
                }
                CONTEST_WINNER -> {
                    return ContestWinnerTransaction(data)
                }
                DAILY_PLAY -> {
                    return DailyPlayTransaction(data)
                }
                LOYALTY_UNITS -> {
                    return LoyaltyUnitsTransaction(data)
                }
                SOCIAL_MEDIA_BONUS -> {
                    return SocialMediaBonusTransaction(data)
                }
                DAILY_PLAY_RESTORE -> {
                    return DailyPlayRestoreTransaction(data)
                }
                REWARD -> {
                    return RewardTransaction(data)
                }
                WELCOME_BONUS -> {
                    return WelcomeBonusTransaction(data)
                }
                BONUS_FOR_GETTING_INVITED -> {
                    return GettingInvitedTransaction(data)
                }
                BONUS_FOR_INVITING_FRIEND -> {
                    return InvitingFriendTransaction(data)
                }
                NEWSLETTER_BONUS -> {
                    return NewsletterBonusTransaction(data)
                }
                BADGE -> {
                    return BadgeTransaction(data)
                }
                GAME_LEVEL_UP -> {
                    return GameLevelUpTransaction(data)
                }
                PLAYER_LEVEL_UP -> {
                    return PlayerLevelUpTransaction(data)
                }
                PROMO -> {
                    return PromoTransaction(data)
                }
            }
            // Reached only when no branch matched, because every matching branch returns directly.
            return null
        }
    }
}
