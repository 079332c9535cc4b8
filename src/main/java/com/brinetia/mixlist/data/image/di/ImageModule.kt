/*
 * Registers the image components in one Koin module: a single ImageLoader and a single
 * MixlistImagePrefetcher from ImageUrlResolverDefinition, which receives that same shared loader
 * from the scope.
 */
package com.brinetia.mixlist.data.image.di

import org.koin.core.module.Module
import unnamed.ImageLoader
import unnamed.MixlistImagePrefetcher

/**
 * Injection module for image urls.
 */
public object ImageModule {

    public val module: Module =
        Module(false).also { module ->
            ImageModuleDefinitions(module)
        }

    private object ImageModuleDefinitions : (Module) -> Unit {
        override fun invoke(registry: Module) {
            with(registry) {
                single<ImageLoader>(
                    definition = ImageHttpSingleDefinition,
                )
                single<MixlistImagePrefetcher>(definition = ImageUrlResolverDefinition)
            }
        }
    }
}
