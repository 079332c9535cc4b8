/*
 * Contract for binding a view as a numbered ClickableStepImpl.Step.
 */
package com.brinetia.brinetia.viewModel.interfaces.input

import android.view.View
import com.brinetia.brinetia.viewModel.implementation.input.ClickableStepImpl

interface ClickableStep {
    fun setUpStep(view: View, order: Int, step: ClickableStepImpl.Step)
}
