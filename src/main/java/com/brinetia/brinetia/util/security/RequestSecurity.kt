/*
 * Holds request helpers: decrypting a server payload with an AES key stretched from a timestamp by
 * scrypt, signing request params with a SHA-1 of their sorted key=value pairs plus a salt,
 * checking username format, and hashing a string with the same salt. The methods share no state;
 * signParams changes the params object it is given.
 */
package com.brinetia.brinetia.util.security

import android.util.Base64
import com.lambdaworks.crypto.SCrypt
import com.brinetia.common.util.security.DeviceSecurity
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.model.RequestParams2
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import androidx.annotation.Keep
import com.brinetia.common.util.text.StringUtils

@Keep
object RequestSecurity {
    /*
    * Decrypts the input with a key derived from the timestamp
    */
    fun decrypt(encrypted: String?, timestamp: Long): String {
        // Any exception, such as bad Base64, fewer than two segments, a wrong key or bad padding,
        // is caught and returns an empty string instead of throwing.
        return try {
            val decoded = Base64.decode(encrypted, Base64.DEFAULT)
            // The outer Base64 holds dot-separated Base64 segments: segment 0 is the ciphertext
            // and segment 1 is the IV source, and any further segments are ignored.
            val segments = String(decoded).split('.')
            val byteArrays = segments.map { Base64.decode(it, Base64.DEFAULT) }

            val cipher = Cipher.getInstance("AES_256/CBC/PKCS5Padding")
            // The timestamp's decimal text is the scrypt password, with N=16384, r=8 and p=1,
            // giving 32 bytes used as the key. Decryption only succeeds with the same timestamp
            // that was used for encryption.
            val salt = SCrypt.scrypt(timestamp.toString().toByteArray(), "SCRYPT_SALT_PLACEHOLDER".toByteArray(), 16384, 8, 1, 32)
            val key = SecretKeySpec(salt, "AES_256")
            // The IV bytes are the text of segment 1 rendered by joinToString as two-digit
            // uppercase hex per byte, not the raw decoded bytes.
            val iv = IvParameterSpec(byteArrays[1].joinToString { java.lang.String.format("%02X", it) }.toByteArray())
            cipher.init(Cipher.DECRYPT_MODE, key, iv)
            val decrypted = cipher.doFinal(byteArrays[0])

            String(decrypted)
        } catch (e: Exception) {
            ""
        }
    }

    /*
     * Adds a security signature to the request params
     */
    fun signParams(params: RequestParams2) {
        // The timestamp is added before the signed text is built, so it is covered by the
        // signature.
        params.put("hts", System.currentTimeMillis())

        val sb = StringBuilder()
        // Sorting by key makes the signed text independent of the order in which params were
        // added.
        val sorted = params.toSortedMap()
        sorted.keys.forEach { key ->
            if (key != "hid" && key != "uid" && key != "did") {
                sb.append("$key=${sorted[key]}&")
            }
        }
        sb.append("REQUEST_SALT_PLACEHOLDER")

        val s = sb.toString()
        // Each character that StringUtils.isAscii rejects is replaced by "0", so "é" becomes "0".
        // Indices come from the snapshot s, and the one-for-one replacement keeps them aligned
        // with sb.
        for (i in s.indices) {
            if (!StringUtils.isAscii(s[i].toString())) {
                sb.replace(i, i + 1, "0")
            }
        }
        params.add("hid", DeviceSecurity.sha1(sb.toString()))
    }

    /**
     * Validates a username against our rules
     *
     * @param activity activity for string resources
     * @param username the username to validate
     */
    fun validateUsername(activity: BaseActivity, username: String): String? {
        // The character rule is checked before length, so "ab" gives too-short and a valid
        // 21-character name gives too-long. A null result means 5 to 20 letters, digits or
        // underscores.
        if ("(.*)[^0-9a-zA-Z_](.*)".toRegex().containsMatchIn(username)) {
            return activity.getString(R.string.error_invalid_username)
        } else if (username.length < 5) {
            return activity.getString(R.string.username_too_short)
        } else if (username.length > 20) {
            return activity.getString(R.string.username_too_long)
        }
        return null
    }

    /*
     * Adds salt to a string and hashes it
     */
    fun hashWithSalt(s: String): String =
        DeviceSecurity.sha1(s + "REQUEST_SALT_PLACEHOLDER")
}
