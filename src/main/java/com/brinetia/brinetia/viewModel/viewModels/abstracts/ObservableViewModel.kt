package com.brinetia.brinetia.viewModel.viewModels.abstracts

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.ViewModel

/**
 * A basic implementation of [Observable] for view models.
 */
open class ObservableViewModel : ViewModel(), Observable {

    /**
     * Keeps the data binding callbacks that the notify methods below fire.
     */
    private val changeRegistry = PropertyChangeRegistry()

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        changeRegistry.add(callback)
    }

    /**
     * Notifies observers that all properties of this instance have changed.
     */
    fun notifyChange() {
        // A field id of 0 tells data binding that every property changed, so all bound views
        // refresh.
        changeRegistry.notifyCallbacks(this, 0, null)
    }

    /**
     * Notifies observers that a specific property has changed. The getter for the property
     * that changes should be marked with the @Bindable annotation to generate a field in
     * the BR class to be used as the fieldId parameter.
     *
     * @param fieldId The generated BR id for the Bindable field.
     */
    fun notifyPropertyChanged(fieldId: Int) {
        // Callers pass a generated BR id, and only the bindings for that property update.
        changeRegistry.notifyCallbacks(this, fieldId, null)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        changeRegistry.remove(callback)
    }
}
