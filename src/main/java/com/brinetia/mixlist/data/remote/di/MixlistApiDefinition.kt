/*
 * Creates the MixlistApi implementation with Retrofit.create on the shared Retrofit; being a
 * factory, each resolution returns a new proxy over the same client.
 */
package com.brinetia.mixlist.data.remote.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import unnamed.MixlistApi

internal class MixlistApiDefinition : (Scope, ParametersHolder) -> MixlistApi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MixlistApi =
        scope.get<Retrofit>().create(MixlistApi::class.java)

    companion object {
        val instance = MixlistApiDefinition()
    }
}
