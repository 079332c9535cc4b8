/*
 * Keeps server-sent feature flags in two snapshots, an active one that every lookup reads and a
 * pending one that setFeatures fills, with updateFeatures copying pending into active. Each
 * snapshot is stored as Gson JSON under its own pref key and reloaded when the object is first
 * used. A lookup of an unknown name gets a disabled feature with empty params, never null.
 * Frontend features are a separate path: plain string prefs keyed by the feature name.
 * BannerManager.parseBanners runs at startup and whenever the active snapshot changes.
 */
package com.brinetia.brinetia.utils

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.brinetia.brinetia.io.PrefUtils
import com.brinetia.brinetia.main.banner.BannerManager
import com.brinetia.brinetia.stringutils.JSONParser
import java.io.Serializable
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

object FeatureManager {

    /**
     * Pref key for the active snapshot, and also the fallback key when the pending snapshot has
     * never been saved.
     */
    private const val FEATURE_KEY = "feature_key_v2"
    private const val FEATURE_UPDATED_KEY = "feature_updated_key_v2"

    const val BADGE = "badge"
    const val BUBBLE_TUTORIAL = "bubble_tutorial"
    const val SIGNUP_USERNAME = "signup_username"
    const val TIME_SERVICE = "time_service_notification"
    const val TIME_TRACK_FAIL_NOTIFICATION = "time_track_fail_notif"
    const val IDLE_NOTIFICATION = "idle_notification"
    const val LIGHT_THEME_OFF = "light_theme_off"
    const val INSTALL_DIALOG = "install_dialog"
    const val DATA_COLLECTION = "data_collection"
    const val USAGE_DIALOG = "usage_dialog"
    const val WHATS_NEW = "whats_new"
    const val GAME_CHAT = "game_chat"
    const val GAME_LISTS = "game_lists"
    const val GAME_PICKER = "game_picker"
    const val MIXLIST_TITLES = "mixlist_titles"
    const val DAILY_PLAY_RESTORE = "daily_play_restore"
    const val DAILY_PLAY_PUSH = "daily_play_push"
    const val CONTEST_PUSH = "contest_push"
    const val ORDER_RETENTION_NOTIFICATION = "order_retention_notif"
    const val REACTIONS = "reactions"
    const val LEVEL_INVITE = "levelup_invite_dialog"
    const val LOYALTY_STATUS = "loyalty_status"
    const val LOYALTY_GEMS = "loyalty_gems"
    const val LOYALTY_UNITS = "loyalty_units"
    const val SOCIAL_MEDIA_BONUS = "social_media_bonus"
    const val EMAIL_VALIDATION = "email_validation"
    const val S3_VIDEO = "s3_video"
    const val SHOP_REDESIGN = "shop_redesign"

    /**
     * Only these names are copied into prefs by saveFrontendFeatures and make sense for the
     * frontend getters.
     */
    val FRONTEND_FEATURE_LIST = listOf(
            LIGHT_THEME_OFF,
            SIGNUP_USERNAME)

    /**
     * Loaded in declaration order before the init block runs, so banners are parsed against the
     * saved active snapshot.
     */
    private var mFeatures = getSavedFeatures(FEATURE_KEY)
    private var mUpdatedFeatures = getSavedFeatures(FEATURE_UPDATED_KEY)

    init {
        BannerManager.parseBanners()
    }

    // ============
    // PUBLIC METHODS
    // ============

    fun checkEnabled(name: String) =
            getFeatureInternal(name).enabled

    /**
     * Replaces both snapshots with an empty one at once, so every checkEnabled call returns false
     * until new data is applied and promoted.
     */
    fun clearFeatures() =
            setFeatures(null)

    /**
     * True only for exactly 1, whereas Feature.getBooleanFromIntParam accepts any positive value,
     * so a param of 2 is false here and true there.
     */
    fun getBooleanFromIntParam(featureName: String, paramName: String) =
            getFeatureInternal(featureName).getIntParam(paramName) == 1

    /**
     * Empty, "0" and "false" in any case read as false; any other stored text, such as "yes" or
     * "2", reads as true.
     */
    fun getBooleanFrontendFeature(featureName: String) =
            PrefUtils.getFromPrefs(featureName, "").let { it.isNotEmpty() && it != "0" && it.lowercase(Locale.US) != "false" }

    /**
     * Returns a new Feature whose params are built by parsing the text form of the stored params.
     */
    fun getFeature(name: String) =
            getFeatureInternal(name).let { Features.Feature(name, it.enabled, JSONParser.parseJSONObjectFromString(it.params.toString())) }

    fun getFeatures() =
        mFeatures.mFeatureMap.values.toList()

    @JvmOverloads
    fun getFrontendFeature(featureName: String, default: String = "") =
            PrefUtils.getFromPrefs(featureName, default)

    fun getIntParam(featureName: String, paramName: String) =
            getFeatureInternal(featureName).getIntParam(paramName)

    fun getLongParam(featureName: String, paramName: String) =
            getFeatureInternal(featureName).getLongParam(paramName)

    fun getObjectParam(featureName: String, paramName: String) =
            getFeatureInternal(featureName).getObjectParam(paramName)

    fun getStringParam(featureName: String, paramName: String) =
            getFeatureInternal(featureName).getStringParam(paramName)

