/*
 * Bundles the feature lookup and theme that the UI module reads, each falling back to a fresh
 * default provider when not given.
 */
package com.brinetia.ui.module.config.config

import com.brinetia.ui.module.config.io.DefaultFeatureProvider
import com.brinetia.ui.module.config.io.FeatureProvider
import com.brinetia.ui.module.config.ui.ThemeProvider

data class UiConfig(
    val features: FeatureProvider = DefaultFeatureProvider(),
    val theme: ThemeProvider = ThemeProvider()
)
