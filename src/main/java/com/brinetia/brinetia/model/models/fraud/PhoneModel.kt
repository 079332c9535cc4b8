/*
 * Holds the state of one phone verification: the number and its country, how many codes were sent
 * and when, how many attempts were made, and the limits that apply to them. The secondary
 * constructor takes identity, number, country and send time from the caller and reads the counters
 * and limits from a JSON object, using the companion defaults as fallbacks. The getters derive
 * values for display from those fields: remaining attempts clamped at zero, the wait before
 * another code may be sent, the formatted number, and code validity in minutes.
 */
package com.brinetia.brinetia.model.models.fraud

import android.telephony.PhoneNumberUtils
import org.json.JSONObject
import kotlin.math.roundToInt
import androidx.room.PrimaryKey
import unnamed.JsonUtils
import androidx.annotation.Keep
import unnamed.Targets
import unnamed.TimeUtils

@Keep
data class PhoneModel(
        @PrimaryKey @Targets val uid: String,
        @Targets var phoneNumber: String,
        @Targets var phoneCountry: String,
        @Targets var codeCount: Int,
        @Targets val maxCodesAllowed: Int,
        @Targets var codeSentTimestamp: Long,
        @Targets val minTimeBetweenCodes: Long,
        @Targets val validCodeTime: Long,
        @Targets var attempts: Int,
        @Targets val maxAttemptsAllowed: Int,
        @Targets val allowedCountries: String
) {
    /**
     * Counters fall back to 0 and limits to the companion defaults when JsonUtils uses the
     * fallback; allowedCountries is read with getStringOrEmpty instead.
     */
    constructor(jsonPhone: JSONObject, uid: String, phoneNumber: String, phoneCountry: String, codeSentTimestamp: Long) : this(
            uid = uid,
            phoneNumber = phoneNumber,
            phoneCountry = phoneCountry,
            codeCount = JsonUtils.optInt(fallback = 0, name = "codeCount", json = jsonPhone),
            codeSentTimestamp = codeSentTimestamp,
            maxCodesAllowed = JsonUtils.optInt(fallback = DEFAULT_MAX_CODES_ALLOWED, name = "maxCodesAllowed", json = jsonPhone),
            minTimeBetweenCodes = JsonUtils.optLong(fallback = DEFAULT_MIN_TIME_BETWEEN_CODES, name = "minTimeBetweenCodes", json = jsonPhone),
            validCodeTime = JsonUtils.optLong(fallback = DEFAULT_VALID_CODE_TIME, name = "validCodeTime", json = jsonPhone),
            attempts = JsonUtils.optInt(fallback = 0, name = "attempts", json = jsonPhone),
            maxAttemptsAllowed = JsonUtils.optInt(fallback = DEFAULT_MAX_ATTEMPTS_ALLOWED, name = "maxAttemptsAllowed", json = jsonPhone),
            allowedCountries = JsonUtils.getStringOrEmpty(json = jsonPhone, name = "allowedCountries")
    )

    fun getRemainingAttempts(): Int {
        // Clamped so that going past the limit shows zero, not a negative count: max 5 and
        // attempts 7 gives -2, which is returned as 0.
        val remainingAttempts = maxAttemptsAllowed - attempts
        if (remainingAttempts < 0) {
            return 0
        }

        return remainingAttempts
    }

    fun getFormattedPhoneNumber(): String? {
        // Uses phoneCountry as the default country ISO code for numbers without a prefix; the
        // platform call returns null when it cannot format, hence the nullable result.
        return PhoneNumberUtils.formatNumber(phoneNumber, phoneCountry)
    }

    fun getAttemptsRemainingOrZero() : Int{
        // Same computation and clamp as getRemainingAttempts.
        val remainingAttempts = maxAttemptsAllowed - attempts
        return if (remainingAttempts < 0){
            0
        }else{
            remainingAttempts
        }
    }

    fun getMillisUntilNextCode(): Long{
        // Sent at t=1000 with a 60000 ms gap and now at 31000 gives 30000 ms left; any time after
        // 61000 gives 0.
        val timeUntil = (codeSentTimestamp + minTimeBetweenCodes) - System.currentTimeMillis()
        return if(timeUntil < 0){
            0
        }else{
            timeUntil
        }
    }

    fun getValidCodeTimeMinutes(): Int {
        // Milliseconds to rounded minutes: 300000 gives 5, and 90000 gives 1.5, which roundToInt
        // turns into 2.
        return (this.validCodeTime / 60000.0f).roundToInt()
    }

    companion object {
        /**
         * Used only when the JSON lacks the matching key: a one minute gap between codes, codes
         * valid for five minutes.
         */
        private val DEFAULT_MIN_TIME_BETWEEN_CODES: Long = TimeUtils.minutesToMillis(1)
        private val DEFAULT_VALID_CODE_TIME: Long = TimeUtils.minutesToMillis(5)
        private const val DEFAULT_MAX_CODES_ALLOWED = 100
        private const val DEFAULT_MAX_ATTEMPTS_ALLOWED = 5
    }
}
