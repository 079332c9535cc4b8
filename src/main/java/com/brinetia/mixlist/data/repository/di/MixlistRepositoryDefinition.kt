package com.brinetia.mixlist.data.repository.di

import com.brinetia.mixlist.data.repository.InstalledAppsSender
import org.koin.core.definition.Definition
import unnamed.AppsSender
import unnamed.AppsSource
import unnamed.Qualifiers

/**
 * Factory function for getting an [AppsSender] out of the [org.koin.core.scope.Scope]
 */
internal val MixlistRepositoryDefinition: Definition<AppsSender> = {
    InstalledAppsSender(
        source = get<AppsSource>(),
        expiryProvider = get(Qualifiers.appsExpiry),
        expiryChecker = get(),
        analytics = get()
    )
}
