/*
 * Holds a dialog as sent by the server and converts it into the domain Dialog. getDialogOrNull
 * requires id, title and body to be present. The image, the button texts and the positive action
 * are optional and are passed through as they are, even when null.
 */
package com.brinetia.brinetia.api.model.liveops

import com.google.gson.annotations.SerializedName
import com.brinetia.brinetia.model.models.liveops.Dialog
import unnamed.EasterEggStep
import unnamed.AvatarType

data class SimpleDialogResponse(
    @SerializedName("id")
    val id: EasterEggStep? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("body")
    val body: String? = null,

    @SerializedName("imgUrl")
    var imgUrl: String? = null,

    @SerializedName("positiveText")
    var positiveText: String? = null,

    @SerializedName("negativeText")
    var negativeText: String? = null,

    @SerializedName("onPositiveClicked")
    var onPositiveClicked: AvatarType? = null,
) {
    /**
     * The optional fields are vars, so the Dialog reflects their values at the time this method is
     * called. The title icon is never filled from this payload.
     */
    fun getDialogOrNull(): Dialog? =
        if (id != null && title != null && body != null) {
            Dialog(
                dialogId = id,
                title = title,
                body = body,
                imageUrl = imgUrl,
                positiveText = positiveText,
                negativeText = negativeText,
                onPositiveClicked = onPositiveClicked,
                titleIconUrl = null
            )
        } else {
            null
        }
}
