/*
 * Turns one JSON ledger record into a typed transaction object and precomputes its display
 * strings. The companion factory reads the record's "type" key and picks a nested subclass; each
 * subclass first runs the shared JSON constructor, then reads its own extra keys. The shared
 * constructor always calls setDateStrings last, so the formatted fields match the timestamp.
 * Subclasses change behaviour only by overriding image, timeStampForDisplay or checksOut, or by
 * resetting the timestamp, and checksOut is how a caller tests that a parsed record has the
 * minimum data.
 */
package com.brinetia.brinetia.model.models.ledger

import com.brinetia.common.model.interfaces.pagination.PaginatedItem
import com.brinetia.common.util.json.JSONParser
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONObject

/**
 * Base type for every ledger row, including rows that carry no record (DateItem,
 * FinalTransactionItem), so all of them can sit in one paginated list.
 */
open class UnitTransaction : PaginatedItem, Serializable
{
    val amount: Int
    // Protected and mutable so a subclass such as HexTransaction can replace it and reformat the
    // date strings.
    protected var timeStamp: Long
    open var title: String = ""
    open var body: String = ""
    val type: String
    open var image: String = ""

    // These three strings come from setDateStrings and go stale if timeStamp changes without
    // calling it again.
    var shortDate: String = ""
    var date: String = ""
    var time: String = ""

    // Builds a row with no record data: amount 0 and an empty type, so checksOut on such a row is
    // false.
    constructor(timeStamp: Long)
    {
        amount = 0
        this@UnitTransaction.timeStamp = timeStamp
        type = ""
        setDateStrings(timeStamp)
    }

    // Reads the common keys. The assignments to the open image, title and body properties go
    // through any subclass override, so an override's backing field is written here, before the
    // subclass body runs.
    constructor(data: JSONObject)
    {
        amount = JSONParser.parseJSONInteger(data, "amount")
        timeStamp = JSONParser.parseJSONLong(data, "ts", 0)
        type = JSONParser.parseJSONString(data, "type")
        image = JSONParser.parseJSONString(data, "img")
        title = JSONParser.parseJSONString(data, "title")
        body = JSONParser.parseJSONString(data, "body")
        setDateStrings(timeStamp)
    }

    // Formats in the device's default locale and, as SimpleDateFormat does by default, its default
    // time zone: "h:mm a" gives an unpadded 12-hour time with an AM/PM marker, "MMMM d, yyyy" the
    // full month name, and "MMM d" the short month. New formatter objects are made on each call.
    protected fun setDateStrings(timeStamp: Long)
    {
        val ts = Date(timeStamp)
        val time = SimpleDateFormat("h:mm a", Locale.getDefault())
        val date = SimpleDateFormat("MMMM d, yyyy", Locale.getDefault())
        val dateShort = SimpleDateFormat("MMM d", Locale.getDefault())
        this@UnitTransaction.time = time.format(ts)
        this@UnitTransaction.date = date.format(ts)
        shortDate = dateShort.format(ts)
    }

    // Timestamp used for the validity check and for display. Subclasses may override it, while
    // timeStampForFetch stays the raw record timestamp.
    open val timeStampForDisplay: Long
        get() = timeStamp
    open val timeStampForFetch: Long
        get() = timeStamp

    // A row passes only if the display timestamp is above the fixed threshold, the type string is
    // non-empty and the amount is nonzero. A negative amount passes here, and subclasses may add
    // more conditions on top.
    open fun checksOut(): Boolean
    {
        return (timeStampForDisplay > 1551283200000 && type.isNotEmpty() && amount != 0)
    }

    class CustomTransaction : UnitTransaction
    {
        val customTitle: String
        val customMessage: String

        constructor(data: JSONObject) : super(data)
        {
            customTitle = JSONParser.parseJSONString(data, "custom_title")
            customMessage = JSONParser.parseJSONString(data, "custom_body")
        }
    }

    class RefundTransaction : UnitTransaction
    {
        // Backing store for the overridden image. The base constructor's image assignment writes
        // the raw "img" value here first; the subclass body then overwrites it with the suffixed
        // value.
        private var refundImage: String

        override var image: String
            get()
            {
                return refundImage
            }
            set(value)
            {
                refundImage = value
            }

