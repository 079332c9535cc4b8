/*
 * Registers the remote data layer in a Koin module: the OkHttpClient and Retrofit as singletons,
 * and the API, service, repository, device info, config and every mapper as factories. Each entry
 * hands Koin a stateless definition object whose invoke builds the value and resolves its own
 * dependencies from the scope, so nothing is constructed here.
 */
package com.brinetia.mixlist.data.remote.di

import org.koin.core.module.Module

internal class DataModuleDefinitions : (Module) -> Unit {
    override fun invoke(module: Module) {
        with(module) {
            // Built lazily on first resolution because createdAtStart is false, then kept for the
            // container's life and shared by Retrofit.
            single(
                qualifier = null,
                createdAtStart = false,
                definition = HttpClientDefinition.instance
            )
            single(
                qualifier = null,
                createdAtStart = false,
                definition = RetrofitDefinition.instance
            )
            // Factory: each resolution calls Retrofit.create again, on the one shared Retrofit.
            factory(
                qualifier = null,
                definition = MixlistApiDefinition.instance
            )
            factory(
                qualifier = null,
                definition = ServiceDefinition.instance
            )
            factory(
                qualifier = null,
                definition = RemoteRepositoryDefinition.instance
            )
            factory(
                qualifier = null,
                definition = ProviderDefinition.instance
            )
            factory(
                qualifier = null,
                definition = ContentFactoryDefinition.instance
            )
            factory(
                qualifier = null,
                definition = GameRewardMapperDefinition.instance
            )
            factory(
                qualifier = null,
                definition = GameImageMapperDefinition.instance
            )
            factory(
                qualifier = null,
                definition = GameDetailsMapperDefinition.instance
            )
            // GameMapper and MixlistMapper look up the other mappers when resolved, so declaration
            // order here does not matter, but every mapper they use must stay registered.
            factory(
                qualifier = null,
                definition = GameMapperDefinition.instance
            )
            factory(
                qualifier = null,
                definition = CategoryMapperDefinition.instance
            )
            factory(
                qualifier = null,
                definition = FilterMapperDefinition.instance
            )
            factory(
                qualifier = null,
                definition = PinnedGameMapperDefinition.instance
            )
            factory(
                qualifier = null,
                definition = SectionMapperDefinition.instance
            )
            factory(
                qualifier = null,
                definition = MixlistMapperDefinition.instance
            )
            factory(
                qualifier = null,
                definition = DateMapperDefinition.instance
            )
            factory(
                qualifier = null,
                definition = LabelMapperDefinition.instance
            )
        }
    }

    companion object {
        /**
         * Single stateless instance shared by DataModule.
         */
        val instance = DataModuleDefinitions()
    }
}
