/*
 * Adapts the scope's DataGateway into a GatewayPort through GatewayAdapter, passed as its
 * gatewayPort argument.
 */
package com.brinetia.mixlist.domain.di

import org.koin.core.definition.Definition
import unnamed.DataGateway
import unnamed.GatewayAdapter
import unnamed.GatewayPort

internal val GatewayDefinition: Definition<GatewayPort> = {
    GatewayAdapter(
        gatewayPort = get<DataGateway>()
    )
}
