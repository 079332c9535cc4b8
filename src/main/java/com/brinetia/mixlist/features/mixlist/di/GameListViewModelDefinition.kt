package com.brinetia.mixlist.features.mixlist.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.GameListViewModel

// View model definition.
internal val gameListViewModelDefinition: Scope.(ParametersHolder) -> GameListViewModel = {
    GameListViewModel(repository = get(), searchRepository = get())
}
