/*
 * Builds TextProvider as a TextProviderWrapper around the DataGateway resolved from the current
 * Koin scope.
 */
package com.brinetia.mixlist.domain.di

import org.koin.core.definition.Definition
import unnamed.DataGateway
import unnamed.TextProvider
import unnamed.TextProviderWrapper

internal val TextProviderDefinition: Definition<TextProvider> = {
    TextProviderWrapper(gateway = get<DataGateway>())
}
