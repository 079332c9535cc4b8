/*
 * Holds the values gathered during signup and converts them into a BaseUser. The conversion copies
 * the identity fields, encodes the birthday as a small JSON object and turns the gender into a
 * number.
 */
package com.brinetia.onboarding.api.model

import com.brinetia.common.model.models.user.BaseUser
import com.brinetia.common.model.models.user.Gender
import org.json.JSONObject

data class SignupUserData(
    val uid: String,
    val token: String?,
    val consentToTerms: Boolean,
    val birthday: Birthday?,
    val gender: Gender,
    val country: String,
    val username: String,
    val email: String,
    val avatarUrl: String
) {
    fun toUser(): BaseUser {
        return BaseUser().apply {
            uid = this@SignupUserData.uid
            consentToTerms = this@SignupUserData.consentToTerms
            // An empty username is stored as null rather than an empty string.
            username = this@SignupUserData.username.takeIf { it.isNotEmpty() }
            email = this@SignupUserData.email
            avatarUrl = this@SignupUserData.avatarUrl
            this@SignupUserData.birthday?.let {
                // The birthday becomes JSON with keys y, d and m, and bday is left untouched when
                // there is no birthday.
                bday = JSONObject().also { jsonObject ->
                    jsonObject.put("y", it.year)
                    jsonObject.put("d", it.day)
                    jsonObject.put("m", it.month)
                }
            }
            // Reserves 0 for UNDEFINED by shifting every other gender's ordinal up by one, so the
            // constant at ordinal 1 is stored as 2.
            this.gender = if (this@SignupUserData.gender != Gender.UNDEFINED) (this@SignupUserData.gender.ordinal + 1) else 0
        }
    }
}
