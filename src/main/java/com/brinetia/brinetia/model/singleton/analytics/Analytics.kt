package com.brinetia.brinetia.model.singleton.analytics

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import androidx.annotation.VisibleForTesting
import com.appsflyer.AppsFlyerLib
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.UserDataStore
import com.google.firebase.analytics.FirebaseAnalytics
import com.brinetia.common.api.model.ErrorResponse
import com.brinetia.common.di.analytics.AnalyticsContainer
import com.brinetia.common.extension.minutesInMillis
import com.brinetia.common.extension.orDefault
import com.brinetia.brinetia.api.apis.fraud.DataCollectionApi
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.api.singleton.TestCoordinator
import com.brinetia.brinetia.app.AppManager
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.util.security.FraudUtils
import com.brinetia.brinetia.util.storage.PrefUtils
import java.security.MessageDigest
import java.util.Locale
import timber.log.Timber

object Analytics {
    const val LOG_ACCESSIBILITY_DATA = false
    private var kinesisFirehoseInitialized = false

    @VisibleForTesting
    var lastAccessibilityUpdatedTime: Long? = null
    const val COUNTRY_NOT_SET_YET: String = "country_not_set_yet"

    // Inject accessibility dependencies for testing
    @VisibleForTesting
    var accessibilityDependencyProvider: AccessibilityDependencyProvider = AccessibilityDependencyProviderImpl()

    // Events that are never logged
    private val suppressedEvents = setOf(
        "DEFAULT_TO_SYSTEM_THEME",
        "EXTERNAL_TOUCH__ACTION_OUTSIDE",
    )

    // Events that are only logged once per process
    private val oneTimeEvents = setOf(
        "TIME_SERVICE_SEND_NOTIFICATION",
        "OBFUSCATED_EVENT_D",
        "ANALYTICS_SESSION_START",
        "ANALYTICS_SESSION_END"
    )

    @VisibleForTesting
    val oneTimeEventsLogged = mutableSetOf<String>()

    /**
     * Each byte becomes two uppercase hex digits, high nibble first. For example, 0xAF gives "AF",
     * and a 32-byte SHA-256 digest gives 64 characters.
     */
    private fun toHex(array: ByteArray): String = buildString {
        array.forEach { byte ->
            val unsigned = byte.toInt() and 0xff
            append("0123456789ABCDEF"[unsigned ushr 4])
            append("0123456789ABCDEF"[unsigned and 0x0f])
        }
    }

    private fun concatTagAndEvent(tag: String, eventName: String): String {
        return "$tag$eventName"
    }

    @SuppressLint("PackageManagerGetSignatures")
    private fun getAppSignatureHashes(context: Context): List<String> {
        val packageManager = context.packageManager
        try {
            // From API 28, signing info replaces the deprecated signatures field.
            // apkContentsSigners is used when there are several signers, and the certificate
            // history otherwise.
            val signatures = if (Build.VERSION.SDK_INT >= 28) {
                val pInfo = packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                val signingInfo = pInfo.signingInfo
                if (signingInfo!!.hasMultipleSigners())
                    signingInfo.apkContentsSigners
                else
                    signingInfo.signingCertificateHistory
            }
            else {
                val pInfo = packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
                pInfo.signatures!!
            }

            return signatures.map {
                // A new digest is created for each signature so that state from one hash never
                // carries into the next.
                val digest = MessageDigest.getInstance("SHA256")
                val hashed = digest.digest(it.toByteArray())
                toHex(hashed)
            }
        }
        catch (e: Exception) {

        }

        // Any failure while reading the package info or hashing gives an empty list instead of an
        // exception.
        return emptyList()
    }

    @SuppressLint("HardwareIds")
    private fun getDeviceBuildInfo(context: Context): String {
        val arr = mutableListOf<String?>()

        arr.add(Build.BOARD)
        arr.add(Build.BOOTLOADER)
        arr.add(Build.BRAND)
        arr.add(Build.CPU_ABI)
        arr.add(Build.CPU_ABI2)
        arr.add(Build.DEVICE)
        arr.add(Build.DISPLAY)
        arr.add(Build.FINGERPRINT)
        arr.add(Build.HARDWARE)
        arr.add(Build.HOST)
        arr.add(Build.ID)
        arr.add(Build.MANUFACTURER)
        arr.add(Build.MODEL)
        arr.add(Build.PRODUCT)
        arr.add(Build.RADIO)
        arr.add(Build.TAGS)
        // Build.TIME is a Long, so it is turned into a string to fit the list.
        arr.add(Build.TIME.toString())
        arr.add(Build.TYPE)

        return arr.joinToString(",")
    }

