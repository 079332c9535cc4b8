/*
 * Groups install-integrity and device-risk checks with a one-time upload of a device profile.
 * validateInstall runs the signature, store and package-name checks in that order, stops at the
 * first failure and logs a distinct analytics event for each. The expected signature and package
 * name are both passed encoded and run through transformChars, a per-character shift, before
 * comparison. When isLive is false the signature check passes and isDebuggable reports false.
 * fingerprint asks the server whether a profile exists and, if not, runs the LanroVia tracker and
 * uploads its JSON result, recording success in the FP_STATE preference that clearResult resets.
 */
package com.brinetia.brinetia.util.security

import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import com.google.firebase.crashlytics.internal.common.CommonUtils
import com.google.gson.Gson
import com.lanrovia.FraudEngine.LanroVia
import com.lanrovia.FraudEngine.Interfaces.OnMobileTrackerResult
import com.lanrovia.FraudEngine.MobileTracker
import com.lanrovia.FraudEngine.Results.MobileTrackerResult
import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.api.apis.fraud.DataCollectionApi
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.api.singleton.TestCoordinator
import com.brinetia.brinetia.app.AppManager
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.util.storage.PrefUtils
import java.security.MessageDigest

object FraudUtils {

    /**
     * Hashes each signing certificate with SHA and compares its Base64 form to the decoded sig, so
     * any one matching certificate passes. An exception from the package lookup or hashing leaves
     * result false, so errors count as a failed check.
     */
    private fun verifySignature(context: Context, sig: String): Boolean {
        if (!isLive()) return true
        var result = false
        try {
            for (signature in context.packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.GET_SIGNATURES
            ).signatures) {
                val md = MessageDigest.getInstance("SHA")

                md.update(signature.toByteArray())
                // Base64.DEFAULT ends its output with a newline, so the decoded sig has to end
                // with one too to match.
                if (transformChars(sig) == Base64.encodeToString(md.digest(), Base64.DEFAULT)) {
                    result = true
                    break
                }
            }
        } catch (e: Exception) {
            // really just want to fail here, so do nothing
        }

