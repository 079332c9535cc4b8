/*
 * Lazily yields the host activity's default view model factory; requireActivity throws if called
 * while the fragment is not attached.
 */
package com.brinetia.brinetia.view.fragment.contest

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the activity's default [ViewModelProvider.Factory]
 *
 */
class ViewModelFactorySupplier(fragment: Fragment) : () -> ViewModelProvider.Factory {
    private val fragment: Fragment = fragment

    override operator fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
