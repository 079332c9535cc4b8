package unnamed

import android.content.Context
import com.brinetia.common.model.singleton.feature.FeatureManager

/**
 * How long the mixlist module keeps what it fetched, in minutes, from the params of the `mixlist`
 * remote feature (0 when the server gives none: the data is fetched again on each load).
 */
class ExpirationConfig(private val context: Context) {
    fun mixlistDataDuration(): Int = minutes("data_expiration")

    fun cacheDuration(): Int = minutes("cache_expiration")

    fun installedAppsDuration(): Int = minutes("installed_apps_expiration")

    private fun minutes(param: String) = FeatureManager.getFeature(context, "mixlist").getIntParam(param)
}
