/*
 * Supplies the Koin definition for the prefetcher, building an ImageUrlResolver whose loader and
 * settings are resolved from the scope by parameter type; resolution parameters are ignored.
 */
package com.brinetia.mixlist.data.image.di

import com.brinetia.mixlist.data.image.ImageUrlResolver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.MixlistImagePrefetcher

internal object ImageUrlResolverDefinition : (Scope, ParametersHolder) -> MixlistImagePrefetcher {
    override fun invoke(p1: Scope, p2: ParametersHolder): MixlistImagePrefetcher =
        ImageUrlResolver(
            source = p1.get(),
            settings = p1.get(),
        )
}
