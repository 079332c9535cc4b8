package com.brinetia.mixlist.data.remote.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.ContentFactory
import unnamed.ContentSettings

internal class ContentFactoryDefinition : (Scope, ParametersHolder) -> ContentFactory {
    /**
     * ContentSettings has no binding in DataModule, so another loaded module must supply it.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ContentFactory =
        ContentFactory(scope.get<ContentSettings>())

    companion object {
        val instance = ContentFactoryDefinition()
    }
}
