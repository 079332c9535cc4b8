package com.brinetia.common.model.singleton.feature

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.brinetia.common.di.analytics.AnalyticsContainer
import com.brinetia.common.model.models.feature.Feature
import com.brinetia.common.model.models.feature.Features
import com.brinetia.common.util.logger.Logger
import com.brinetia.common.util.storage.PrefUtils
import org.json.JSONObject

/**
 * Manages user experiments & feature-flags
 */

object FeatureManager {

    private var cachedFeatures: Features? = null
    private var cachedSignupFeatures: Features? = null

    /**
     * Callback to execute when features update.
     */
    var onUpdateFeatures: (() -> Unit)? = null

    /**
     * Finds a feature and returns it. It looks for the feature in the standard features collection,
     * and in the signup features as a fallback. If the feature is not found anywhere, a default
     * (non-enabled) feature is returned
     */
    private fun findFeature(context: Context, name: String): Feature {
        // Active features win over signup features when both hold the same name.
        var feature = getCachedFeatures(context).mFeatureMap[name]
        if (feature != null) {
            return feature
        }

        val featureFromSignups = getCachedSignupFeatures(context).mFeatureMap[name]
        if (featureFromSignups != null) {
            return featureFromSignups
        }

        // A disabled feature with empty params, so callers never get null for an unknown name.
        return Feature(name, false, JSONObject())
    }

    /**
     * Gets the most recent version of the currently active features
     */
    private fun getCachedFeatures(context: Context): Features {
        // Loaded from preferences once, then served from memory until it is replaced or cleared.
        return cachedFeatures ?: readSavedFeatures(context, "feature_key_v2").also { newValue ->
            this.cachedFeatures = newValue
        }
    }

    private fun readSavedFeatures(context: Context, key: String): Features {
        // An absent key falls back to the active features, so a missing updated or signup entry
        // reads as the current active set rather than empty.
        val jsonFeatures = PrefUtils.getStringNullable(context, key) ?: PrefUtils.getStringNullable(context, "feature_key_v2")
        if (jsonFeatures != null) {
            val gson = Gson()
            try {
                return gson.fromJson(jsonFeatures, Features::class.java)
            } catch (e: JsonSyntaxException) {
                // Malformed saved features are ignored and replaced with empty ones
            } catch (e: NullPointerException) {
                Logger.e("getSavedFeatures", e)
            }
        }
        // Empty features, so every lookup misses and findFeature returns a disabled default.
        return Features(null)
    }

    /**
     * Gets the most recent version of the currently active signup screen features
     */
    private fun getCachedSignupFeatures(context: Context): Features {
        // Signup features come from their own key, but with the same fallback to the active
        // features when that key is absent.
        return cachedSignupFeatures ?: readSavedFeatures(context, "sign_up_features").also { newValue ->
            this.cachedSignupFeatures = newValue
        }
    }

    /**
     * Reads the saved updated features, which are stored without being applied
     */
    private fun readUpdatedFeatures(context: Context): Features {
        // Updated features are read fresh each time and never cached; they only become active
        // through updateFeatures.
        return readSavedFeatures(context, "feature_updated_key_v2")
    }

    fun checkEnabled(context: Context, name: String): Boolean {
        return findFeature(context, name).enabled
    }

    fun clearFeatures(context: Context) {
        setFeatures(context, null)
    }

    @VisibleForTesting
    fun clearForTests() {
        // Resets memory only; saved preferences stay, so the next read reloads them.
        this.cachedFeatures = null
        this.cachedSignupFeatures = null
    }

    /**
     * Reads a particular boolean type out from an integer param with the name [paramName] on the
     * feature with the name [featureName]. Any value of 1 is interpreted as true, anything else
     * being false.
     */
    @Deprecated("Use the equivalent method directly from the feature object")
    fun getBooleanFromIntParam(context: Context, featureName: String, paramName: String): Boolean {
        val value = findFeature(context, featureName).getIntParam(paramName)
        // Only exactly 1 is true; 2 or -1 give false.
        return value == 1
    }

    /**
     * Fetch entire feature object from feature name
     *
     * This method is used to find a particular wanted feature for cases when more than one param
     * of a particular feature is read. Prefer using this over the equivalent functions which accept
     * the string-names for the parameters, as those look up the feature object anyway internally.
     */
    fun getFeature(context: Context, name: String): Feature {
        val feature = findFeature(context, name)
        // Returns a new Feature built from the found one's name, flag and params.
        return Feature(name, feature.enabled, feature.params)
    }