        return result
    }

    private fun matchesPackageName(context: Context, sig: String): Boolean {
        // compareTo returns 0 exactly when the strings are equal.
        return context.packageName.compareTo(transformChars(sig)) == 0
    }

    @JvmStatic
    fun fingerprint(activity: Activity) {
        // The application context is used for the API calls and the activity only goes to the
        // tracker. With no app context the method does nothing.
        val c = AppManager.getAppContext() ?: return
        val api = DataCollectionApi(c)
        api.checkIfFraudProfileExists(object : BrinetiaHttpResponseHandler() {
            override fun onSuccess(response: BrinetiaServerResponse) {
                // exists defaults to true, so a response without the field skips profiling.
                val exists = JSONParser.parseJSONBooleanWithDefault(response.data, "exists", true)
                val encKey = JSONParser.parseJSONString(response.data, "token", "")
                val ts = JSONParser.parseJSONLong(response.data, "ts", 0)

                if (!exists) {
                    val trackerInstance = LanroVia.getInstance()
                    try {
                        // The app key is derived from the server token and timestamp. Only
                        // exceptions thrown while setting up or starting the check are caught and
                        // logged as FINGERPRINT_FAILED; errors inside the async result handler are
                        // not caught here.
                        trackerInstance.setAppKey(Security.deobString(encKey, ts))
                        trackerInstance.setActivity(activity)
                        MobileTracker.performFraudCheck(object : OnMobileTrackerResult() {
                            override fun onResult(result: MobileTrackerResult) {
                                val api = DataCollectionApi(c)
                                val json = Gson().toJson(result)

                                api.updateFraudProfile(
                                    json,
                                    object : BrinetiaHttpResponseHandler() {
                                        override fun onSuccess(response: BrinetiaServerResponse) {
                                            // FP_STATE becomes true only after the server accepts
                                            // the upload.
                                            PrefUtils.saveBoolean("FP_STATE", true)
                                        }
                                    })
                            }
                        })
                    } catch (e: Exception) {
                        val bundle = Bundle()
                        bundle.putString("exception", e.message)
                        Analytics.logEvent("FINGERPRINT_FAILED", bundle)
                    }
                }
            }

            // A failed existence check is dropped, so a later call simply asks again.
            override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                // nothing
            }
        })
    }

    @JvmStatic
    fun isEmulator(context: Context): Boolean {
        // Under tests no checks or logging run.
        if (TestCoordinator.isRunningTest()) return false

        // rawHits holds build-field matches and pathHits holds system-property matches. The
        // numeric tags only record in the analytics event which checks matched.
        val rawHits: ArrayList<String> = ArrayList()
        val pathHits: ArrayList<String> = ArrayList()

        val finger = Build.FINGERPRINT
        if (finger.startsWith("generic")) rawHits.add("1")

        if (finger.startsWith("unknown")) rawHits.add("2")

        val model = Build.MODEL
        if (model.contains("google_sdk")) rawHits.add("3")

        if (model.contains("Emulator")) rawHits.add("4")

        if (model.contains("Android SDK built for x86")) rawHits.add("5")

        val manufacturer = Build.MANUFACTURER
        if (manufacturer.contains("Genymotion")) rawHits.add("6")

        val brand = Build.BRAND
        if (brand.startsWith("generic") && Build.DEVICE.startsWith("generic")) rawHits.add("7")

        if ("google_sdk" == Build.PRODUCT) rawHits.add("8")

        val hardware = Build.HARDWARE
        if (hardware.contains("goldfish")) rawHits.add("9")

        if (hardware.contains("ranchu")) rawHits.add("10")

        if (hardware.contains("vbox") && hardware.contains("86")) rawHits.add("11")

        // A reflection or cast failure is swallowed, and pathHits keeps any tag added before it.
        try {
            if (getSystemProperty("ro.hardware").contains("goldfish")) pathHits.add("100")
            if (getSystemProperty("ro.product.model") == "sdk") pathHits.add("102")
        } catch (e: Exception) {
            // nothing
        }

        // Logged whenever any check matched, including when only property checks did, in which
        // case the method still returns false.
        if (pathHits.isNotEmpty() || rawHits.isNotEmpty()) {
            val bundle = Bundle()
            bundle.putString("PI", TextUtils.join(", ", pathHits))
            bundle.putString("RI", TextUtils.join(", ", rawHits))

            Analytics.logEvent("OBFUSCATED_EVENT_M", bundle, context)
        }

        // Any build-field hit outside a test run marks an emulator; property hits are only logged.
        return rawHits.size > 0 && !TestCoordinator.isRunningTest()
    }

    @JvmStatic
    fun isRooted(context: Context): Boolean {
        // Root detection comes from Crashlytics CommonUtils, and the event is logged only when it
        // reports root.
        if (CommonUtils.isRooted()) {
            Analytics.logEvent("OBFUSCATED_EVENT_T", context)

            return true
        }

        return false
    }

    fun isDebuggable(context: Context) : Boolean {
        // Returns false whenever isLive is false, whatever the manifest flag says.
        return isLive() && (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }

    private fun checkStore(c: Context, brinetia: String, play : String): Boolean {
        return true
    }

    /**
     * mistPackage is the encoded expected package name. storePackage reaches only checkStore.
     */
    @JvmStatic
    fun validateInstall(context: Context,
                        sig: String,
                        mistPackage: String,
                        storePackage : String): Boolean {

        if (!verifySignature(context, sig)) {
            Analytics.logEvent("OBFUSCATED_EVENT_1")
            return false
        }

        if (!checkStore(context, mistPackage, storePackage)) {
            Analytics.logEvent("OBFUSCATED_EVENT_2")
            return false
        }

        if (!matchesPackageName(context, mistPackage)) {
            Analytics.logEvent("OBFUSCATED_EVENT_4")
            return false
        }

        return true
    }

    /**
     * Multiplies each char code by 4 and rotates codes within three bands: a to z by 12, A to Z by
     * 19 and 0 to 9 by 6. Other chars pass unchanged, except that '/' becomes '.'.
     */
    private fun transformChars(encoded: String) : String {
        val dec = CharArray(encoded.length)

        for (i in encoded.indices) {
            // shifts each character within its range to decode it
            val c = (encoded[i].toInt()) shl 2
            val d: Int = when {
                // For example, 'a' is 97, so c is 388; (388 - 28) % 104 + 388 gives 436, and 436 /
                // 4 is 109, 'm'. Codes 385 to 387 cannot occur, since c is always a multiple of 4.
                c in 385..488 -> {
                    (c - 28) % 104 + 388
                }
                c in 257..360 -> {
                    (c - 80) % 104 + 260
                }
                else -> {
                    // For example, '0' is 48, so c is 192; (192 - 8) % 40 + 192 gives 216, and 216
                    // / 4 is 54, '6'.
                    if (c in 192..231) (c-8) % 40 + 192
                    else c
                }
            }

            // d is 188 only when the input is '/', because every band result is at least 192; (188
            // - 4) / 4 gives 46, '.'.
            dec[i] = if (d == 188) ((d - 4) / 4).toChar()
                     else (d / 4).toChar()
        }

        return String(dec)
    }

    /**
     * Calls the static SystemProperties.get(key) through reflection, since the class is not public
     * API. The invoke receiver is ignored for a static method.
     */
    private fun getSystemProperty(key: String): String {
        val buildProps = Class.forName("android.os.SystemProperties")

        return buildProps.getMethod("get", String::class.java).invoke(buildProps, key) as String
    }

    /**
     * Makes FP_STATE false again; only a successful upload in fingerprint sets it back to true.
     */
    fun clearResult() {
        PrefUtils.saveBoolean("FP_STATE", false)
    }

    /**
     * verifySignature and isDebuggable both branch on this result.
     */
    fun isLive() : Boolean {
        // the right-hand side evaluates to -0.0
        return TestCoordinator.isLive() == 1 / (2 * Double.fromBits((1L shl (transformChars("57").toInt() shl 2)).inv()))
    }
}
