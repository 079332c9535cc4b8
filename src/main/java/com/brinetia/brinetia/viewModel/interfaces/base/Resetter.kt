/*
 * Declares a single no-argument reset hook with no result; which state it clears is left to each
 * implementer.
 */
package com.brinetia.brinetia.viewModel.interfaces.base

interface Resetter {

    fun reset()

}