        constructor(data: JSONObject) : super(data)
        {
            // Appends the fixed file suffix to the record's "img" value, so image always returns
            // the suffixed name.
            refundImage = JSONParser.parseJSONString(data, "img") + "E3x.png"
        }
    }

    class DailyPlayTransaction : UnitTransaction
    {
        val tier: String
        val streak: Int
        val economy: String
        val bonusUnits: Int
        val baseAmount: Int

        constructor(data: JSONObject) : super(data)
        {
            streak = JSONParser.parseJSONInteger(data, "dps")
            economy = JSONParser.parseJSONString(data, "dpe")
            bonusUnits = JSONParser.parseJSONInteger(data, "bonus_units")
            tier = JSONParser.parseJSONString(data, "tier")
            // The amount is already set by the super constructor when this runs. Example: amount
            // 120 with bonus_units 20 gives baseAmount 100.
            baseAmount = amount - bonusUnits
        }
    }

    class InvitingFriendTransaction : UnitTransaction
    {
        val uid: String
        val name: String
        val level: Int
        val levelType: String

        constructor(data: JSONObject) : super(data)
        {
            uid = JSONParser.parseJSONString(data, "re_uid")
            name = JSONParser.parseJSONString(data, "name")
            level = JSONParser.parseJSONInteger(data, "ilv")
            levelType = JSONParser.parseJSONString(data, "iltype")
        }
    }

    class SocialMediaBonusTransaction : UnitTransaction
    {
        val socialType: String

        constructor(data: JSONObject) : super(data)
        {
            socialType = JSONParser.parseJSONString(data, "sb_type")
        }
    }

    class DailyPlayRestoreTransaction : UnitTransaction
    {
        val streak: Int
        val economy: String

        constructor(data: JSONObject) : super(data)
        {
            streak = JSONParser.parseJSONInteger(data, "dps")
            economy = JSONParser.parseJSONString(data, "dpe")
        }
    }

    class LoyaltyContestBonusTransaction : UnitTransaction
    {
        val contestId: String
        val tier: String

        constructor(data: JSONObject) : super(data)
        {
            contestId = JSONParser.parseJSONString(data, "contest_id")
            tier = JSONParser.parseJSONString(data, "tier")
        }
    }

    class OrderDelayBonusTransaction : UnitTransaction
    {
        constructor(data: JSONObject) : super(data)
    }

    class NewsletterBonusTransaction : UnitTransaction
    {
        constructor(data: JSONObject) : super(data)
    }

    class BadgeTransaction : UnitTransaction
    {
        val badgeTitle: String
        val gameTitle: String
        val bonusUnits: Int
        val baseAmount: Int
        val tier: String

        constructor(data: JSONObject) : super(data)
        {
            badgeTitle = JSONParser.parseJSONString(data, "b_title")
            gameTitle = JSONParser.parseJSONString(data, "g_title")
            bonusUnits = JSONParser.parseJSONInteger(data, "bonus_units")
            tier = JSONParser.parseJSONString(data, "tier")
            // Same split as the daily-play row: amount minus bonus_units, e.g. 50 minus 0 gives
            // 50.
            baseAmount = amount - bonusUnits
        }
    }

    class RewardTransaction : UnitTransaction
    {
        val isCustom: Boolean
        val color: String
        val lightColor: String
        val isAvatar: Boolean
        val description: String
        val state: Int
        // Backing store for the overridden image. As with refunds, the subclass body sets its
        // final value after the base constructor has written the raw value.
        private var rewardImage: String

        // Reduces the raw state to one of the three known constants. An avatar reward is always
        // APPROVED, a raw state of 0, 1 or 2 passes through, and any other value, such as 7, is
        // reported as PENDING.
        val rewardState: Int
            get()
            {
                return when
                {
                    isAvatar ->
                    {
                        APPROVED
                    }
                    state == APPROVED ||
                    state == PENDING ||
                    state == DECLINED ->
                    {
                        state
                    }
                    else ->
                    {
                        PENDING
                    }
                }
            }

        override var image: String
            get()
            {
                return rewardImage
            }
            set(value)
            {
                rewardImage = value
            }

