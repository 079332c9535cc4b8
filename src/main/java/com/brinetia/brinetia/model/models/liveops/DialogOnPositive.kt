/*
 * Action for a dialog's positive button; Gson maps "avatar" to Avatar.
 */
package com.brinetia.brinetia.model.models.liveops

import com.google.gson.annotations.SerializedName

enum class DialogOnPositive {
    @SerializedName("avatar") Avatar,
}