    /**
     * A name whose parsed value is empty leaves its earlier pref in place, so missing keys don't
     * clear saved values.
     */
    fun saveFrontendFeatures(data: JSONObject?) {
        FRONTEND_FEATURE_LIST.forEach {
            val value = JSONParser.parseJSONString(data, it)
            if (value.isNotEmpty()) PrefUtils.saveToPrefs(it, value)
        }
    }

    /**
     * With non-null data only the pending snapshot is replaced and saved, and lookups see it only
     * after updateFeatures. Null clears both snapshots immediately.
     */
    fun setFeatures(jsonFeatures: JSONObject?) {
        val features = Features(jsonFeatures)
        mUpdatedFeatures = features
        if (jsonFeatures == null) {
            mFeatures = features
            BannerManager.parseBanners()
            PrefUtils.saveToPrefs(FEATURE_KEY, Gson().toJson(features))
        }
        PrefUtils.saveToPrefs(FEATURE_UPDATED_KEY, Gson().toJson(features))
    }

    /**
     * Promotes the pending snapshot set by setFeatures. Banners are parsed again because the
     * active flags changed.
     */
    fun updateFeatures() {
        mFeatures = mUpdatedFeatures
        BannerManager.parseBanners()
        PrefUtils.saveToPrefs(FEATURE_KEY, Gson().toJson(mFeatures))
    }

    // ============
    // PRIVATE METHODS
    // ============

    private fun getFeatureInternal(name: String) =
            mFeatures.mFeatureMap[name] ?: Features.Feature(name, false, JSONObject())

    /**
     * When the requested key has no value, the active key is read instead, so on a first run the
     * pending snapshot starts as a copy of the active one. Unparseable JSON gives an empty
     * snapshot.
     */
    private fun getSavedFeatures(key: String): Features {
        val gson = Gson()
        val json = PrefUtils.getFromPrefs(key, null) ?: PrefUtils.getFromPrefs(FEATURE_KEY, null)
        return if (json != null) {
            try {
                gson.fromJson(json, Features::class.java)
            } catch (e: JsonSyntaxException) {
                // Saved features that can't be parsed are dropped
                Features(null)
            }
        } else {
            Features(null)
        }
    }

    // ============
    // DATA
    // ============

    class Features(jsonFeatures: JSONObject?): Serializable {

        /**
         * Feature name to its flag and params, filled only by the init block from server JSON or
         * restored by Gson.
         */
        internal val mFeatureMap: MutableMap<String, Feature> = LinkedHashMap()

        class Feature(val name: String, val enabled: Boolean, internal val  params: JSONObject) : Serializable {

            fun getBooleanFromIntParam(paramName: String) =
                    JSONParser.parseJSONInteger(params, paramName) > 0

            fun getBooleanParam(paramName: String, def: Boolean) =
                    JSONParser.parseJSONBooleanWithDefault(params, paramName, def)

            fun getIntParam(paramName: String) =
                    JSONParser.parseJSONInteger(params, paramName)

            // Expects the param to be an object with a "values" array. Each entry is read as a
            // float and truncated, so "3.7" gives 3 and "abc" gives -1.
            fun getIntegerList(paramName: String) =
                    JSONParser.parseJSONObject(params, paramName).let {
                        JSONParser.parseJSONArray(it, "values").let { JSONParser.convertJSONArrayToStringArray(it) }.map { it.toFloatOrNull()?.toInt() ?: -1 }
                    }

            fun getLongParam(paramName: String) =
                    JSONParser.parseJSONLong(params, paramName, 0L)

            // params.get throws JSONException for an absent name, which returns null. Otherwise
            // the value is written out with Gson, and the object under the output's nameValuePairs
            // key is returned.
            fun getObjectParam(paramName: String): JSONObject? =
                    try {
                        JSONParser.parseJSONObject(JSONParser.parseJSONObjectFromString(Gson().toJson(params.get(paramName))), "nameValuePairs")
                    } catch (e: JSONException) {
                        null
                    }

            fun getStringParam(paramName: String) =
                    JSONParser.parseJSONString(params, paramName)

            // Entries are uppercased before the set is built, so "gold" and "GOLD" collapse into
            // one element.
            fun getStringSetFromListParam(paramName: String) =
                    JSONParser.parseJSONObject(params, paramName).let {
                        JSONParser.parseJSONArray(it, "values").let { JSONParser.convertJSONArrayToStringArray(it) }.map { it.uppercase(Locale.US) }.toSet()
                    }

            // JSONObject is not Serializable, so Java serialization writes the params as their JSON text.
            private fun writeReplace(): Any = SerializedFeature(name, enabled, params.toString())

            private class SerializedFeature(val name: String, val enabled: Boolean, val params: String) : Serializable {
                // Rebuilds the JSONObject from the saved text, giving deserialized copies a usable
                // params object again.
                private fun readResolve(): Any = Feature(name, enabled, JSONObject(params))
            }
        }

        /**
         * Each top-level key whose value is an object becomes a Feature, read from its
         * "is_enabled" and "params" fields. A missing params object becomes an empty one, and keys
         * whose value is not an object are skipped.
         */
        init {
            if (jsonFeatures != null) {
                val featureNameArray = jsonFeatures.keys()
                featureNameArray?.forEach {
                    val featureName = it
                    JSONParser.parseJSONObject(jsonFeatures, featureName)?.let {
                        mFeatureMap.put(featureName,
                                Feature(featureName,
                                        JSONParser.parseJSONBoolean(it, "is_enabled"),
                                        (JSONParser.parseJSONObject(it, "params") ?: JSONObject())))
                    }
                }
            }
        }
    }
}