        constructor(data: JSONObject) : super(data)
        {
            isCustom = JSONParser.parseJSONBoolean(data, "is_custom")
            color = JSONParser.parseJSONString(data, "color")
            lightColor = JSONParser.parseJSONString(data, "light_color")
            isAvatar = JSONParser.parseJSONBoolean(data, "av")
            description = JSONParser.parseJSONString(data, "description")
            state = JSONParser.parseJSONInteger(data, "state")
            // Adds the file suffix only for rewards that are neither avatars nor custom. For those
            // two kinds the "img" value is kept as sent.
            rewardImage = JSONParser.parseJSONString(data, "img") + if (isAvatar || isCustom)
            {
                ""
            }
            else
            {
                "E3x.png"
            }
        }

        // Needs the base checks plus one of these: the reward is an avatar, the amount is
        // positive, or the raw state is 0 to 2. Example: a non-avatar row with amount -30 and
        // state 7 fails.
        override fun checksOut(): Boolean
        {
            return (super.checksOut() && (isAvatar || amount > 0 || state in PENDING..DECLINED))
        }

        companion object
        {
            const val PENDING = 0
            const val APPROVED = 1
            const val DECLINED = 2
        }
    }

    class HexTransaction : UnitTransaction
    {
        constructor(data: JSONObject) : super(data)

        // Replaces the stored timestamp, which changes timeStampForDisplay and timeStampForFetch,
        // and reformats the three date strings so they stay in step.
        fun overrideTs(timeStamp: Long)
        {
            this@HexTransaction.timeStamp = timeStamp
            setDateStrings(timeStamp)
        }
    }

    class GettingInvitedTransaction : UnitTransaction
    {
        val uid: String
        val name: String

        constructor(data: JSONObject) : super(data)
        {
            uid = JSONParser.parseJSONString(data, "rr_uid")
            name = JSONParser.parseJSONString(data, "name")
        }
    }

    class ApologyTransaction : UnitTransaction
    {
        constructor(data: JSONObject) : super(data)
    }

    class WelcomeBonusTransaction : UnitTransaction
    {
        // Separate timestamp read from "wel_ts". It drives display and validity, while the
        // inherited timeStamp still drives fetching.
        private val welcomeTimeStamp: Long

        // Because checksOut in the base class reads this property, the threshold test for a
        // welcome row uses welcomeTimeStamp rather than "ts".
        override val timeStampForDisplay: Long
            get()
            {
                return welcomeTimeStamp
            }

        constructor(data: JSONObject) : super(data)
        {
            welcomeTimeStamp = JSONParser.parseJSONLong(data, "wel_ts", 0)
            // Runs after the base constructor formatted "ts", so the date strings end up showing
            // the welcome timestamp instead.
            setDateStrings(welcomeTimeStamp)
        }

        override fun checksOut(): Boolean
        {
            return (super.checksOut() && welcomeTimeStamp > 0)
        }
    }

    class ContestWinnerTransaction : UnitTransaction
    {
        val contestId: String

        constructor(data: JSONObject) : super(data)
        {
            contestId = JSONParser.parseJSONString(data, "contest_id")
        }
    }

    class ContestEntryTransaction : UnitTransaction
    {
        val contestId: String

        constructor(data: JSONObject) : super(data)
        {
            contestId = JSONParser.parseJSONString(data, "contest_id")
        }
    }

    class LoyaltyUnitsTransaction : UnitTransaction
    {
        // Read as a floating-point value, unlike the integer amount.
        val spent: Double
        val gameTitle: String

        constructor(data: JSONObject) : super(data)
        {
            gameTitle = JSONParser.parseJSONString(data, "gameTitle")
            spent = JSONParser.parseJSONDouble(data, "spent")
        }
    }

    // Row built only from a timestamp, with zero amount and empty type, so checksOut is always
    // false for it.
    class DateItem(timeStamp: Long) : UnitTransaction(timeStamp)

    class GameLevelUpTransaction : UnitTransaction
    {
        val gameLevels: MutableList<Int> = mutableListOf()
        val isCampaign: Boolean
        val bonusUnits: Int
        val tier: String
        val baseAmount: Int

        constructor(data: JSONObject) : super(data)
        {
            isCampaign = JSONParser.parseJSONBoolean(data, "is_camp")
            val glLevels = JSONParser.parseJSONArray(data, "glvs")
            for (level in JSONParser.convertJSONArrayToIntArray(glLevels))
            {
                // Stored values are one higher than the values in "glvs": a record with [0, 4]
                // gives [1, 5].
                gameLevels.add(level + 1)
            }
            bonusUnits = JSONParser.parseJSONInteger(data, "bonus_units")
            tier = JSONParser.parseJSONString(data, "tier")
            // Amount minus bonus_units, as in the daily-play and badge rows.
            baseAmount = amount - bonusUnits
        }

