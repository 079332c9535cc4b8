/*
 * Egg animation kinds; Gson maps JSON "confetti" to Confetti.
 */
package com.brinetia.brinetia.model.models.liveops

import com.google.gson.annotations.SerializedName

enum class EggAnimation {
    @SerializedName("confetti") Confetti,
}
