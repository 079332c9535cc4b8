/*
 * Live icon kinds, read by Gson from "easterEgg" and "gemBoost".
 */
package com.brinetia.brinetia.model.models.liveops

import com.google.gson.annotations.SerializedName

enum class LiveIconType {
    @SerializedName("easterEgg") EasterEgg,
    @SerializedName("gemBoost") GemBoost,
}
