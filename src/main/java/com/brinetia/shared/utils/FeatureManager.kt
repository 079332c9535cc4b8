package com.brinetia.shared.utils

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.brinetia.shared.io.PrefUtils
import com.brinetia.shared.stringutils.JSONParser
import java.io.Serializable
import java.util.LinkedHashMap
import org.json.JSONObject

/**
 * A class handler for feature release management, meant to do soft
 * releases. Releasing a feature can happen in several ways. 1. Is the feature present? 2. Is
 * the feature flag enabled? 3. Does the feature have parameters? 4. What's the value of the
 * feature's parameters? To check for all of the above the methods are divided
 * into getFeature(), getStringParam(), getIntParam(), and checkEnabled().
 */
object FeatureManager {

    const val USAGE_TEXT = "usage_text"
    const val USAGE_DIALOG = "usage_dialog"
    const val INSTALL_TEXT = "install_text"
    const val INSTALL_DIALOG = "install_dialog"
    const val INVITE_CARD = "invite_card"
    const val INVITE_IMAGE = "invite_image"
    const val LEVEL_INVITE = "levelup_invite_dialog"
    const val SEARCH = "search"
    const val TUTORIAL = "tutorial"
    const val SHARE = "share"
    const val TIME_SERVICE = "time_service_notification"
    const val SHOP_PROGRESS_BARS = "shop_progress_bars"
    const val GAME_CHAT = "game_chat"
    const val BADGE = "badge"
    const val PUSH = "push"
    const val VIDEO = "video"
    const val WHATS_NEW = "whats_new"
    const val PRIVATE_CHAT = "private_chat"

    /**
     * A new key here makes values saved under any earlier key unreadable, and every feature reads
     * as disabled until setFeatures runs again.
     */
    private const val FEATURE_KEY = "feature_key_v2"
    private var mFeatures: Features
    private val savedFeatures: Features
        get() {
            val gson = Gson()
            // With nothing saved, the result is an empty feature set, so every checkEnabled call
            // returns false.
            val jsonString = PrefUtils.getFromPrefs(FEATURE_KEY, null)
            if (jsonString != null) {
                val json: Features
                json = try {
                    // A saved value Gson cannot parse is mapped to an empty set.
                    gson.fromJson(jsonString, Features::class.java)
                } catch (e: JsonSyntaxException) {
                    Features(null)
                }
                return json
            }
            return Features(null)
        }

    /**
     * Returns the feature object, if it isn't found a dummy empty feature will be made, and
     * should have all of its values in its default state.
     *
     * @param name The name of the feature.
     * @return The feature object itself, can be empty if the feature is not found.
     */
    private fun getFeatureInternal(name: String): Features.Feature {
        // An unknown feature gives a fresh disabled feature with empty params, so lookups never
        // throw for missing names.
        return mFeatures.mFeatureMap[name] ?: Features.Feature(name, false, JSONObject())
    }

    /**
     * Returns the feature object as a struct of sorts. Literally containing the feature's name
     * /id, whether or not it is enabled, and a copy of its parameters. If the feature is not
     * found, an empty disabled feature is returned.
     *
     * @param name The name of the feature.
     * @return The feature itself.
     */
    @Suppress("unused")
    fun getFeature(name: String): Features.Feature {
        val j = getFeatureInternal(name)
        // The params go through a string round trip, so the caller gets its own JSONObject and
        // changes to it never reach the cached feature.
        return Features.Feature(name, j.enabled, JSONParser.parseJSONObjectFromString(j.params.toString()))
    }

    /**
     * Check if the feature exists in the features, if not it assumes false (not enabled) for the
     * feature. Simple
     *
     * @param name The name of the feature to check.
     * @return Whether the feature is enabled or not.
     */
    fun checkEnabled(name: String): Boolean {
        return getFeatureInternal(name).enabled
    }

    /**
     * Parses the given JSON without touching the cache or the prefs, so the result can be
     * inspected before it is applied.
     */
    fun seeFeature(jsonFeatures: JSONObject?, name: String): Features.Feature =
        Features(jsonFeatures).mFeatureMap[name] ?: Features.Feature(name, false, JSONObject())

    /**
     * @see Features.Feature.getStringParam
     */
    fun getStringParam(featureName: String, paramName: String): String {
        return getFeatureInternal(featureName).getStringParam(paramName)
    }

