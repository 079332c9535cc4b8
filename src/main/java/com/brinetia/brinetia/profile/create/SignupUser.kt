/*
 * Holds sign-up data on top of User, adding a completion flag, a login-check flag and a country
 * used for the EU check. It is Parcelable so it can travel in intents and bundles. writeToParcel
 * and the private Parcel constructor must keep the same field order and types, because the parcel
 * is read back strictly in sequence.
 */
package com.brinetia.brinetia.profile.create

import android.os.Parcel
import android.os.Parcelable
import com.brinetia.brinetia.stringutils.JSONParser
import com.brinetia.brinetia.user.User
import kotlin.jvm.JvmField

class SignupUser() : User(), Parcelable {
    var isComplete = false
    var validateLoginInfo = false
    var country: String = ""

    override fun isCountryInEU(): Boolean =
        User.isEuCountry(country)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(username)
        dest.writeString(password)
        dest.writeString(email)
        // A missing birthday is written as an empty string, and the reading side parses whatever
        // string comes back with JSONParser.
        dest.writeString(bday?.toString() ?: "")
        dest.writeInt(gender)
        // Each boolean is written as one byte, 1 or 0. Reading treats any non-zero byte as true.
        dest.writeByte((if (consentToTerms) 1 else 0).toByte())
        dest.writeByte((if (parentalConsent) 1 else 0).toByte())
        dest.writeByte((if (isComplete) 1 else 0).toByte())
        dest.writeString(country)
    }

    private constructor(parcel: Parcel) : this() {
        username = parcel.readString()
        password = parcel.readString()
        email = parcel.readString()
        bday = JSONParser.parseJSONObjectFromString(parcel.readString())
        gender = parcel.readInt()
        consentToTerms = parcel.readByte().toInt() != 0
        parentalConsent = parcel.readByte().toInt() != 0
        isComplete = parcel.readByte().toInt() != 0
        // A null country read from the parcel becomes an empty string.
        country = parcel.readString() ?: ""
    }

    companion object {
        /**
         * JvmField makes CREATOR a plain static field, which is the form Android's Parcelable
         * machinery looks up.
         */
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
