/*
 * Extension functions on Context that forward feature lookups, analytics events and error display
 * to the providers in OnboardingModule.config, passing the receiver along as the context argument.
 */
package com.brinetia.onboarding.extension.context

import android.content.Context
import android.os.Bundle

import com.brinetia.common.api.model.ErrorResponse
import com.brinetia.common.model.models.feature.Feature
import com.brinetia.onboarding.module.singleton.OnboardingModule

//Features
fun Context.getFeature(featureName: String): Feature {
    return OnboardingModule.config.features.getFeature(this, featureName)
}

//Analytics
fun Context.logEvent(eventName: String, eventParams: Bundle = Bundle()) {
    OnboardingModule.config.analytics.logEvent(this, eventName, eventParams)
}

/**
 * The default Bundle is built anew on each call, so callers that omit parameters never share one
 * Bundle instance.
 */
fun Context.logDynamicEvent(tag: String, eventName: String,eventParams: Bundle = Bundle()) {
    OnboardingModule.config.analytics.logDynamicEvent(this, tag, eventName, eventParams)
}

/**
 * The value defaults to null and is passed to the provider unchanged.
 */
fun Context.logFacebookEvent(eventName: String,value: Double? = null, eventParams: Bundle = Bundle()) {
    OnboardingModule.config.analytics.logFacebookEvent(this, eventName, value, eventParams)
}

//Navigation
fun Context.showError(error: ErrorResponse) {
    OnboardingModule.config.navigation.showError(this, error)
}
