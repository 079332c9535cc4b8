/*
 * Builds every requested ViewModel by calling the stored constructor with the stored parameter,
 * whatever class is requested.
 */
package com.brinetia.brinetia.model.factory.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(val viewModelConstructor: (param:Any) -> ViewModel, val param: Any) : ViewModelProvider.Factory {
    override fun<T:ViewModel>create(modelClass: Class<T>): T {
        return viewModelConstructor(param) as T
    }
}
