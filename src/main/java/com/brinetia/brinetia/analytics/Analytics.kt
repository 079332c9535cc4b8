/*
 * Sends analytics events and user properties to Facebook App Events, Firebase Analytics, Kochava
 * and AppsFlyer. The logEvent overloads and the error helpers all feed a Bundle-taking logEvent,
 * which drops the event unless every input is non-null and FraudUtils.isLive() holds, then
 * forwards it to each SDK. Firebase, Kochava and AppsFlyer each get a fresh Bundle copy, because
 * sendFirebaseEvent writes into the bundle it receives. setUserProperties gathers user statistics
 * and AppsFlyer attribution fields, then writes them as Firebase user properties and a Kochava
 * identity link.
 */
package com.brinetia.brinetia.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.appsflyer.AppsFlyerLib
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.kochava.base.Tracker
import com.brinetia.brinetia.AppManager
import com.brinetia.brinetia.fraud.FraudUtils
import com.brinetia.brinetia.game.GameManager
import com.brinetia.brinetia.io.CommunicationManager
import com.brinetia.brinetia.user.User
import com.brinetia.brinetia.user.UserManager
import com.brinetia.brinetia.utils.ErrorResponses

object Analytics {
    /**
     * Maximum length kept for each Firebase user property value in setUserProperty.
     */
    private const val FIR_PROPERTY_CHAR_LIMIT = 36

    /**
     * Plain concatenation with no separator: tag "HOME_" and name "CLICK" give "HOME_CLICK".
     */
    private fun combine(tag: String, eventName: String): String {
        return "${tag}${eventName}"
    }

    /**
     * AppsflyerManager swaps known names for their af_ equivalents and leaves others unchanged. It
     * returns the params as a map with af_ aliases added beside the original keys.
     */
    private fun sendAppsflyerEvent(context: Context, eventName: String, params: Bundle) {
        val remapEvent = AppsflyerManager.remapEventName(eventName)
        val remapParams = AppsflyerManager.remapEventParams(params)
        AppsFlyerLib.getInstance().logEvent(context.applicationContext, remapEvent, remapParams)
    }

    private fun sendKochavaEvent(eventName: String, params: Bundle) {
        // The result of each addCustom call is kept. Values of any other type, or null values, are
        // skipped and do not reach Kochava.
        var event = Tracker.Event(eventName)
        for (key in params.keySet()) {
            val value = params.get(key)
            when (value) {
                is String -> {
                    event = event.addCustom(key, value)
                }
                is Double -> {
                    event = event.addCustom(key, value)
                }
                is Int -> {
                    // Ints are widened so they use the Long overload.
                    event = event.addCustom(key, value.toLong())
                }
                is Long -> {
                    event = event.addCustom(key, value)
                }
                is Boolean -> {
                    event = event.addCustom(key, value)
                }
            }
        }
        Tracker.sendEvent(event)
    }

    private fun setUserProperty(params: Bundle, context: Context) {
        // Facebook SDK 16 has no user-properties call (AppEventsLogger.updateUserProperties is gone),
        // so the properties go to Firebase and Kochava only.
        // Firebase properties and the Kochava identity link are only set when a local user exists.
        UserManager.localUser()?.let { user ->
            var identityLink = Tracker.IdentityLink().add("uid", user.uid)
            // Null values are skipped. Every other value is turned into a string and goes both to
            // Firebase and into the identity link.
            for (key in params.keySet()) {
                params.get(key)?.let {
                    setUserProperty(key, it.toString(), context)
                    identityLink = identityLink.add(key, it.toString())
                }
            }
            // The link always carries the user's uid, even when the bundle is empty.
            Tracker.setIdentityLink(identityLink)
        }
    }

    /**
     * The value is truncated before the null checks, and nothing is written unless name, value and
     * context are all non-null.
     */
    private fun setUserProperty(propertyName: String?, propertyValue: String?, context: Context?) {
        val value = propertyValue?.let {
            when (it.length > FIR_PROPERTY_CHAR_LIMIT) {
                // Values longer than 36 characters are cut to the 36-character limit; e.g. a
                // 40-char value keeps its first 36.
                true -> it.substring(0, FIR_PROPERTY_CHAR_LIMIT)
                else -> it
            }
        }
        if (value != null && propertyName != null && context != null) {
            FirebaseAnalytics.getInstance(context).setUserProperty(propertyName, value)
        }
    }

