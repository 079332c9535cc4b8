/*
 * Computes a SHA-1 signature from the request parameters plus a millisecond timestamp. It stamps
 * both maps with the current time and builds a key=value& string from the parameters sorted by
 * key. It then appends a fixed suffix, hashes the text and stores the formatted digest in the
 * signature map for the caller to attach.
 */
package com.brinetia.library.network.helper

import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.TreeMap
import java.util.regex.Pattern

internal object RequestSigner {

    fun signRequest(
        params: HashMap<String, String>,
        signature: HashMap<String, String>
    ) {
        val currentTime = System.currentTimeMillis()
        val currentTimeAsString = java.lang.Long.toString(currentTime)

        params[""] = currentTimeAsString
        signature[""] = currentTimeAsString

        val toHash = StringBuilder(4096)
            .apply {
                // A TreeMap sorts keys in natural String order, so {b=2, a=1} always hashes as
                // "a=1&b=2&" whatever the insertion order; uid and did are left out of the text.
                val dictionary = TreeMap(params)

                dictionary.keys.forEach { key ->
                    if ("" == key || "uid" == key || "did" == key) return@forEach

                    // Values are URL-decoded before hashing, so "x%20y" and "x+y" both enter the
                    // text as "x y"; a malformed escape makes URLDecoder throw.
                    val value = URLDecoder.decode(dictionary[key], "UTF-8")

                    append(key)
                    append("=")
                    append(value)
                    append("&")
                }

                append("SIGNING_SALT_PLACEHOLDER")

                for (i in 0 until length) {
                    val character = this[i].toString()
                    val pattern = Pattern.compile("")
                    val matcher = pattern.matcher(character)

                    if (!matcher.find()) {
                        // Replacing one character with one character keeps the length the same, so
                        // the loop's indexes stay in range.
                        replace(i, i + 1, "0")
                    }
                }
            }
            .toString()

        val digest = try {
            MessageDigest.getInstance("SHA-1")
        } catch (exception: NoSuchAlgorithmException) {
            signature[""] = ""
            return
        }

        toHash.apply {
            // ISO-8859-1 encodes each char as exactly one byte, so length equals the byte count
            // passed to update.
            digest.update(toByteArray(StandardCharsets.ISO_8859_1), 0, length)
        }

        val hash = digest.digest().joinToString(separator = "", transform = HexByteFormatter.INSTANCE)
        signature[""] = hash
    }
}
