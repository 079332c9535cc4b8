/*
 * Supplies FeatureFlagPort by wrapping the scope's FeatureFlagSource in a FeatureFlagAdapter; the
 * creation parameters are ignored.
 */
package com.brinetia.mixlist.domain.di

import org.koin.core.definition.Definition
import unnamed.FeatureFlagAdapter
import unnamed.FeatureFlagPort
import unnamed.FeatureFlagSource

internal val FeatureFlagDefinition: Definition<FeatureFlagPort> = {
    FeatureFlagAdapter(source = get<FeatureFlagSource>())
}
