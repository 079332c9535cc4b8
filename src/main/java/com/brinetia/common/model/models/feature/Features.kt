/*
 * Builds a map from feature name to Feature out of a JSON object of feature objects. A null input
 * leaves the map empty.
 */
package com.brinetia.common.model.models.feature

import com.brinetia.common.util.json.JSONParser
import org.json.JSONObject
import java.io.Serializable

class Features constructor(jsonFeatures: JSONObject?) : Serializable {

    internal val mFeatureMap: Map<String, Feature>

    init {
        mFeatureMap = mutableMapOf<String, Feature>().apply {
            jsonFeatures?.keys()?.forEach { key ->
                val featureObject = JSONParser.parseJSONObject(jsonFeatures, key) ?: return@forEach
                val isEnabled = JSONParser.parseJSONBoolean(featureObject, "is_enabled")
                val params = JSONParser.parseJSONObject(featureObject, "params") ?: JSONObject()
                this[key] = Feature(key, isEnabled, params)
            }
        }
    }
}
