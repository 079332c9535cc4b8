/*
 * Holds the top-level deeplink Koin module declaration. It defines nothing itself and only
 * includes six submodules: domain, repository, shared preferences, feature, feature config and
 * remote.
 */
package com.brinetia.deeplink.di

import com.brinetia.deeplink.domain.di.DomainModule
import com.brinetia.deeplink.feature.di.module
import com.brinetia.deeplink.featureconfig.di.featureConfigModule
import com.brinetia.deeplink.remote.di.remoteModule
import com.brinetia.deeplink.repository.di.repositoryModule
import com.brinetia.deeplink.sharedpref.di.DeeplinkKoinModule
import org.koin.dsl.ModuleDeclaration

internal val DeeplinkModuleInit: ModuleDeclaration = {
    includes(
        DomainModule.module,
        repositoryModule,
        DeeplinkKoinModule.module,
        module,
        featureConfigModule,
        remoteModule
    )
}
