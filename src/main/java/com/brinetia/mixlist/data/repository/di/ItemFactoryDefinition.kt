package com.brinetia.mixlist.data.repository.di

import org.koin.core.definition.Definition
import unnamed.MixlistItemMapper

/**
 * Factory function for getting a [MixlistItemMapper] out of the [org.koin.core.scope.Scope]
 */
internal val ItemFactoryDefinition: Definition<MixlistItemMapper> = {
    MixlistItemMapper()
}