    /**
     * Gets a list of all currently active features
     */
    fun getFeatures(context: Context): List<Feature> {
        return getCachedFeatures(context).mFeatureMap.values.toList()
    }

    /**
     * Gets the wanted parameter [paramName] of the feature with the given [featureName]. If the
     * parameter can't be found, or the feature can't be found, a default empty integer of 0
     * will be returned.
     */
    @Deprecated("Use the equivalent method directly from the feature object")
    fun getIntParam(context: Context, featureName: String, paramName: String): Int {
        return findFeature(context, featureName).getIntParam(paramName)
    }

    /**
     * Gets the wanted parameter [paramName] of the feature with the given [featureName]. If the
     * parameter can't be found, or the feature can't be found, a default empty integer of [defaultValue]
     * will be returned.
     */
    @Deprecated("Use the equivalent method directly from the feature object")
    fun getLongParam(context: Context, featureName: String, paramName: String, defaultValue: Long = 0): Long {
        return findFeature(context, featureName).getLongParam(paramName, defaultValue)
    }

    /**
     * Gets the wanted parameter [paramName] of the feature with the given [featureName] as a JSONObject.
     * If the parameter can't be found, or the feature can't be found, a default null object
     * will be returned.
     */
    @Deprecated("Use the equivalent method directly from the feature object")
    fun getObjectParam(context: Context, featureName: String, paramName: String): JSONObject? {
        return findFeature(context, featureName).getObjectParam(paramName)
    }

    /**
     * Gets the currently saved feature flags for the signup screen
     */
    fun getSignupFeatures(context: Context): List<Feature> {
        return getCachedSignupFeatures(context).mFeatureMap.values.toList()
    }

    /**
     * Gets the wanted parameter [paramName] of the feature with the given [featureName]. If the
     * parameter can't be found, or the feature can't be found, a default empty string will be returned.
     */
    @Deprecated("Use the equivalent method directly from the feature object")
    fun getStringParam(context: Context, featureName: String, paramName: String): String {
        return findFeature(context, featureName).getStringParam(paramName)
    }

    /**
     * Clears the current features, saves the given ones as the updated features and applies them.
     */
    fun initializeFeatures(context: Context, jsonFeatures: JSONObject?) {
        // Clearing first empties the active cache and fires onUpdateFeatures before the new set is
        // saved and applied.
        clearFeatures(context)
        setFeatures(context, jsonFeatures)
        updateFeatures(context)
    }

    /**
     * Save signup feature flags from document response
     */
    fun saveSignUpFeatures(context: Context, data: JSONObject?) {
        val updatedSignupFeatures = Features(data)
        // The cache is set before saving, so reads in this process see the new flags even before
        // the write lands.
        cachedSignupFeatures = updatedSignupFeatures
        PrefUtils.saveString(context, "sign_up_features", Gson().toJson(updatedSignupFeatures))
        AnalyticsContainer.instance?.logFeatures(
            context,
            "FEATURES_LOADED_SIGNUP",
            updatedSignupFeatures
        )
    }

    /**
     * Deserializes and saves data from the "features" json object as the updated features. If the
     * JSONObject is null, it is interpreted as deleting the cached features, which are replaced with
     * empty ones.
     */
    fun setFeatures(context: Context, jsonFeatures: JSONObject?) {
        val newFeatures = Features(jsonFeatures)
        // Only null touches the active cache at once; non-null input is saved as updated and stays
        // inactive until updateFeatures runs.
        if (jsonFeatures == null) {
            this.cachedFeatures = newFeatures
            onUpdateFeatures?.invoke()
        }
        // Always written, so null saves an empty set as the updated features.
        PrefUtils.saveString(context, "feature_updated_key_v2", Gson().toJson(newFeatures))
    }

    /**
     * Applies the saved updated features as the currently active features.
     */
    fun updateFeatures(context: Context) {
        val updatedFeatures = readUpdatedFeatures(context)
        // Cache and callback are updated before the active key is saved, so listeners see the new
        // flags right away.
        cachedFeatures = updatedFeatures
        onUpdateFeatures?.invoke()
        PrefUtils.saveString(context, "feature_key_v2", Gson().toJson(updatedFeatures))
        AnalyticsContainer.instance?.logFeatures(
            context,
            "FEATURES_LOADED",
            updatedFeatures
        )
    }
}
