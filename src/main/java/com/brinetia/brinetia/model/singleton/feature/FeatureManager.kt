package com.brinetia.brinetia.model.singleton.feature

import android.content.Context
import com.brinetia.common.model.models.feature.Feature
import com.brinetia.brinetia.app.AppManager
import org.json.JSONObject

/**
 * Manages feature toggles and associated configurations.
 *
 * Delegates to the FeatureManager of the common library, using the application
 * context where none is passed.
 */
@Deprecated("Use the FeatureManager in the common library passing context directly")
object FeatureManager {
    /**
     * Initializes the feature configurations with the provided JSONObject.
     *
     * @param jsonFeatures A JSONObject containing the initial feature configurations.
     */
    fun initializeFeatures(context: Context, jsonFeatures: JSONObject?) {
        // These calls need a context, so they pass straight through without the app-context
        // fallback.
        com.brinetia.common.model.singleton.feature.FeatureManager.initializeFeatures(context, jsonFeatures)
    }

    /**
     * Saves sign-up specific features.
     *
     * @param data A JSONObject containing the sign-up data
     */
    fun saveSignUpFeatures(context: Context, data: JSONObject?) {
        // Forwards to the common library unchanged, with the caller's context.
        com.brinetia.common.model.singleton.feature.FeatureManager.saveSignUpFeatures(context, data)
    }

    /**
     * Sets all features to their values specified in the provided JSONObject.
     *
     * @param jsonFeatures A JSONObject containing all feature configurations to be set.
     */
    fun setFeatures(context: Context, jsonFeatures: JSONObject?) {
        // Replaces the features held by the common library with the ones in jsonFeatures.
        com.brinetia.common.model.singleton.feature.FeatureManager.setFeatures(context, jsonFeatures)
    }

    /**
     * Retrieves all features.
     *
     * @return List of Feature objects, or an empty list if there is no app context
     */
    fun getFeatures(): List<Feature> {
        // With no app context this returns an empty list instead of calling into the common
        // library.
        val context = AppManager.appContext ?: return listOf()
        return com.brinetia.common.model.singleton.feature.FeatureManager.getFeatures(context)
    }

    /**
     * Clears all stored features.
     */
    fun clearFeatures(context: Context) {
        // Clears the features held by the common library for the given context.
        com.brinetia.common.model.singleton.feature.FeatureManager.clearFeatures(context)
    }

    /**
     * Updates the stored features.
     */
    fun updateFeatures(context: Context) {
        // Asks the common library to refresh its stored features.
        com.brinetia.common.model.singleton.feature.FeatureManager.updateFeatures(context)
    }

    /**
     * Returns a Feature object with the specified name.
     *
     * @param name The name of the feature to retrieve.
     * @return The corresponding Feature object, or a disabled one if there is no app context.
     */
    fun getFeature(name: String): Feature {
        // With no app context this returns a disabled feature with empty params, so callers never
        // get null.
        val context = AppManager.appContext ?: return Feature(name, false, JSONObject())
        return com.brinetia.common.model.singleton.feature.FeatureManager.getFeature(context, name)
    }

    /**
     * Checks if a specific feature is enabled.
     *
     * This method is typically called before executing feature-specific code
     * to determine if that feature should be active.
     *
     * @param name The name of the feature to check.
     * @return true if the feature is enabled, false otherwise.
     */
    fun checkEnabled(name: String): Boolean {
        // With no app context every feature reads as disabled.
        val context = AppManager.appContext ?: return false
        return com.brinetia.common.model.singleton.feature.FeatureManager.checkEnabled(context, name)
    }

    /**
     * Retrieves an integer parameter value for a specific feature.
     *
     * @param featureName The name of the feature.
     * @param paramName The name of the parameter to retrieve.
     * @return The integer value of the parameter associated with the Feature.
     */
    @Deprecated("Use the equivalent method directly from the feature object")
    fun getIntParam(featureName: String, paramName: String): Int {
        // With no app context this returns 0, whatever value the feature would hold.
        val context = AppManager.appContext ?: return 0
        return com.brinetia.common.model.singleton.feature.FeatureManager.getIntParam(context, featureName, paramName)
    }

    /**
     * Retrieves a specific String value related to a feature.
     *
     * @param featureName The name of the feature.
     * @param paramName The name of the parameter to retrieve.
     * @return The String value of the parameter associated with the Feature.
     */
    @Deprecated("Use the equivalent method directly from the feature object")
    fun getStringParam(featureName: String, paramName: String): String {
        // With no app context this returns an empty string.
        val context = AppManager.appContext ?: return ""
        return com.brinetia.common.model.singleton.feature.FeatureManager.getStringParam(context, featureName, paramName)
    }

    /**
     * Retrieves a specific Long value related to a feature.
     *
     * @param featureName The name of the feature.
     * @param paramName The name of the parameter to retrieve.
     * @param default The default value to be returned
     * @return The Long value of the parameter associated with the Feature.
     */
    @Deprecated("Use the equivalent method directly from the feature object")
    fun getLongParam(featureName: String, paramName: String, default: Long = 0): Long {
        // With no app context this returns the given default.
        val context = AppManager.appContext ?: return default
        return com.brinetia.common.model.singleton.feature.FeatureManager.getLongParam(context, featureName, paramName, default)
    }

    /**
     * Interprets an Int parameter of a feature as a boolean.
     * @param featureName The name of the feature.
     * @param paramName The name of the parameter to retrieve.
     * @return The Bool value of the parameter, or false if there is no app context
     */
    @Deprecated("Use the equivalent method directly from the feature object")
    fun getBooleanFromIntParam(featureName: String, paramName: String): Boolean {
        // With no app context this returns false.
        val context = AppManager.appContext ?: return false
        return com.brinetia.common.model.singleton.feature.FeatureManager.getBooleanFromIntParam(context, featureName, paramName)
    }

    /**
     * Retrieves a specific JSONObject associated with a feature.
     *
     * @param featureName The name of the feature.
     * @param paramName The name of the property within the Feature object.
     * @return The requested JSONObject, or null if not found.
     */
    @Deprecated("Use the equivalent method directly from the feature object")
    fun getObjectParam(featureName: String, paramName: String): JSONObject? {
        // With no app context this returns null, the same as a missing object.
        val context = AppManager.appContext ?: return null
        return com.brinetia.common.model.singleton.feature.FeatureManager.getObjectParam(context, featureName, paramName)
    }
}
