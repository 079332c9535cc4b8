package com.brinetia.mixlist.data.local.di

import org.koin.core.scope.Scope
import unnamed.FlowAdapter
import unnamed.FlowContract
import unnamed.MixlistDaos
import org.koin.core.parameter.ParametersHolder
import unnamed.TokenStore

/**
 * Singleton definition for [FlowAdapter], bound to [FlowContract].
 */
val FlowAdapterSingleDefinition: Scope.(ParametersHolder) -> FlowContract = {
    FlowAdapter(
        daos = get<MixlistDaos>(),
        tokenStore = get<TokenStore>()
    )
}
