/*
 * Holds badge fields that can be read from an Android Bundle in two key layouts and passed on as
 * Serializable.
 */
package com.brinetia.common.model.models.badge

import android.os.Bundle
import java.io.Serializable

data class BadgeBundle(
    @JvmField var uid: String,
    @JvmField var pid: String,
    @JvmField var pbgid: String,
    @JvmField var name: String,
    @JvmField var imgUrl: String,
    @JvmField var units: Int,
    @JvmField var completedUrl: String,
    @JvmField var hasNext: Boolean
) : Serializable {

    /**
     * Missing keys become empty strings. Units arrives as a string, so "12" gives 12, while "abc"
     * or a missing key gives 0.
     */
    constructor(data: Bundle): this(
        uid = data.getString("uid", ""),
        pid = data.getString("pid", ""),
        pbgid = data.getString("pbgid", ""),
        name = data.getString("name", ""),
        imgUrl = data.getString("imgUrl", ""),
        units = data.getString("units", "").toIntOrNull() ?: 0,
        completedUrl = data.getString("completedUrl", ""),
        hasNext = false
    )

    /**
     * Takes pid from the caller and the image from the iconURL key. Pbgid, completedUrl and units
     * are left empty or 0.
     */
    constructor(data: Bundle, pid: String): this(
        uid = data.getString("uid", ""),
        pid = pid,
        pbgid = "",
        name = data.getString("name", ""),
        imgUrl = data.getString("iconURL", ""),
        units = 0,
        completedUrl = "",
        hasNext =  false
    )
}
