package unnamed

import com.brinetia.common.model.models.feature.Feature
import com.brinetia.brinetia.model.singleton.feature.FeatureManager

/**
 * Loads a remote feature's text config by name. A config counts as loaded while its feature is
 * enabled; a missing text reads as an empty string.
 */
object JsonConfigLoader {
    fun load(name: String): Config = Config(FeatureManager.getFeature(name))

    class Config(private val feature: Feature) {
        fun isLoaded(): Boolean = feature.enabled
        fun getString(key: String): String = feature.getStringParam(key)
    }
}
