/*
 * Gson-mapped avatar payload with optional fields, turned into a domain Avatar only when enough of
 * it is present.
 */
package com.brinetia.brinetia.api.model.liveops

import com.google.gson.annotations.SerializedName
import com.brinetia.brinetia.model.models.user.Avatar

data class AvatarResponse(
    @SerializedName("url") val url: String? = null,
    @SerializedName("unlockAt") val unlockAt: Int? = null,
    @SerializedName("paid") val paid: Int = 0,
    @SerializedName("name") val name: String? = null,
    @SerializedName("desc") val desc: String? = null
) {
    /**
     * The unlock value defaults to unlockAt but can be overridden; null results when url, unlock
     * value, name or desc is missing.
     */
    fun getAvatarOrNull(unlockOverride: Int? = unlockAt): Avatar? {
        return if(url != null && unlockOverride != null && name != null && desc != null)
            Avatar("", url, unlockOverride, paid, name, desc)
        else null
    }
}
