/*
 * Live icon placements; Gson maps "mixlist" to Mixlist.
 */
package com.brinetia.brinetia.model.models.liveops

import com.google.gson.annotations.SerializedName

enum class LiveIconPosition {
    @SerializedName("mixlist") Mixlist,
}