    fun logError(context: Context, errorResponse: ErrorResponses) {
        logError(
            context,
            errorResponse.getDomain(),
            errorResponse.getString(context),
            errorResponse.getCode()
        )
    }

    /**
     * JvmOverloads gives Java callers overloads that omit the trailing defaulted extra and
     * isDialog arguments.
     */
    @JvmOverloads
    fun logError(
        context: Context?,
        domain: String?,
        message: String?,
        code: Int,
        extra: String? = null,
        isDialog: Boolean = false
    ) {
        val eventName = when (isDialog) {
            true -> "BRINETIA_ERROR_DIALOG"
            else -> "BRINETIA_ERROR"
        }
        val bundle = Bundle()
        bundle.putString("DOMAIN", domain ?: "NO DOMAIN")
        bundle.putString("MESSAGE", message ?: "NO MESSAGE")
        bundle.putInt("CODE", code)
        // Domain "NET" with code 404 gives "NET_404". A null domain gives "NONE_404", while DOMAIN
        // stores "NO DOMAIN".
        bundle.putString("DOM_CODE", "${domain ?: "NONE"}_$code")
        extra?.let { bundle.putString("EXTRA", it) }
        // Passing through logEvent applies the same null and isLive gating to error reports.
        logEvent(eventName, bundle, context)
    }

    fun logErrorActivityFinished(context: Context, domain: String?, message: String?, code: Int) {
        val params = Bundle()
        params.putString("DOMAIN", domain ?: "NO DOMAIN")
        params.putString("MESSAGE", message ?: "NO MESSAGE")
        params.putInt("CODE", code)
        logEvent("BRINETIA_ERROR_ACTIVITY_FINISHED", params, context)
    }

    /**
     * sumToValue reaches Facebook only; the other SDKs receive just the params. Unlike the other
     * overload, slashes in the name are kept here.
     */
    fun logEvent(eventName: String?, sumToValue: Double, eventParams: Bundle?, context: Context?) {
        if (eventName != null && eventParams != null && context != null && FraudUtils.isLive()) {
            val logger = AppEventsLogger.newLogger(context)
            logger.logEvent(eventName, sumToValue, Bundle(eventParams))
            sendFirebaseEvent(context, eventName, Bundle(eventParams))
            sendKochavaEvent(eventName, Bundle(eventParams))
            sendAppsflyerEvent(context, eventName, Bundle(eventParams))
        }
    }

    fun logEvent(eventName: String, context: Context) {
        logEvent(eventName, Bundle(), context)
    }

    /**
     * When no context is passed, AppManager.getContext() is used, so a null from it silently drops
     * the event.
     */
    @JvmOverloads
    fun logEvent(
        eventName: String?,
        eventParams: Bundle? = Bundle(),
        context: Context? = AppManager.getContext(),
        isDynamic: Boolean = false,
        tag: String = ""
    ) {
        if (eventName != null && eventParams != null && context != null && FraudUtils.isLive()) {
            // The pattern is a regex, but "/" is a literal here: "menu/settings" becomes
            // "menu_settings".
            val event = eventName.replace("/".toRegex(), "_")
            val logger = AppEventsLogger.newLogger(context)
            // Facebook receives the caller's own bundle rather than a copy.
            logger.logEvent(event, eventParams)
            sendFirebaseEvent(context, event, Bundle(eventParams))
            // The tag is appended only for Kochava and AppsFlyer; Facebook and Firebase get the
            // bare name. For example, event "SHOP" with tag "X" is sent to those two as "SHOP_X".
            when (isDynamic) {
                true -> sendKochavaEvent("${event}_${tag}", Bundle(eventParams))
                else -> sendKochavaEvent(event, Bundle(eventParams))
            }
            when (isDynamic) {
                true -> sendAppsflyerEvent(context, "${event}_${tag}", Bundle(eventParams))
                else -> sendAppsflyerEvent(context, event, Bundle(eventParams))
            }
            // Debug logging happens only while CommunicationManager reports a test run.
            if (CommunicationManager.isRunningTest()) Log.d("Analytics", event)
        }
    }