    /**
     * Gets the parameter's value as a boolean based on a given feature and
     * parameter name, assuming that the parameter is encoded with an int.
     * This works for us because we treat boolean type
     * values as 1 and 0 as True and False respectively. Treats boolean type in
     * the sense that they represent features toggle states which is a disjoint
     * boolean state. (Something can be either On or Off)
     *
     * @param featureName The name of the feature to check for the parameter.
     * @param paramName The name of the parameter to check the value of.
     * @return Whether the int parameter of the feature is 1.
     */
    fun getBooleanFromIntParam(featureName: String, paramName: String): Boolean {
        // Only a value of exactly 1 counts as true; 0, 2 or a missing param all give false.
        return getFeatureInternal(featureName).getIntParam(paramName) == 1
    }

    /**
     * @see Features.Feature.getIntParam
     */
    fun getIntParam(featureName: String, paramName: String): Int {
        return getFeatureInternal(featureName).getIntParam(paramName)
    }

    /**
     * Sets the features cache and saves it to the prefs.
     *
     */
    fun setFeatures(jsonFeatures: JSONObject?) {
        // The cache is replaced before it is saved, so the in-memory features change even if the
        // write to prefs does not persist.
        mFeatures = Features(jsonFeatures)
        val gson = Gson()
        PrefUtils.saveToPrefs(FEATURE_KEY, gson.toJson(mFeatures))
    }

    /**
     * Clear the features.
     *
     */
    fun clearFeatures() {
        // Saves an empty feature set rather than removing the key, so after a restart every
        // feature still reads as disabled.
        setFeatures(null)
    }

    /**
     * Loads from prefs the first time FeatureManager is touched, so the saved features apply
     * before any server response arrives.
     */
    init {
        mFeatures = savedFeatures
    }

    /**
     * This is a class that gets an instance of the features object, and works with the structure
     * retrieved from the api.
     */
    class Features(jsonFeatures: JSONObject?) : Serializable {
        /**
         * A hash map of features and their values. A small note to the person who is reading this
         * code. It will seem very easy to catch an exception when retrieving a feature, well, it
         * won't. Instead we opt for gentle fails and will check if the feature exists and will do so
         * silently so we don't cause breaking exceptions.
         */
        internal val mFeatureMap: MutableMap<String, Feature>
        /**
         * The raw JSON is kept as a field, so Gson writes it to prefs along with the parsed map.
         */
        private val mJSONFeatures: JSONObject

        /**
         * Parses the features based on the jsonObject of features that is passed to it. Entries
         * that are not JSON objects are skipped.
         */
        init {
            mFeatureMap = LinkedHashMap()
            mJSONFeatures = jsonFeatures ?: JSONObject()
            // keys() comes from org.json and its result is checked for null before iterating.
            val i = mJSONFeatures.keys()
            if (i != null) {
                while (i.hasNext()) {
                    val featureKey = i.next()
                    // Entries whose value is not a JSON object give null here and are skipped, so
                    // they read as absent and disabled.
                    val f = JSONParser.parseJSONObject(mJSONFeatures, featureKey)
                    if (f != null) {
                        // A missing "params" object becomes an empty one, so parameter lookups
                        // fall back to the JSONParser defaults instead of failing.
                        mFeatureMap[featureKey] = Feature(
                            featureKey, JSONParser.parseJSONBoolean(f, "is_enabled"),
                            JSONParser.parseJSONObject(f, "params") ?: JSONObject()
                        )
                    }
                }
            }
        }

        // JSONObject is not Serializable, so Java serialization writes the features as their raw
        // JSON text and parses them again when read.
        private fun writeReplace(): Any = SerializedFeatures(mJSONFeatures.toString())

        private class SerializedFeatures(val json: String) : Serializable {
            private fun readResolve(): Any = Features(JSONObject(json))
        }

        /**
         * A struct reinforced sub class of feature that gets/sets all the values for us.
         *
         * @param name Name of the feature.
         * @param enabled Boolean value if the feature is enabled or is disabled.
         * @param params Parameters of the struct that are named and can return both integers and
         * string values, identified by their name. Possible to extend for other types.
         */
        class Feature
        (val name: String, val enabled: Boolean, internal val params: JSONObject) {
            /**
             * Gets and parses a given parameter to a string, relying on the gentle fail
             * concept mentioned above.
             *
             * @param paramName The parameter's name we want to get the value of.
             * @return The parameter's value as a string.
             */
            fun getStringParam(paramName: String): String {
                return JSONParser.parseJSONString(params, paramName)
            }

            /**
             * Gets and parses a given parameter to an int, relying on the gentle fail
             * concept mentioned above.
             *
             * @param paramName The parameter's name we want to get the value of.
             * @return The parameter's value as an int.
             */
            fun getIntParam(paramName: String): Int {
                return JSONParser.parseJSONInteger(params, paramName)
            }

        }
    }
}
