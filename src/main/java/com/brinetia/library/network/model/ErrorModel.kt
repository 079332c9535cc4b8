package com.brinetia.library.network.model

import android.app.Activity
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ErrorModel(
    val msg: String? = null,
    val code: Int? = null,
    val domain: String? = null,
    val msgRef: Int? = null,
    val internalMsg: String? = null,
) : Exception(msg), Parcelable {

    override val message: String?
        get() {
            return if (msg.isNullOrEmpty()) {
                super.message
            } else {
                msg
            }
        }

    fun resolveMessage(activity: Activity): String? {
        return if (msgRef != null) {
            activity.getString(msgRef)
        } else {
            message
        }
    }

    fun toMap(): Map<String, Any?> {
        return mapOf(
            "error_code" to code,
            "error_domain" to domain,
            "error_message" to message
        )
    }

}
