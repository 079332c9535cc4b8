/*
 * Supplies AuthPort as an AuthAdapter wrapping the AuthSource resolved from the current Koin
 * scope.
 */
package com.brinetia.mixlist.domain.di

import org.koin.core.definition.Definition
import unnamed.AuthAdapter
import unnamed.AuthPort
import unnamed.AuthSource

internal val AuthDefinition: Definition<AuthPort> = {
    AuthAdapter(
        authSource = get<AuthSource>()
    )
}
