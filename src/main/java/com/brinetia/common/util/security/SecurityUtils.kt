/*
 * Collects stateless helpers for validation, charging source, hex SHA digests, a character
 * rotation, a device maker check and request signing. hashRequest builds a canonical string from
 * sorted parameters plus a secret and signs it through encryptSha1, which shares digestString with
 * encryptSha256. Both maps passed to hashRequest are changed in place, so callers read the added
 * fields from them afterwards.
 */
package com.brinetia.common.util.security

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import android.util.Patterns
import com.brinetia.common.util.text.StringUtils
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.nio.charset.StandardCharsets
import java.util.TreeMap
import kotlin.jvm.JvmStatic

object SecurityUtils {

    const val USERNAME_MIN_LENGTH = 5
    const val USERNAME_MAX_LENGTH = 20

    @JvmStatic
    fun usernameRequiredForPrivacy(
        username: String?,
        changingPrivacy: Boolean
    ) = changingPrivacy && username.isNullOrEmpty()

    // 1 when unplugged or unknown, 2 for AC, 3 for USB, 4 for wireless
    @JvmStatic
    fun checkConnected(context: Context): Int {
        // A null receiver returns the current sticky battery intent without registering anything;
        // a null intent maps to 1.
        val batteryStatus =
            context.registerReceiver(
                null,
                IntentFilter(
                    Intent.ACTION_BATTERY_CHANGED
                )
            ) ?: return 1

        // The default of -1 falls to the else branch, giving 1 when the plug state is missing.
        val chargePlug = batteryStatus.getIntExtra(
            BatteryManager.EXTRA_PLUGGED,
            -1
        )

        return when (chargePlug) {
            BatteryManager.BATTERY_PLUGGED_USB -> 3
            BatteryManager.BATTERY_PLUGGED_AC -> 2
            BatteryManager.BATTERY_PLUGGED_WIRELESS -> 4
            else -> 1
        }
    }

    @JvmStatic
    fun encryptSha1(text: String): String =
        digestString(
            text,
            "SHA-1"
        )

    @JvmStatic
    fun encryptSha256(text: String): String =
        digestString(
            text,
            "SHA-256"
        )

    private fun digestString(
        stringToEncrypt: String,
        algorithm: String
    ): String {
        try {
            val crypt = MessageDigest.getInstance(algorithm)

            val sha1hash: ByteArray = stringToEncrypt.toByteArray(StandardCharsets.ISO_8859_1)

            crypt.update(
                sha1hash,
                0,
                sha1hash.size
            )

            // Each byte becomes two lowercase hex digits, so SHA-1 yields 40 characters and
            // SHA-256 yields 64.
            return crypt.digest().bytesToHex()
        } catch (e: NoSuchAlgorithmException) {
            // unsupported algorithm: fall through to an empty result
        }
        return ""
    }

    @JvmStatic
    val obfuscatedStorePackage: String
        get() = "qca/obrfcwr.jsbrwbu"

    // rotates lowercase letters, uppercase letters and digits within their own ranges; '/' becomes '.'
    fun dumbDecrypt(`in`: String): String {
        val characters = CharArray(`in`.length)
        for (i in `in`.indices) {
            // Each char code is multiplied by 4 before the range checks; for 'a' (97) this gives
            // 388, then (388 - 28) % 104 + 388 = 436, and 436 / 4 = 109, which is 'm'.
            var currentCharValue: Int = `in`[i].toInt() shl 2
            if (currentCharValue in 385..488) {
                currentCharValue = (currentCharValue - 28) % 104 + 388
            } else if (currentCharValue in 257..360) {
                currentCharValue = (currentCharValue - 80) % 104 + 260
            } else if (currentCharValue in 192..231) {
                currentCharValue = (currentCharValue - 8) % 40 + 192
            }
            // 188 is '/' times 4; lowering it to 184 divides to '.'.
            if (currentCharValue == 188) {
                currentCharValue -= 4
            }
            characters[i] = (currentCharValue / 4).toChar()
        }
        return String(characters)
    }

    fun isDeviceWithSecureFolder(): Boolean {
        // One manufacturer qualifies only from API 24, the other on any version.
        return (Build.MANUFACTURER.equals(
            "samsung",
            ignoreCase = true
        ) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ||
            Build.MANUFACTURER.equals(
                "huawei",
                ignoreCase = true
            )
    }

    fun validEmail(email: String?): Boolean {
        // Null fails before the platform email pattern is applied, and the whole string must
        // match.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    @Throws(UnsupportedEncodingException::class)
    fun hashRequest(
        paramsToHash: MutableMap<String, String>,
        paramsToAdd: MutableMap<String, String>,
        secret: String
    ) {
        // The same timestamp goes into both maps, so the signed value and the sent value match.
        val currentTimeStamp = System.currentTimeMillis().toString()
        paramsToHash["hts"] = currentTimeStamp
        paramsToAdd["hts"] = currentTimeStamp

        val builder = StringBuilder()
        // TreeMap sorts keys in natural String order, which fixes the field order in the signed
        // string.
        val sortedStringHashMap = TreeMap(paramsToHash)

        for (key in sortedStringHashMap.keys) {
            // the hash and id parameters are not part of the hashed string
            if (key != "hid" && key != "uid" && key != "did") {
                // Values are URL-decoded first, so 'x%20y' and 'x+y' both sign as 'x y'.
                val decodedValue = URLDecoder.decode(
                    sortedStringHashMap[key],
                    "UTF-8"
                )

                builder
                    .append(key)
                    .append("=")
                    .append(decodedValue)
                    .append("&")
            }
        }
        // With paramsToHash {b=2, a=x, uid=7} and secret s, the string becomes
        // a=x&b=2&hts=<timestamp>&s: uid is skipped, and hts sorts between b and uid.
        builder.append(secret)

        // non-ASCII characters are replaced with '0' before hashing
        for (index in 0 until builder.length) {
            var charCode = builder.toString().substring(index, index + 1)
            if (!StringUtils.isAscii(charCode)) {
                charCode = "0"
            }
            builder.replace(
                index,
                index + 1,
                charCode
            )
        }
        // Only paramsToAdd receives hid; paramsToHash keeps hts but no hash.
        paramsToAdd["hid"] = encryptSha1(builder.toString())
    }

    private fun ByteArray.bytesToHex(): String =
        this.joinToString("") { byte ->
            "%02x".format(byte)
        }
}
