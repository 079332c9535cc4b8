/*
 * Represents an API error that is both a throwable Exception and a Parcelable, so it can be thrown
 * and also written to a Parcel. Its message prefers msg, resolveMessage can replace it with a
 * string resource, and toMap flattens code, domain and message into a map.
 */
package com.brinetia.library.network.model

import android.app.Activity
import android.os.Parcel
import android.os.Parcelable

data class ErrorModel(
    val msg: String? = null,
    val code: Int? = null,
    val domain: String? = null,
    val msgRef: Int? = null,
    val internalMsg: String? = null,
) : Exception(msg), Parcelable {

    override val message: String?
        get() {
            // When msg is null or empty, this falls back to Throwable's own message.
            return if (msg.isNullOrEmpty()) {
                super.message
            } else {
                msg
            }
        }

    fun resolveMessage(activity: Activity): String? {
        // A non-null msgRef is looked up as a string resource id through the activity, and it
        // takes priority over message.
        return if (msgRef != null) {
            activity.getString(msgRef)
        } else {
            message
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Fields are written in constructor order, and createFromParcel reads them back in that
        // same order; writeValue keeps a null Int as null.
        parcel.writeString(msg)
        parcel.writeValue(code)
        parcel.writeString(domain)
        parcel.writeValue(msgRef)
        parcel.writeString(internalMsg)
    }

    companion object CREATOR : Parcelable.Creator<ErrorModel> {
        override fun createFromParcel(parcel: Parcel) = ErrorModel(
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readString()
        )

        override fun newArray(size: Int): Array<ErrorModel?> = arrayOfNulls(size)
    }

    fun toMap(): Map<String, Any?> {
        // For example, ErrorModel(msg = "Timeout", code = 7) gives error_code 7, error_domain null
        // and error_message "Timeout"; msgRef and internalMsg are not included.
        return mapOf(
            "error_code" to code,
            "error_domain" to domain,
            "error_message" to message
        )
    }

}
