/*
 * Holds a welcome bonus transaction read by Gson using the serialized names, and converts it into
 * the common WelcomeBonus model.
 */
package com.brinetia.brinetia.api.model.bonus

import com.google.gson.annotations.SerializedName
import com.brinetia.common.model.models.bonus.WelcomeBonus

data class WelcomeTransactionResponse(
    @SerializedName("hostApp")
    var hostApp: String?,
    @SerializedName("hostAppTitle")
    var hostAppTitle: String?,
    @SerializedName("credits")
    var credits: Int,
    @SerializedName("imageUrl")
    var imageUrl: String?,
    @SerializedName("type")
    var type: String
)

/**
 * Passes the five fields by position in declaration order, so any change to the WelcomeBonus
 * parameter order must be matched here.
 */
fun WelcomeTransactionResponse.toWelcomeBonus(): WelcomeBonus {
    return WelcomeBonus(this.hostApp,
        this.hostAppTitle,
        this.credits,
        this.imageUrl,
        this.type)
}