    private fun getDisplayInfo(activity: Activity): String {
        val arr = mutableListOf<String>()

        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)

        arr.add(displayMetrics.density.toString())
        arr.add(displayMetrics.densityDpi.toString())
        arr.add(displayMetrics.widthPixels.toString())
        arr.add(displayMetrics.heightPixels.toString())

        return arr.joinToString(",")
    }

    private fun getInstallerPackageName(context: Context): String {
        val packageManager = context.packageManager
        try {
            // A null installer, or an exception from the lookup, is reported as "unknown".
            return packageManager.getInstallerPackageName(context.packageName) ?: "unknown"
        }
        catch (e: Exception) {

        }

        return "unknown"
    }

    private fun getTelephonyInfo(context: Context): String {
        val arr = mutableListOf<String?>()
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

        arr.add(telephonyManager.networkOperatorName)
        arr.add(telephonyManager.networkOperator)
        arr.add(telephonyManager.networkCountryIso)
        arr.add(telephonyManager.simOperator)
        arr.add(telephonyManager.simOperatorName)
        arr.add(telephonyManager.simCountryIso)

        return arr.joinToString(",")
    }

    /**
     * Logs the error described by the given error response
     */
    fun logError(context: Context, errorResponse: ErrorResponse) {
        errorResponse.resolve(context).apply {
            logError(context, this.key, this.message, this.quantity)
        }
    }


    // ERRORS

    /**
     * Logs an error with the specified data in mind
     */
    @JvmOverloads
    fun logError(context: Context?, domain : String?, message : String?, code : Int, extra: String? = null, dialog: Boolean = false) {
        // Errors are never dynamic, and the event name depends only on whether a dialog was shown.
        logEvent(if (dialog) "BRINETIA_ERROR_DIALOG" else "BRINETIA_ERROR", Bundle().apply {
            putString("DOMAIN", domain orDefault "NO DOMAIN")
            putString("MESSAGE", message orDefault "NO MESSAGE")
            putInt("CODE", code)
            // DOM_CODE joins the domain and the code. For example, domain "NET" with code 404
            // gives "NET_404", and a null domain gives "NONE_404".
            putString("DOM_CODE", (domain orDefault "NONE") + "_" + code.toString())
            extra?.let { putString("EXTRA", it) }
        }, context, false)
    }

    fun logErrorActivityFinished(context: Context, domain: String?, message: String?, code: Int) {
        val params = Bundle().apply {
            putString("DOMAIN", domain orDefault "NO DOMAIN")
            putString("MESSAGE", message orDefault "NO MESSAGE")
            putInt("CODE", code)
        }

        logEvent("BRINETIA_ERROR_ACTIVITY_FINISHED", params, context, false)
    }

    // FACEBOOK INTEGRATION

    /**
     * Logs a Facebook event with the specified value and event parameters
     * @param eventName The name of the event to log
     * @param valueToSum The value to sum, if any.
     * @param eventParams The additional event parameters, if any.
     */
    @JvmOverloads
    fun logEventFB(eventName: String?, valueToSum: Double? = null, eventParams: Bundle? = Bundle(), context: Context? = AppManager.getContext()) {
        // Events are sent to Facebook only on live builds, and only when the name, params and
        // context are all present.
        if (eventName != null && eventParams != null && context != null && FraudUtils.isLive()) {
            val cleanedEventName = eventName.replace("/","_")
            if (valueToSum != null) {
                AppEventsLogger.newLogger(context)
                    .logEvent(cleanedEventName, valueToSum, eventParams)
            }
            else {
                AppEventsLogger.newLogger(context)
                    .logEvent(cleanedEventName, eventParams)
            }
        }
    }


    /**
     * Builds the analytics user properties for the given user
     */
    fun getUserProperties(localUser: User?): Bundle {
        return Bundle().apply {
            // Always add this data
            putInt("GAMES_COUNT", GameManager.getNumberOfGames())
            putInt("FRONTEND_AB_GROUP", AppManager.uniqueLoginAbGroup)
            putString("BID", User.bid)
            putLong("BID_CREATED_TS", User.bidCreatedAt)
            putString("LANG", Locale.getDefault().language)
            putInt("OS_VERSION", Build.VERSION.SDK_INT)
            putString("APP_VERSION", "5.34")


            // A missing user, or one with an ab group of zero or less, gets only the cached uid
            // and the stored or placeholder country. The per-user fields below are left out.
            if (localUser == null || localUser.abGroup <= 0) {
                putString("UID", UserManager.cachedUid)
                putString("COUNTRY", PrefUtils.getStringNullable("country_for_analytics") ?: COUNTRY_NOT_SET_YET)
                return@apply
            }

            // If any user field throws, keys already put are kept. The bundle is still returned,
            // partly filled, after the failure event is logged.
            try {
                // Add common data
                putInt("CREDITS", localUser.credits)
                putInt("LTV", localUser.ltv)
                putInt("LTC", localUser.ltc)
                putInt("TOTAL_INSTALLS", localUser.totalGames)
                putLong("TOTAL_TIME", localUser.totalTime)
                putLong("TOTAL_UNITS", localUser.totalUnits.toLong())
                putInt("PLAYER_LEVEL", localUser.playerLevel)
                putInt("GAME_LEVEL", localUser.highestLevel)
                putInt("ECONOMY_VERSION", localUser.economyVersion)
                putInt("GENDER", localUser.gender)
                putInt("AGE", localUser.calculateAge())
                putInt("AB_GROUP", localUser.abGroup)
                putString("UID", localUser.uid)
                putString("COUNTRY", localUser.lctr)

                // Add AppsFlyer data
                AppsflyerManager.addAttributionInfo(this)
            }
            catch (e: Throwable) {
                // This goes back through logEvent with the default context, so it is dropped when
                // AppManager has no context.
                logEvent("FAILED_GET_USER_PROPERTIES")
            }
        }
    }


    /**
     * Logs a purchase
     */
    fun logPurchase(amount: Double, params: Bundle?, context: Context?) {
        if (params != null && context != null && FraudUtils.isLive()) {
            // The Firebase purchase event is sent on a new background thread, and the calling
            // thread does not wait for it.
            Thread { sendEcommercePurchase(context, amount) }.run { start() }
        }
    }

    /**
     * Logs a push notification open with Facebook
     */
    fun logNotificationOpen(params: Bundle, action: String?, context: Context?) {
        context?.let {
            AppEventsLogger.newLogger(it).logPushNotificationOpen(params, action)
        }
    }

    /**
     * Sends an Analytics event to Firebase's servers that reports an ecommerce purchase.
     */
    private fun sendEcommercePurchase(context: Context, amount: Double) {
        Bundle().apply {
            putString("currency", "USD")
            putDouble("value", amount)
        }.let { sendFirebaseEvent(context, "ecommerce_purchase", it) }
    }

    /**
     * Sends a logged event to the appropriate SDKs
     */
    fun postLogEvent(context: Context, eventName: String, eventParams: Bundle, isDynamic: Boolean, suffix: String) {
        // Slashes become underscores, so "a/b" is sent as "a_b". Dynamic events then get "_" plus
        // the suffix.
        val cleanedEventName = eventName.replace("/","_")
        var finalEventName = cleanedEventName
        if (isDynamic)
            finalEventName = cleanedEventName + "_" + suffix

        // Under tests, the event name is only written to the debug log and no SDK is called.
        if (TestCoordinator.isRunningTest()) {
            // If we are running a test, just log the event & return!
            Timber.d(finalEventName)
            return
        }

        // FIREBASE

        sendFirebaseEvent(context, finalEventName, Bundle(eventParams))

        // APPSFLYER
        sendAppsflyerEvent(context, finalEventName, Bundle(eventParams))

        MixpanelAnalytics(context).logEvent(finalEventName, eventParams)
    }

    fun sendAppsflyerEvent(context: Context, eventName: String,  bundle: Bundle) {
        val appsflyerEventName = AppsflyerManager.remapEventName(eventName)
        val remappedEventParams = AppsflyerManager.remapEventParams(bundle)
        AppsFlyerLib.getInstance().logEvent(context.applicationContext, appsflyerEventName, remappedEventParams as MutableMap<String, out Any>?)
    }

    fun sendDeviceProperties(activity: Activity) {
        val user = UserManager.localUser() ?: return

        // Uids already sent are kept in one comma-separated string, and the check compares each
        // whole entry in it.
        if ((PrefUtils.getStringNullable("device_property_analytics_sent") ?: "").split(",").contains(user.uid))
            return

        DataCollectionApi(activity).checkDeviceProperties(getDeviceBuildInfo(activity),
                getInstallerPackageName(activity),
                getDisplayInfo(activity),
                getAppSignatureHashes(activity),
                getTelephonyInfo(activity),
                object: BrinetiaHttpResponseHandler() {
                    override fun onSuccess(response: BrinetiaServerResponse) {
                        // The uid is appended only after the server accepts the data, so failed
                        // requests are retried on the next call.
                        PrefUtils.saveString("device_property_analytics_sent", (PrefUtils.getStringNullable("device_property_analytics_sent") ?: "") + user.uid + ",")
                    }
                })
    }

    /**
     * Sends a logged event to Firebase's servers
     */
    fun sendFirebaseEvent(context: Context, eventName: String, bundle: Bundle) {
        // Every Firebase event carries the extend-session flag set to 1, and this key is added to
        // the bundle passed in.
        bundle.putLong(FirebaseAnalytics.Param.EXTEND_SESSION, 1)
        FirebaseAnalytics
            .getInstance(context)
            .logEvent(eventName, bundle)
    }

    /**
     * Sets the userID of the associated account
     */
    fun setUserID(userID: String?, context: Context?) {
        // The user ID is set on Facebook and Firebase only when both the ID and the context are
        // present.
        if (userID != null && context != null) {
            AppEventsLogger.setUserID(userID)
            FirebaseAnalytics
                .getInstance(context)
                .setUserId(userID)
        }
    }

    /**
     * Sets the analytics user properties for the given user
     */
    fun setUserProperties(context: Context?, localUser: User?) {
        context ?: return

        try {
            // Any failure while building or applying the properties is caught, and a failure event
            // is logged instead.
            getUserProperties(localUser).apply { applyUserProperties(this, context) }
        }
        catch (e: Throwable) {
            logEvent("FAILED_SET_USER_PROPERTIES")
        }
    }

    /**
     * Applies the given user properties to Facebook, Firebase and the analytics SDK wrapper
     */
    private fun applyUserProperties(bundle: Bundle, context: Context) {
        // The Facebook user data store is initialized before user data is set and hashed from the
        // same bundle.
        UserDataStore.initStore()
        UserDataStore.setUserDataAndHash(bundle)
        val iterator: Iterator<String> = bundle.keySet().iterator()
        while (iterator.hasNext()) {
            val userParamKey = iterator.next()
            // Keys with null values are skipped, and every other value is sent to Firebase as its
            // string form.
            val value = bundle[userParamKey] ?: continue
            setUserPropertyTruncated(userParamKey, value.toString(), context)
        }

        MixpanelAnalytics(context).updateUserProperties(bundle)
    }

    /**
     * Sets a user property, truncating it as necessary
     * @param name The name of the property to set
     * @param value The value to set
     * @param context the current application context
     */
    private fun setUserPropertyTruncated(name: String?, value: String?, context: Context?) {
        if (value != null && name != null && context != null) {
            var finalValue = value
            // Values longer than 36 characters are cut to their first 36 characters. For example, a
            // 40-character uid is stored as 36 characters.
            if (finalValue.length > 36) {
                finalValue = finalValue.substring(0, 36)
            }
            FirebaseAnalytics.getInstance(context).setUserProperty(name, finalValue)
        }
    }

    /**
     * Logs the data of newly seen enabled accessibility services, at most once every 15 minutes
     */
    fun logAccessibilityServiceData(context: Context) {
        val lastUpdated = lastAccessibilityUpdatedTime
        // Calls within 15 minutes of the last run return at once. The timestamp is set before any
        // service is read, so a run that fails partway still blocks the next 15 minutes.
        if (lastUpdated != null && System.currentTimeMillis() - lastUpdated < minutesInMillis(15)) {
            return
        }
        lastAccessibilityUpdatedTime = System.currentTimeMillis()

        // Get services that we have seen before and enabled services
        val seenServices = accessibilityDependencyProvider.getSeenServices(context)
        val enabledServices = accessibilityDependencyProvider.getEnabledServicesData(context)

        // Only use delayed ACCESSIBILITY_INFO event if we have previously seen services
        val isInitialEvent = seenServices.isEmpty()
        val updatedSeenServices = seenServices.toMutableList()

        enabledServices.forEach { enabledService ->

            // Only log enabled services that have not been seen before
            if (seenServices.find {
                    it.name == enabledService.name &&
                            it.processName == enabledService.processName &&
                            it.id == enabledService.id
                } == null) {
                val bundle = Bundle()
                bundle.putString("id", enabledService.id)
                bundle.putString("packageNames", enabledService.packageNames)
                bundle.putString("description", enabledService.description)
                bundle.putString("javaClass", enabledService.javaClass)
                bundle.putString("resolvePackageName", enabledService.resolvePackageName)
                bundle.putString("permission", enabledService.permission)
                bundle.putString("packageName", enabledService.packageName)
                bundle.putString("name", enabledService.name)
                bundle.putString("processName", enabledService.processName)
                bundle.putString("applicationInfo", enabledService.applicationInfo)
                if (isInitialEvent) {
                    accessibilityDependencyProvider.logEvent("ACCESSIBILITY_INFO", bundle)
                } else {
                    accessibilityDependencyProvider.logEvent("ACCESSIBILITY_INFO_DELAYED", bundle)
                }
                // The service is added to the updated list, and that list is saved below.
                updatedSeenServices.apply {
                    add(enabledService)
                }
                PrefUtils.saveObject("ACCESSIBILITY_SERVICES_SEEN", updatedSeenServices)
            }
        }
    }

    // EVENT LOGGING

    /**
     * Logs an event named by the given tag followed by the event name
     */
    fun logEvent(tag: String, eventName: String, context: Context?) {
        logEvent(concatTagAndEvent(tag, eventName), Bundle(), context, false)
    }

    /**
     * Logs an event named by the given tag followed by the event name, with the specified parameters
     */
    fun logEvent(tag: String, eventName: String, eventParams: Bundle, context: Context) {
        logEvent(concatTagAndEvent(tag, eventName), eventParams, context, false)
    }

    /**
     * Logs an event without parameters
     * @param eventName The name of the event to log
     * @param context The active context to use
     */
    fun logEvent(eventName: String, context: Context?) = logEvent(eventName, Bundle(), context, false)

    /**
     * Logs an event with the specified parameters and tag
     * @param context The active context to use
     * @param eventName The name of the event to log
     * @param eventParams The additional parameters to log with the event
     */
    @JvmOverloads
    fun logEvent(eventName: String, eventParams: Bundle? = Bundle(), context: Context? = AppManager.getContext(), isDynamic: Boolean = false, tag: String = "") {
        if (context == null)
            return

        // This check runs before any SDK work. Suppressed events and repeat one-time events never
        // reach the firehose or postLogEvent.
        if (oneTimeEventAlreadyLogged(eventName))
            return

        val uid = UserManager.localUser()?.uid ?: UserManager.cachedUid ?: ""

        // The first logged event initializes the firehose with whatever uid is known at that
        // moment. If no local or cached uid exists yet, that is an empty string, and later events
        // never reinitialize it.
        if (!kinesisFirehoseInitialized) {
            initializeCommonKinesisFirehose(context, uid)
        }

        // Names over 40 characters keep the first 20 and last 20 characters, so the posted name is
        // at most 40 long. A 50-character name drops its middle 10 characters.
        val eventNameToPost = if (eventName.length > 40) eventName.take(20) + eventName.takeLast(20) else eventName

        // Once the firehose is initialized, events go only through the AnalyticsContainer and are
        // dropped if it has no instance. postLogEvent is reached only when initialization did not
        // set the flag.
        if (kinesisFirehoseInitialized) {
            val analytics = AnalyticsContainer.instance
            if (analytics != null) {
                analytics.logEvent(eventNameToPost, eventParams, context, isDynamic, tag)
            }
        } else
            postLogEvent(context, eventNameToPost, eventParams ?: Bundle(), isDynamic, tag)
    }

    fun initializeCommonKinesisFirehose(context: Context, userId: String) {
        KinesisFirehose.initializeCommonKinesisFirehose(context, userId)
        kinesisFirehoseInitialized = true
    }

    @VisibleForTesting
    fun oneTimeEventAlreadyLogged(eventName: String): Boolean {
        // Suppressed events always return true. A one-time event returns false on its first call
        // and is recorded in the same step, so it returns true on every later call in the process.
        // All other events return false and are never recorded.
        return if ((oneTimeEvents.contains(eventName) && oneTimeEventsLogged.contains(eventName)) ||
            suppressedEvents.contains(eventName)) {
            true
        } else if (oneTimeEvents.contains(eventName)) {
            // The set is marked before the event is actually sent. If the send later fails, the
            // event still counts as logged.
            oneTimeEventsLogged.add(eventName)
            false
        } else {
            false
        }
    }
}
