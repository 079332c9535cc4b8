/*
 * Koin definition that builds a new AnimsSource with no dependencies.
 */
package com.brinetia.mixlist.domain.di

import org.koin.core.definition.Definition
import unnamed.AnimsSource

internal val AnimsDefinition: Definition<AnimsSource> = {
    AnimsSource()
}
