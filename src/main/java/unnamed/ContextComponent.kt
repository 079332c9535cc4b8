package unnamed

import android.content.Context
import com.brinetia.common.model.models.feature.Feature
import com.brinetia.common.model.singleton.feature.FeatureManager

/**
 * The Kakao promotion's settings (the repository's KakaoConfig): its remote-config feature,
 * read from the app's feature list on each access.
 */
class ContextComponent(val context: Context) {
    val remoteConfig: PromotionConfig
        get() = PromotionConfig(FeatureManager.getFeature(context, "kakao_promotion"))

    class PromotionConfig(private val feature: Feature) {
        fun getString(key: String): String = feature.getStringParam(key)

        // Ready once the feature is on and its params have arrived.
        fun isReady(): Boolean = feature.enabled && !feature.isEmpty
    }
}
