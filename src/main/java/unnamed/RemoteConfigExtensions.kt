package unnamed

import android.content.Context
import com.brinetia.common.model.singleton.feature.FeatureManager

/** Whether the remote feature [name] is switched on. */
fun Context.isRemoteEnabled(name: String): Boolean = FeatureManager.checkEnabled(this, name)

/** The remote feature [name] with its params, as a JsonConfig. */
fun Context.remoteConfig(name: String): JsonConfig {
    val feature = FeatureManager.getFeature(this, name)
    return JsonConfig(feature.name, feature.enabled, feature.params, "")
}
