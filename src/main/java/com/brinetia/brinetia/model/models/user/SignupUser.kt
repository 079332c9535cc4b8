/*
 * Holds sign-up form data and moves it between Android components as a Parcelable. writeToParcel
 * and the private Parcel constructor must write and read the same fields in the same order and
 * types, or every later field is misread.
 */
package com.brinetia.brinetia.model.models.user

import android.os.Parcel
import android.os.Parcelable
import com.brinetia.common.util.json.JSONParser
import com.brinetia.common.util.localization.Localization
import kotlin.jvm.JvmField

class SignupUser() : User(), Parcelable {
    /**
     * Nullable because Parcel.readString may return null.
     */
    var password : String? = ""
    var complete = false

    var validateLoginInfo = false;

    /**
     * Reads fields in exactly the order writeToParcel writes them; a new field must go at the same
     * position in both.
     */
    private constructor(p: Parcel) : this() {
        username = p.readString()
        password = p.readString()
        email = p.readString()
        // The birthday is carried as a JSON string; a null bday is written as an empty string.
        bday = JSONParser.parseJSONObjectFromString(p.readString())
        gender = p.readInt()
        // Booleans are stored as bytes, and any non-zero byte reads as true.
        consentToTerms = p.readByte().compareTo(0) != 0
        parentalConsent = p.readByte().compareTo(0) != 0
        complete = p.readByte().compareTo(0) != 0

        country = p.readString() ?: ""
    }
    /**
     * The initializer runs in the primary constructor, before the Parcel constructor's body, so
     * the value read there is kept.
     */
    var country = ""

    /**
     * Recomputed on each access from the current country.
     */
    val isAnyCountryInEU get() = Localization.isCountryInEU(country)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(username)
        dest.writeString(password)
        dest.writeString(email)
        dest.writeString(if (bday == null) "" else bday.toString())
        dest.writeInt(gender)
        dest.writeByte((if (consentToTerms) 1.toByte() else 0.toByte()))
        dest.writeByte((if (parentalConsent) 1.toByte() else 0.toByte()))
        dest.writeByte((if (complete) 1.toByte() else 0.toByte()))
        dest.writeString(country)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SignupUser> = object : Parcelable.Creator<SignupUser> {
            override fun createFromParcel(parcel: Parcel): SignupUser {
                return SignupUser(parcel)
            }

            override fun newArray(size: Int): Array<SignupUser?> {
                return arrayOfNulls(size)
            }
        }
    }
}
