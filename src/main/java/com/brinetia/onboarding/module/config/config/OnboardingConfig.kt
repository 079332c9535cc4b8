/*
 * Groups the six providers that onboarding code reaches by name, such as config.features or
 * config.analytics. As a data class it gets value equality and copy(), so one provider can be
 * swapped while the others are kept.
 */
package com.brinetia.onboarding.module.config.config

import com.brinetia.onboarding.module.config.io.AnalyticsProvider
import com.brinetia.onboarding.module.config.io.FeatureProvider
import com.brinetia.onboarding.module.config.io.RepositoryProvider
import com.brinetia.onboarding.module.config.registration.RegistrationProvider
import com.brinetia.onboarding.module.config.ui.NavigationProvider
import com.brinetia.onboarding.module.config.ui.NotificationProvider

data class OnboardingConfig(
    val repository: RepositoryProvider,
    val registration: RegistrationProvider,
    val navigation: NavigationProvider,
    val analytics: AnalyticsProvider,
    val features: FeatureProvider,
    val notification: NotificationProvider
)
