package com.brinetia.common.model.models.bonus

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.brinetia.common.util.json.JSONParser
import org.json.JSONObject
import java.io.Serializable

/**
 * A time-limited referral offer: what the inviter and the invitee earn for an invite.
 */
@Entity(tableName = "referralBoost")
class ReferralBoost(
    @PrimaryKey val eventId: String,
    val start: Long,
    val end: Long,
    val sortValue: Float,
    val inviterPayout: Int,
    val inviteePayout: Int,
    val inviteEventType: String?,
    val inviteEventValue: Int,
) : Serializable, SpecialOfferData {

    constructor(json: JSONObject) : this(
        JSONParser.parseJSONString(json, "eventId"),
        JSONParser.parseJSONLong(json, "start", 0),
        JSONParser.parseJSONLong(json, "end", 0),
        JSONParser.parseJSONDouble(json, "sortValue").toFloat(),
        JSONParser.parseJSONInteger(json, "inviterPayout"),
        JSONParser.parseJSONInteger(json, "inviteePayout"),
        JSONParser.parseJSONStringNullable(json, "inviteEventType"),
        JSONParser.parseJSONInteger(json, "inviteEventValue"),
    )

    val boostType: String = SpecialOffer.REFERRAL_BOOST_TYPE

    override fun duration(): Long = end - start

    /**
     * Both bounds are inclusive, as for a campaign.
     */
    override fun isValid(): Boolean {
        val time = System.currentTimeMillis()
        return time <= end && start <= time
    }

    fun isActive(): Boolean = isValid()

    override fun timeRemaining(): Long = end - System.currentTimeMillis()
}
