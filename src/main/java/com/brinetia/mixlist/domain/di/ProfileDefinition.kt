/*
 * Supplies ProfilePort as a ProfileAdapter built on the scope's ProfileSource, with a new one made
 * on each resolution.
 */
package com.brinetia.mixlist.domain.di

import org.koin.core.definition.Definition
import unnamed.ProfileAdapter
import unnamed.ProfilePort
import unnamed.ProfileSource

internal val ProfileDefinition: Definition<ProfilePort> = {
    ProfileAdapter(source = get<ProfileSource>())
}
