/*
 * Create a BoundDelegate that uses the receiver as the observer notified on each set, for
 * BaseObservable and ObservableViewModel receivers.
 */
package com.brinetia.brinetia.extension

import androidx.databinding.BaseObservable
import com.brinetia.brinetia.viewModel.viewModels.abstracts.ObservableViewModel

/**
 * Extension to create the BoundDelegate
 */
fun <T> BaseObservable.bindData(initialValue: T, onSetValue: ((oldValue: T, newValue: T) -> Unit)? = null): BoundDelegate<T> {
    return BoundDelegate(this, initialValue, onSetValue)
}

/**
 * Extension to create the BoundDelegate
 */
fun <T> ObservableViewModel.bindData(initialValue: T, onSetValue: ((oldValue: T, newValue: T) -> Unit)? = null): BoundDelegate<T> {
    // BoundDelegate casts its observer to ObservableViewModel to notify it.
    return BoundDelegate(this, initialValue, onSetValue)
}
