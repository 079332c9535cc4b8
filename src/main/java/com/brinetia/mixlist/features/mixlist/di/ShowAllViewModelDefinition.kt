package com.brinetia.mixlist.features.mixlist.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.ShowAllViewModel

// View model definition.
internal val showAllViewModelDefinition: Scope.(ParametersHolder) -> ShowAllViewModel = {
    ShowAllViewModel(repository = get(), events = get())
}
