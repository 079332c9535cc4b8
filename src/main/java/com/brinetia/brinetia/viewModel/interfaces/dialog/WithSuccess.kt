/*
 * Declares a single boolean query for whether an operation succeeded; what counts as success is up
 * to implementers.
 */
package com.brinetia.brinetia.viewModel.interfaces.dialog

interface WithSuccess {

    fun isSuccessful(): Boolean

}
