/*
 * Builds a DescriberImpl from a DescriptionFormatter and a ResourceProvider looked up in the Koin
 * scope.
 */
package com.brinetia.mixlist.domain.di

import org.koin.core.scope.Scope
import unnamed.Describer
import unnamed.DescriberImpl
import unnamed.DescriptionFormatter
import org.koin.core.parameter.ParametersHolder
import unnamed.ResourceProvider

internal object DescriberDefinition : (Scope, ParametersHolder) -> Describer {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): Describer {
        // Dependencies are resolved in this order, then passed in constructor order.
        val resourceProvider = scope.get<ResourceProvider>()
        val formatter = scope.get<DescriptionFormatter>()
        // The resource provider is fetched first, but the constructor takes the formatter as its
        // first argument, so keep this argument order when editing.
        return DescriberImpl(formatter, resourceProvider)
    }
}
