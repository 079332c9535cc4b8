/*
 * Contract that resolves a feature name to a Feature for a Context.
 */
package com.brinetia.onboarding.module.config.io

import android.content.Context

import com.brinetia.common.model.models.feature.Feature

interface FeatureProvider {
    fun getFeature(context: Context, name: String): Feature
}