    fun logEvent(tag: String, eventName: String, context: Context?) {
        logEvent(combine(tag, eventName), Bundle(), context)
    }

    fun logEvent(tag: String, eventName: String, eventParams: Bundle, context: Context) {
        logEvent(combine(tag, eventName), eventParams, context)
    }

    /**
     * Unlike the other loggers, this call only checks the context and is not gated by
     * FraudUtils.isLive().
     */
    fun logNotificationOpen(params: Bundle, action: String?, context: Context?) {
        context?.let {
            val logger = AppEventsLogger.newLogger(it)
            logger.logPushNotificationOpen(params, action)
        }
    }

    fun logPurchase(amount: Double, params: Bundle?, context: Context?) {
        if (params != null && context != null && FraudUtils.isLive()) {
            // Both purchase events are sent on a new thread, off the caller's thread. params is
            // only null-checked and is not added to either event.
            Thread {
                val bundle = Bundle()
                bundle.putString("currency", "USD")
                bundle.putDouble("value", amount)
                // Firebase gets only the currency and value, plus extend_session added by
                // sendFirebaseEvent.
                sendFirebaseEvent(context, "ecommerce_purchase", bundle)
                // Kochava purchase event type
                Tracker.sendEvent(
                    Tracker.Event(6)
                        .setCurrency("USD")
                        .setPrice(amount)
                )
            }.start()
        }
    }

    fun sendFirebaseEvent(context: Context, eventName: String, bundle: Bundle) {
        // This writes into the caller's bundle, which is why the logEvent overloads pass copies.
        bundle.putLong("extend_session", 1)
        FirebaseAnalytics.getInstance(context)
            .logEvent(eventName, bundle)
    }

    fun setUserID(userID: String?, context: Context?) {
        if (userID != null && context != null) {
            // The ID is set on Facebook and Firebase only; Kochava and AppsFlyer are not updated
            // here.
            AppEventsLogger.setUserID(userID)
            FirebaseAnalytics.getInstance(context)
                .setUserId(userID)
        }
    }

    fun setUserProperties(context: Context?, localUser: User?) {
        // Properties are pushed only for users whose abGroup is above zero.
        if (localUser != null && context != null && localUser.abGroup > 0) {
            // Any Throwable raised while collecting or writing the properties is reported as an
            // event instead of propagating.
            try {
                val userProperties = Bundle()
                userProperties.putInt("CREDITS", localUser.credits)
                userProperties.putInt("GAMES_COUNT", GameManager.getInstance().getNumberOfGames())
                userProperties.putInt("LTV", localUser.ltv)
                userProperties.putInt("LTC", localUser.ltc)
                userProperties.putInt("TOTAL_INSTALLS", localUser.totalGames)
                userProperties.putLong("TOTAL_TIME", localUser.totalTime)
                // totalUnits is converted so it can be stored with putLong.
                userProperties.putLong("TOTAL_UNITS", localUser.totalUnits.toLong())
                userProperties.putInt("PLAYER_LEVEL", localUser.playerLevel)
                userProperties.putInt("GAME_LEVEL", localUser.highestLevel)
                userProperties.putInt("ECONOMY_VERSION", localUser.economyVersion)
                userProperties.putInt("GENDER", localUser.gender)
                userProperties.putInt("AGE", localUser.getAgeFromUser())
                userProperties.putInt("AB_GROUP", localUser.abGroup)
                userProperties.putInt("FRONTEND_AB_GROUP", AppManager.getUniqueLoginAbGroup())
                // Add all attribution fields to bundle
                AppsflyerManager.addAttributionInfo(userProperties)
                // Now set the analytics fields
                setUserProperty(userProperties, context)
            } catch (e: Throwable) {
                // This call uses the default context from AppManager, not the context passed in.
                logEvent("FAILED_SET_USER_PROPERTIES", Bundle())
            }
        }
    }
}
