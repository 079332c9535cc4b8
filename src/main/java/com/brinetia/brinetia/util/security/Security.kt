/*
 * Signs outgoing request parameters and decrypts strings sent in a two-part Base64 envelope. Both
 * signing methods stamp the params with "hts", write key=value& pairs in the order getSortedParams
 * returns them, append a fixed salt, turn non-ASCII chars into '0', and store the digest back into
 * the same params. They must therefore run after every other parameter is set. deobString derives
 * its key from a timestamp with SCrypt. A username check for the UI and two string properties
 * complete the object.
 */
package com.brinetia.brinetia.util.security

import android.content.Context
import android.util.Base64
import com.lambdaworks.crypto.SCrypt
import com.brinetia.common.util.security.SecurityUtils
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.model.BrinetiaParams
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.common.util.text.StringUtils
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object Security
{
    @JvmStatic
    fun hashRequest(params: BrinetiaParams)
    {
        // Put before the params are read, so the timestamp is part of the signed string.
        params.put("hts", System.currentTimeMillis())
        val stringBuilder = StringBuilder()
        val mapParams = params.getSortedParams()
        for (key in mapParams.keys)
        {
            // Skipping hid keeps an earlier hash out of a repeated signature.
            if (key != "hid" && key != "uid" && key != "did")
            {
                stringBuilder.append(key).append("=")
                    .append(mapParams[key].toString()).append("&")
            }
        }
        stringBuilder.append("<REQUEST_HASH_SALT>")
        var string = stringBuilder.toString()

        // The loop walks a fixed copy, and each swap replaces one char with one char, so indices
        // stay aligned. A character outside the BMP fills two UTF-16 slots and becomes "00".
        for (i in string.indices)
        {
            if (!StringUtils.isAscii(string[i].toString()))
                stringBuilder.replace(i, i + 1, "0")
        }

        string = stringBuilder.toString()
        params.add("hid", SecurityUtils.encryptSha1(string))
    }

    @JvmStatic
    fun hashRequestWithToken(method: String, route: String, params: BrinetiaParams, token: String)
    {
        params.put("hts", System.currentTimeMillis())
        val stringBuilder = StringBuilder()
        // The token leads the string, so token "t1" starts it as "t1&".
        stringBuilder.append(token).append("&")

        val mapParams = params.getSortedParams()
        // These keys enter the signed string but are not put into params here.
        mapParams["method"] = method
        mapParams["route"] = route
        // Uses the local user's uid only when params lack one. With no local user, nothing is
        // signed under uid.
        if (!params.has("uid"))
        {
            val user = UserManager.localUser()
            if (user != null)
                mapParams["uid"] = user.uid
        }

        // Unlike hashRequest, no key is skipped, so a hid or hash already in params is signed too.
        for (key in mapParams.keys)
        {
            stringBuilder.append(key).append("=")
                .append(mapParams[key].toString()).append("&")
        }
        stringBuilder.append("<TOKEN_HASH_SALT>")

        var string = stringBuilder.toString()
        for (i in string.indices)
        {
            if (!StringUtils.isAscii(string[i].toString()))
                stringBuilder.replace(i, i + 1, "0")
        }

        string = stringBuilder.toString()
        params.put("hash", SecurityUtils.encryptSha256(string))
    }

    // Decodes Base64 into text "X.Y" and Base64-decodes each part: X is the ciphertext and Y
    // supplies the IV. Any exception, including fewer than two parts or a wrong key, returns "",
    // which cannot be told apart from an empty plaintext.
    fun deobString(input: String, timestamp: Number): String
    {
        return try
        {
            val decoded = Base64.decode(input, Base64.DEFAULT)
            val parts = String(decoded).split(".")
            val bytes = ArrayList<ByteArray>(parts.size)
            for (s in parts)
                bytes.add(Base64.decode(s, Base64.DEFAULT))

            val cipher = Cipher.getInstance(String(listOf(0x41, 0x45, 0x53, 0x5F, 0x32, 0x35, 0x36, 0x2F, 0x43, 0x42, 0x43, 0x2F, 0x50, 0x4B, 0x43, 0x53, 0x35, 0x50, 0x61, 0x64, 0x64, 0x69, 0x6E, 0x67).map {i -> i.toByte() }.toByteArray()))
            // The key is 32 bytes from the decimal form of timestamp, so 1700 passed as an Int and
            // 1700.0 passed as a Double give different keys.
            val secretKey = SCrypt.scrypt(timestamp.toString().toByteArray(), "<TOKEN_HASH_SALT>".toByteArray(), 16384, 8, 1, 32)
            val keySpec = SecretKeySpec(secretKey, String(listOf(0x41, 0x45, 0x53, 0x5F, 0x32, 0x35, 0x36).map {i -> i.toByte() }.toByteArray()))
            // Uses the hex text of the bytes rather than the bytes. Every byte becomes two
            // characters, so an 8-byte part yields 16 IV bytes.
            val ivParameterSpec = IvParameterSpec(bytes[1].toHex().encodeToByteArray())
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivParameterSpec)
            String(cipher.doFinal(bytes[0]))
        } catch (e: Exception) { "" }
    }

    // Same salt and digest as hashRequest but without the '0' replacement, so non-ASCII input is
    // hashed as is.
    fun hashString(s: String): String = SecurityUtils.encryptSha1(s + "<REQUEST_HASH_SALT>")

    // Lowercase with two digits per byte. Formatter treats a negative Byte as unsigned, so {0x0f,
    // -1} gives "0fff".
    fun ByteArray.toHex(): String = joinToString("", transform = { "%02x".format(it) })

    //UI util method
    fun validUsername(context: Context, username: String): String?
    {
        // Checks run in this order, so "ab!" reports an invalid character even though it is also
        // short. Lengths 5 to 20 pass, and null means valid.
        if (username.matches(Regex("(.*)[^0-9a-zA-Z_](.*)")))
            return context.getString(R.string.error_invalid_username)
        if (username.length < 5)
            return context.getString(R.string.username_too_short)
        if (username.length > 20)
            return context.getString(R.string.username_too_long)
        return null
    }

    @JvmStatic
    val obfuscatedPackage: String
        get() = "qca" + "/aw" + "ghdz" + "om" + "." + "aw" + "ghdzom"

    @JvmStatic
    val obfuscatedSignatureHash: String
        get() = "kduH" + "M" + "wnq" + "c" + "5" + "kM" + "mjq" + "UIYz" + "g" + "cc" + "f" + "3" + "9" + "F" + "u" + "=" + "\n"
}
