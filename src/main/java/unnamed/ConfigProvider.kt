package unnamed

import android.content.Context
import com.brinetia.common.model.singleton.feature.FeatureManager

/**
 * Whether the mixlist screen takes a pull to refresh: while the `mixlist` remote feature is on.
 */
class ConfigProvider(private val context: Context) {
    fun get(): Boolean = FeatureManager.checkEnabled(context, "mixlist")
}
