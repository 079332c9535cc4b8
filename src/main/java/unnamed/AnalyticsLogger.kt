/*
 * Routes app events and user properties to analytics services and sends a one-off device profile
 * to the backend. Every public event method funnels into logEvent2, which drops events with no
 * context, suppressed events and repeats of once-only events, then shortens long names before
 * handing off. On the first event, initAnalytics reads a JSON config from a raw resource and
 * registers the Analytics instance; the analyticsInitialized flag and the sentOnceEvents set are
 * process-wide state on this object. updateUserProperties loads and caches remote feature flags,
 * builds a property Bundle and pushes it to Facebook, Firebase and Mixpanel.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import com.appsflyer.AppsFlyerLib
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.UserDataStore
import com.google.firebase.analytics.FirebaseAnalytics
import com.brinetia.common.model.singleton.analytics.Analytics
import com.brinetia.common.util.storage.DataStorePrefs
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.model.RequestParams2
import com.brinetia.brinetia.app.AppState
import com.brinetia.brinetia.model.singleton.analytics.MixpanelTracker
import com.brinetia.brinetia.model.singleton.attribution.AttributionManager
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import io.embrace.android.embracesdk.Embrace
import java.security.MessageDigest
import java.util.Locale
import java.util.UUID
import org.json.JSONObject
import timber.log.Timber
import androidx.annotation.Keep
import com.brinetia.brinetia.model.models.user.User

@Keep
object AnalyticsLogger {
    /**
     * Set only after config parsing, registration and initialize all succeed, so a failure there
     * leaves it false and the next logged event tries initialization again.
     */
    private var analyticsInitialized = false
    /**
     * Held in memory only, so once-only events can fire again after the process restarts.
     */
    private val sentOnceEvents = mutableSetOf<String>()
    /**
     * Events named here are dropped in logEvent2 on every call.
     */
    private val suppressedEvents = setOf(
        "DEFAULT_TO_SYSTEM_THEME",
        "EXTERNAL_TOUCH__ACTION_OUTSIDE"
    )
    /**
     * Each of these is forwarded at most once per process; the name is recorded before logging is
     * attempted, so it counts as sent even if the later steps throw.
     */
    private val onceEvents = setOf(
        "TIME_SERVICE_SEND_NOTIFICATION",
        "OBFUSCATED_EVENT_D",
        "ANALYTICS_SESSION_START",
        "ANALYTICS_SESSION_END"
    )

    /**
     * Reads the whole raw resource as text, so malformed JSON throws from the JSONObject
     * constructor before anything is registered.
     */
    private fun initAnalytics(context: Context, userId: String) {
        // Load awsconfiguration from res/raw
        val inputStream = context.resources.openRawResource(R.raw.awsconfiguration)
        val jsonString = inputStream.bufferedReader().use { it.readText() }
        val awsConfig = JSONObject(jsonString)
        // Analytics is created through its first public constructor
        AnalyticsRegistry.holder.value =
            Analytics::class.java.constructors.first().newInstance(AnalyticsEventLogger()) as Analytics
        // Runs after the holder is filled, so the instance exists before initialize is called.
        Analytics.initialize(context, awsConfig, userId)
        analyticsInitialized = true
    }

    /**
     * The default context is read from AppState.currentActivity at each call; if no activity is
     * current, the event is silently dropped.
     */
    fun logEventWithDefaults(
        event: String,
        bundle: Bundle? = Bundle(),
        context: Context? = AppState.currentActivity
    ) {
        logEvent2(context, event, "", bundle, false)
    }

    @JvmStatic
    fun logEvent2(context: Context?, event: String, suffix: String, bundle: Bundle?, onlyCustom: Boolean) {
        // A null context ends the call before once-only bookkeeping, so a dropped once-only event
        // can still be sent later.
        if (context == null) return
        val shouldBlock =
            (onceEvents.contains(event) && sentOnceEvents.contains(event)) || suppressedEvents.contains(event)
        if (shouldBlock) return
        if (onceEvents.contains(event)) {
            sentOnceEvents.add(event)
        }
        // Falls back from the loaded user's uid to the stored local uid, then to an empty string.
        val userId = UserManager.getLocalUser()?.uid ?: UserManager.getLocalUid() ?: ""
        if (!analyticsInitialized) {
            initAnalytics(context, userId)
        }
        // Names over 40 characters keep their first and last 20; a 50-character name loses
        // characters 21 to 30, giving exactly 40.
        val truncatedEvent = if (event.length > 40) {
            val prefix = event.take(20)
            val suffixPart = event.substring(event.length - minOf(20, event.length))
            "$prefix$suffixPart"
        } else event

        if (analyticsInitialized) {
            (AnalyticsRegistry.holder.value as Analytics?)?.logEvent(context, truncatedEvent, suffix, bundle, onlyCustom)
        } else {
            trackAnalyticsEvent(context, truncatedEvent, suffix, bundle ?: Bundle(), onlyCustom)
        }
    }

    @JvmOverloads
    @JvmStatic
    fun logFacebookEvent(
        event: String,
        price: Double? = null,
        bundle: Bundle? = Bundle(),
        context: Activity? = AppState.currentActivity
    ) {
        // Both a null bundle and a missing activity end the call without logging.
        if (bundle == null || context == null) return
        if (!FacebookState.isInitialized()) return

        // Every slash becomes an underscore, so "SHOP/BUY" is logged as "SHOP_BUY".
        val fbEvent = Regex("/").replace(event, "_")

        // A non-null price selects the AppEventsLogger overload that records it as the event's
        // value to sum.
        if (price != null) {
            val fb = AppEventsLogger.newLogger(context)
            fb.logEvent(fbEvent, price, bundle)
        } else {
            val fb = AppEventsLogger.newLogger(context)
            fb.logEvent(fbEvent, bundle)
        }
    }

    // Sends the event to Firebase, AppsFlyer, Mixpanel and Embrace
    private fun trackAnalyticsEvent(
        context: Context,
        event: String,
        suffix: String,
        bundle: Bundle,
        onlyCustom: Boolean
    ) {
        var fbEvent = Regex("/").replace(event, "_")
        // For example "A/B" with suffix "X" becomes "A_B_X"; without onlyCustom the suffix is
        // ignored.
        if (onlyCustom) fbEvent = "${fbEvent}_$suffix"

        // While AccessibilityState reports active, the event only goes to the debug log and no
        // service receives it.
        if (AccessibilityState.isActive()) {
            Timber.d(fbEvent)
            return
        }
        // Passes a copy because logFirebaseEvent adds an extend_session entry, which would
        // otherwise leak into the AppsFlyer and Mixpanel payloads.
        logFirebaseEvent(context, fbEvent, Bundle(bundle))
        // AppsFlyer tracking
        if (AppsFlyerEvents.TRACKED.any {
                // Matching is a case-insensitive substring test, so any name that contains a
                // tracked entry qualifies.
                fbEvent.lowercase().contains(it.lowercase())
            }) {
            // Renaming needs an exact, case-sensitive match on the whole name; other qualifying
            // events keep their own name.
            val afEvent = when (fbEvent) {
                "REGISTRATION_COMPLETE" -> "af_complete_registration"
                "LOGIN_SUCCESS" -> "af_login"
                "_QUERY" -> "af_search"
                "TUTORIAL_COMPLETE" -> "af_tutorial_completion"
                "BADGE_REDEEM_SUCCESS" -> "af_achievement_unlocked"
                "BRINETIA_PUSH_OPENED" -> "af_opened_from_push_notification"
                "INVITE_FRIENDS_BUTTONS" -> "af_invite"
                "INVITE_CODE_COPIED" -> "af_share"
                "GAME_DETAILS_IMPRESSION" -> "af_ad_view"
                "CLICK" -> "af_ad_click"
                "FEEDBACK_STAR_RATING" -> "af_rate"
                else -> fbEvent
            }
            val map = Bundle(bundle).convertToMap().toMutableMap()
            val mapping = listOf(
                "PBGID" to "af_achievement_id",
                "REWARD" to "af_quantity",
                "TYPE" to "af_description",
                "PID" to "af_content_id",
                "level" to "af_level"
            )
            // Values are copied, not moved: a bundle with PBGID=7 yields a map holding both
            // PBGID=7 and af_achievement_id=7.
            for ((trkKey, afKey) in mapping) {
                val value = map[trkKey]
                if (value != null) map[afKey] = value
            }
            AppsFlyerLib.getInstance().logEvent(context.applicationContext, afEvent, map)
        }
        // Mixpanel analytics
        val mix = MixpanelTracker(context)
        // Mixpanel receives the original bundle as JSON, without the AppsFlyer key aliases.
        if (mix.isEnabled) mix.getMixpanel().track(fbEvent, bundle.toJsonObject())
        // Embrace breadcrumb
        Embrace.getInstance().logBreadcrumb(fbEvent)
    }

    fun logSimpleEvent(context: Context?, event: String) {
        logEventWithDefaults(event, Bundle(), context)
    }

    fun sendDeviceProperties(activity: Activity) {
        // Nothing is sent until a local user exists.
        val localUser = UserManager.getLocalUser() ?: return
        val sent = AppState.getAppContext()
            ?.let { DataStorePrefs.getNullableString(it, "device_property_analytics_sent") }
            ?: ""
        // The stored value is checked entry by entry against the uid, so the properties are
        // sent at most once per user across launches.
        if (sent.split(",").contains(localUser.uid)) return
        val deviceUrl = DeviceRequestContext(activity)
        val buildVars = arrayOf(
            Build.BOARD,
            Build.BOOTLOADER,
            Build.BRAND,
            Build.CPU_ABI,
            Build.CPU_ABI2,
            Build.DEVICE,
            Build.DISPLAY,
            Build.FINGERPRINT,
            Build.HARDWARE,
            Build.HOST,
            Build.ID,
            Build.MANUFACTURER,
            Build.MODEL,
            Build.PRODUCT,
            Build.RADIO,
            Build.TAGS,
            Build.TIME.toString(),
            Build.TYPE
        )
        // The Build fields are joined in the fixed order above, so the receiver can split them by
        // position.
        val deviceFingerprints = buildVars.joinToString(",")
        val installerAppName: String = try {
            activity.packageManager.getInstallerPackageName(activity.packageName) ?: "unknown"
        } catch (e: Exception) {
            "unknown"
        }
        val metrics = DisplayMetrics()
        val windowManager = activity.windowManager
        windowManager.defaultDisplay.getMetrics(metrics)
        // Joined as density, dpi, width, height, for example "2.625,420,1080,2340".
        val deviceMetrics = listOf(
            metrics.density,
            metrics.densityDpi,
            metrics.widthPixels,
            metrics.heightPixels
        ).joinToString(",")
        val appSignatures: List<String> = try {
            val packageManager = activity.packageManager
            val signatures = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val packageInfo = packageManager.getPackageInfo(
                    activity.packageName,
                    PackageManager.GET_SIGNING_CERTIFICATES
                )
                val signingInfo = packageInfo.signingInfo!!
                // With multiple signers the current signer set is used; otherwise the full
                // signing-certificate history, which includes rotated keys.
                if (signingInfo.hasMultipleSigners()) signingInfo.apkContentsSigners
                else signingInfo.signingCertificateHistory
            } else {
                @Suppress("deprecation")
                packageManager.getPackageInfo(activity.packageName, PackageManager.GET_SIGNATURES).signatures
            }
            val hexArray = "0123456789ABCDEF".toCharArray()
            // Each certificate is SHA-256 hashed and hex-encoded in upper case: a byte 0xAB
            // becomes "AB" (high nibble first), so a 32-byte digest gives 64 characters.
            signatures.map { signature ->
                val digest = MessageDigest.getInstance("SHA256").digest(signature.toByteArray())
                val chars = CharArray(digest.size * 2)
                for (i in digest.indices) {
                    val v = digest[i].toInt() and 255
                    chars[i * 2] = hexArray[v ushr 4]
                    chars[i * 2 + 1] = hexArray[v and 15]
                }
                String(chars)
            }
        } catch (e: Exception) {
            // Any failure while reading or hashing signatures sends an empty list instead of
            // aborting the upload.
            emptyList()
        }
        val telephonyManager = activity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val simParams = listOf(
            telephonyManager.networkOperatorName,
            telephonyManager.networkOperator,
            telephonyManager.networkCountryIso,
            telephonyManager.simOperator,
            telephonyManager.simOperatorName,
            telephonyManager.simCountryIso
        ).joinToString(",")
        val requestParams = DevicePropertiesCallback(localUser)
        // A fresh random token is created on every call and sent both in the body and as the
        // "idtoken" header, so the two can be matched per request.
        val deviceIdToken = UUID.randomUUID().toString()
        val deviceModel = DeviceModel(
            deviceIdToken,
            deviceFingerprints,
            installerAppName,
            deviceMetrics,
            appSignatures,
            simParams,
            deviceUrl,
            requestParams
        )
        val headers = RequestParams2("idtoken", deviceIdToken)
        ApiClient.post("analytics/id", deviceUrl.context, headers, deviceModel)
    }

    private fun logFirebaseEvent(context: Context, event: String, bundle: Bundle) {
        // Changes the bundle it is given; callers pass a copy.
        bundle.putLong("extend_session", 1L)
        FirebaseAnalytics.getInstance(context).logEvent(event, bundle)
    }

    private fun setUserProperties(bundle: Bundle, context: Context?, features: ArrayList<JsonConfig>) {
        // Facebook user config
        UserDataStore.initStore()
        // Facebook's user-data store receives the full bundle; hashing is left to UserDataStore.
        UserDataStore.setUserDataAndHash(bundle)
        for (key in bundle.keySet()) {
            // Entries with null values are skipped; other values are stringified and cut to 35
            // characters before they reach Firebase.
            val value = bundle[key]?.toString() ?: continue
            if (key != null && context != null) {
                FirebaseAnalytics.getInstance(context).setUserProperty(
                    key,
                    value.take(35)
                )
            }
        }
        val mix = MixpanelTracker(context)
        if (mix.isEnabled) {
            val userId = UserManager.getLocalUser()?.uid
                ?: UserManager.getLocalUid()
            // The same uid identifies both the event stream and the people profile, so events and
            // profile properties join on one id.
            mix.getMixpanel().identify(userId)
            mix.getMixpanel().registerSuperProperties(bundle.toJsonObject())
            mix.getMixpanel().people.identify(userId)
            mix.getMixpanel().people.setMap(bundle.convertToMap())
        }
        if (mix.isEnabled && features.isNotEmpty()) {
            // The capacity is sized for a 0.75 load factor with a floor of 16: 10 features give
            // 14, raised to 16; 30 features give 41.
            val initialCapacity = (features.size / 0.75f + 1.0f).toInt().coerceAtLeast(16)
            val map: MutableMap<String, String?> = LinkedHashMap(initialCapacity, 0.75f)
            for (f in features) {
                // An enabled feature with a variant key and a variant other than "default" reports
                // that variant, for example "blue"; every other feature reports "true" or "false".
                // A repeated name keeps the last value written.
                map[f.getName()] = if (f.isEnabled() && f.getVariantKey().isNotEmpty() && f.getVariant() != "default") f.getVariant()
                else f.isEnabled().toString()
            }
            mix.getMixpanel().registerSuperPropertiesMap(map)
            mix.getMixpanel().people.setMap(map)
        }
    }

    /* Builds the user properties sent to analytics. */
    private fun buildUserProperties(user: User?): Bundle {
        val props = Bundle()
        props.putInt("GAMES_COUNT", GameManager.getGameCount())
        props.putInt("FRONTEND_AB_GROUP", AppState.frontendAbGroup)
        props.putString("BID", User.bidGenerator.getBid())
        AppState.instanceId
        props.putLong("BID_CREATED_TS", AppState.instanceIdCreatedMs)
        props.putString("LANG", Locale.getDefault().language)
        props.putInt("OS_VERSION", Build.VERSION.SDK_INT)
        props.putString("APP_VERSION", "5.45.1")
        props.putString("DEVICE_MAN", Build.MANUFACTURER)
        props.putString("DEVICE_MODEL", Build.MODEL)
        // A missing user or an abGroup of zero or less gets only the local uid and a stored
        // country, or "country_not_set_yet" if none is stored.
        if (user == null || user.abGroup <= 0) {
            props.putString("UID", UserManager.getLocalUid())
            val country = AppState.getAppContext()
                ?.let { DataStorePrefs.getNullableString(it, "country_for_analytics") }
                ?: "country_not_set_yet"
            props.putString("COUNTRY", country)
        } else {
            // If any getter throws, the properties already put stay in the bundle, a failure event
            // is logged and the partial bundle is still returned.
            try {
                props.putInt("CREDITS", user.credits)
                props.putInt("LTV", user.ltv)
                props.putInt("LTC", user.ltc)
                props.putInt("TOTAL_INSTALLS", user.totalGames)
                props.putLong("TOTAL_TIME", user.totalTime)
                props.putLong("TOTAL_UNITS", user.totalUnits)
                props.putInt("PLAYER_LEVEL", user.playerLevel)
                props.putInt("GAME_LEVEL", user.highestLevel)
                props.putInt("ECONOMY_VERSION", user.economyVersion)
                props.putInt("GENDER", user.gender)
                props.putInt("AGE", user.calculateAge())
                props.putInt("AB_GROUP", user.abGroup)
                props.putString("UID", user.uid)
                props.putString("COUNTRY", user.lctr)
                props.putBoolean("GUEST", user.isGuest)
                for (key in AttributionManager.TRACKED_KEYS) {
                    // A tracked key with no attribution value is still sent, as an empty string.
                    val value = AttributionManager.attributionValues[key] ?: ""
                    props.putString(key, value)
                }
            } catch (e: Throwable) {
                logEventWithDefaults("FAILED_GET_USER_PROPERTIES")
            }
        }
        return props
    }

    @JvmStatic
    fun logError(context: Context?, domain: String?, message: String?, code: Int) {
        logErrorDetails(context, domain, message, code, null, false)
    }

    // Full error log with extra
    private fun logErrorDetails(
        ctx: Context?,
        domain: String?,
        message: String?,
        code: Int,
        extra: String?,
        isDialog: Boolean
    ) {
        val tagName = if (isDialog) "BRINETIA_ERROR_DIALOG" else "BRINETIA_ERROR"
        val b = Bundle()
        // DOMAIN and DOM_CODE use different fallbacks: a null domain with code 404 gives DOMAIN
        // "NO DOMAIN" and DOM_CODE "NONE_404".
        b.putString("DOMAIN", domain ?: "NO DOMAIN")
        b.putString("MESSAGE", message ?: "NO MESSAGE")
        b.putInt("CODE", code)
        b.putString("DOM_CODE", "${domain ?: "NONE"}_$code")
        if (extra != null) b.putString("EXTRA", extra)
        logEventWithDefaults(tagName, b, ctx)
    }

    @JvmStatic
    fun logTaggedEvent(ctx: Context?, prefix: String, code: String?) {
        // A null code is appended as the text "null", so the event name becomes the prefix
        // followed by "null".
        logEventWithDefaults(prefix + code, Bundle(), ctx)
    }

    @JvmStatic
    fun logSuffixedEvent(ctx: Context, action: String?, suffix: String?, metrics: Bundle?) {
        // Null action or suffix parts are likewise concatenated as the text "null".
        logEventWithDefaults(action + suffix, metrics, ctx)
    }

    @JvmStatic
    fun updateUserProperties(context: Context?, user: User?) {
        context ?: return
        try {
            // Feature keys
            val featureV2 = run {
                // Feature sets are loaded on first use and stored back in RemoteConfig, so later
                // calls reuse the cached object.
                var flags = RemoteConfig.featureKeys
                if (flags == null) {
                    flags = RemoteConfig.loadFeatures(context, "feature_key_v2")
                    RemoteConfig.featureKeys = flags
                }
                flags
            }.getFeatures().values.toList()
            val signupFeatures = run {
                var flags = RemoteConfig.signUpFeatures
                if (flags == null) {
                    flags = RemoteConfig.loadFeatures(context, "sign_up_features")
                    RemoteConfig.signUpFeatures = flags
                }
                flags
            }.getFeatures().values.toList()
            // Sign-up features come first, so a feature named in both lists takes its value from
            // feature_key_v2 in setUserProperties.
            val use = ArrayList(signupFeatures + featureV2)
            val props = buildUserProperties(user)
            setUserProperties(props, context, use)
        } catch (e: Throwable) {
            // Any failure while loading flags, building or sending properties is reported as a
            // single event and is not rethrown.
            logEventWithDefaults("FAILED_SET_USER_PROPERTIES")
        }
    }
}
