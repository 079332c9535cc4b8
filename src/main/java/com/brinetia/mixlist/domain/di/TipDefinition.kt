/*
 * Registers TipAdapter directly under its own type, constructed over the resolved TipSource.
 */
package com.brinetia.mixlist.domain.di

import org.koin.core.definition.Definition
import unnamed.TipAdapter
import unnamed.TipSource

internal val TipDefinition: Definition<TipAdapter> = {
    TipAdapter(source = get<TipSource>())
}
