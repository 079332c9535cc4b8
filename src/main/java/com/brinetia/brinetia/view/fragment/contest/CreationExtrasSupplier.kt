package com.brinetia.brinetia.view.fragment.contest

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the activity's default creation extras when no custom supplier is set
 *
 */
class CreationExtrasSupplier(fragment: Fragment) : () -> CreationExtras {
    /**
     * Always null here, so invoke always returns the activity's default extras.
     */
    private val supplier: (() -> CreationExtras)? = null
    private val fragment: Fragment = fragment

    override operator fun invoke(): CreationExtras =
        supplier?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
