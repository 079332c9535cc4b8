/*
 * Egg placement spots; Gson maps "gameDetailsTitle" to GameDetailsTitle.
 */
package com.brinetia.brinetia.model.models.liveops

import com.google.gson.annotations.SerializedName

enum class EggPosition {
    @SerializedName("gameDetailsTitle") GameDetailsTitle,
}
