package com.brinetia.brinetia.view.fragment.contest

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Get the activity[ViewModelStore] to obtain the instance already there
 *
 * @property fragment reference to derive the viewModelStore from
 */
class ViewModelStoreSupplier(private val fragment: Fragment) : () -> ViewModelStore {
    /**
     * Uses the activity's store, so fragments of the same activity share one instance.
     */
    override operator fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
