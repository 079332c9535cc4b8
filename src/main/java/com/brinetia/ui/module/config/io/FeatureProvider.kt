/*
 * Declares a lookup that resolves a named feature using an Android Context.
 */
package com.brinetia.ui.module.config.io

import android.content.Context
import com.brinetia.common.model.models.feature.Feature

interface FeatureProvider {
    fun getFeature(context: Context, name: String): Feature
}
