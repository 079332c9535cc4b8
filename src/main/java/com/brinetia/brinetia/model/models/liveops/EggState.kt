/*
 * Egg stages parsed by Gson from lowercase names; ordinals run uncollected 0, clicked 1, animating
 * 2, collected 3.
 */
package com.brinetia.brinetia.model.models.liveops

import com.google.gson.annotations.SerializedName

enum class EggState {
    @SerializedName("uncollected") Uncollected,
    @SerializedName("clicked") Clicked,
    @SerializedName("animating") Animating,
    @SerializedName("collected") Collected,
}