        override fun checksOut(): Boolean
        {
            // Also fails when "glvs" gives no levels, so an empty list makes the row invalid.
            return (super.checksOut() && gameLevels.count() > 0)
        }
    }

    class PlayerLevelUpTransaction : UnitTransaction
    {
        val playerLevels: MutableList<Int> = mutableListOf()

        constructor(data: JSONObject) : super(data)
        {
            val plLevels = JSONParser.parseJSONArray(data, "plvs")
            for (level in JSONParser.convertJSONArrayToIntArray(plLevels))
            {
                playerLevels.add(level + 1) // Shift for human-readable index
            }
        }

        override fun checksOut(): Boolean
        {
            // Like the game level-up check: at least one player level must have been read.
            return (super.checksOut() && playerLevels.count() > 0)
        }
    }

    class PromoTransaction : UnitTransaction
    {
        val code: String

        constructor(data: JSONObject) : super(data)
        {
            code = JSONParser.parseJSONString(data, "code")
        }
    }

    // Row with timestamp 0 and no record data. It fails checksOut because its amount is 0 and its
    // type is empty.
    class FinalTransactionItem() : UnitTransaction(0)

    companion object
    {
        const val LEVEL_GAME = "game"
        const val LEVEL_PLAYER = "player"
        // Matches the "wel" key that the factory maps to WelcomeBonusTransaction.
        const val WELCOME_BONUS = "wel"
        const val GIFT_CARD_CHECKOUT = "gift_card_checkout"
        // Matches the "gl_up" key that the factory maps to GameLevelUpTransaction.
        const val GAME_LEVEL_UP = "gl_up"

        // Chooses the subclass from the exact "type" string. Every branch, including the fallback,
        // builds an object, so unrecognised types become plain UnitTransaction rows, which still
        // pass checksOut if their fields allow it.
        fun getUnitTransaction(data: JSONObject): UnitTransaction?
        {
            return when (JSONParser.parseJSONString(data, "type"))
            {
                "custom" ->
                {
                    CustomTransaction(data)
                }
                "refund" ->
                {
                    RefundTransaction(data)
                }
                "apology" ->
                {
                    ApologyTransaction(data)
                }
                "cont_e" ->
                {
                    ContestEntryTransaction(data)
                }
                "cont_w" ->
                {
                    ContestWinnerTransaction(data)
                }
                "dp" ->
                {
                    DailyPlayTransaction(data)
                }
                "rew" ->
                {
                    RewardTransaction(data)
                }
                "badge" ->
                {
                    BadgeTransaction(data)
                }
                "wel" ->
                {
                    WelcomeBonusTransaction(data)
                }
                "lu" ->
                {
                    LoyaltyUnitsTransaction(data)
                }
                "gl_up" ->
                {
                    GameLevelUpTransaction(data)
                }
                "news" ->
                {
                    NewsletterBonusTransaction(data)
                }
                "bfif" ->
                {
                    InvitingFriendTransaction(data)
                }
                "idb" ->
                {
                    // "idb" and "tdb" both produce an OrderDelayBonusTransaction, so those two
                    // types cannot be told apart by class.
                    OrderDelayBonusTransaction(data)
                }
                "lcb" ->
                {
                    LoyaltyContestBonusTransaction(data)
                }
                "dpr" ->
                {
                    DailyPlayRestoreTransaction(data)
                }
                "sb" ->
                {
                    SocialMediaBonusTransaction(data)
                }
                "bfgi" ->
                {
                    GettingInvitedTransaction(data)
                }
                "pl_up" ->
                {
                    PlayerLevelUpTransaction(data)
                }
                "promo" ->
                {
                    PromoTransaction(data)
                }
                "hex" ->
                {
                    HexTransaction(data)
                }
                "tdb" ->
                {
                    OrderDelayBonusTransaction(data)
                }
                else ->
                {
                    // Fallback for any other type string: only the common keys are read.
                    UnitTransaction(data)
                }
            }
        }
    }
}
