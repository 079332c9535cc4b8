/*
 * Gson-mapped dialog payload with every field nullable and mutable; getNonNullData turns it into a
 * DialogData once the caller supplies the required values.
 */
package com.brinetia.brinetia.api.model.liveops

import com.google.gson.annotations.SerializedName

data class DialogResponse(
    @SerializedName("id") var id: String? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("body") var body: String? = null,
    @SerializedName("positiveText") var positiveText: String? = null,
    @SerializedName("negativeText") var negativeText: String? = null,
    @SerializedName("imageUrl") var imageUrl: String? = null,
    @SerializedName("deepLink") var deepLink: String? = null,
    @SerializedName("pid") var pid: String? = null
) {
    /**
     * The required fields come from the parameters, not from this object's own id, type, title and
     * body, so callers must resolve those nulls first; optional fields carry over unchanged.
     */
    fun getNonNullData(id: String, type: String, title: String, body: String): DialogData {
        return DialogData(
            id = id,
            type = type,
            title = title,
            body = body,
            positiveText = positiveText,
            negativeText = negativeText,
            imageUrl = imageUrl,
            deepLink = deepLink,
            pid = pid
        )
    }
}
