package com.brinetia.onboarding.module.config.io

import android.content.Context
import com.brinetia.common.model.models.feature.Feature
import com.brinetia.common.model.singleton.feature.FeatureManager

/**
 * Looks features up in the shared FeatureManager, which holds the flags the server sent.
 */
class DefaultFeatureProvider : FeatureProvider {
    override fun getFeature(context: Context, name: String): Feature = FeatureManager.getFeature(context, name)
}
