package com.brinetia.deeplink.di

import com.brinetia.deeplink.domain.di.DomainModule
import com.brinetia.deeplink.feature.di.FeatureModule
import com.brinetia.deeplink.featureconfig.di.FeatureConfigModule
import com.brinetia.deeplink.remote.di.RemoteModule
import com.brinetia.deeplink.repository.di.RepositoryModule
import com.brinetia.deeplink.sharedpref.di.DeeplinkKoinModule
import org.koin.dsl.ModuleDeclaration

/**
 * Callers load only DeeplinkModule.module to get the definitions of all six sub-modules listed
 * below.
 */
internal val DeeplinkModuleInit: ModuleDeclaration = {
    includes(
        DomainModule.module,
        RepositoryModule.module,
        DeeplinkKoinModule.module,
        FeatureModule.module,
        FeatureConfigModule.module,
        RemoteModule.module
    )
}
