package com.brinetia.common.di.analytics

import com.brinetia.common.di.container.DependencyInjectionContainer
import com.brinetia.common.model.singleton.analytics.Analytics

/**
 * Container for the singleton [Analytics] implementation
 * [Analytics] must be globally accessible and a single instance on the app
 */
object AnalyticsContainer: DependencyInjectionContainer<Analytics>()
