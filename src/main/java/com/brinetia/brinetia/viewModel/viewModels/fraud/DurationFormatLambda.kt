/*
 * Turns a duration into text through TimeFormatter, passing the context and true, and stores the
 * result in the view model's durationText.
 */
package com.brinetia.brinetia.viewModel.viewModels.fraud

import android.content.Context
import unnamed.TimeFormatter

internal class DurationFormatLambda(private val viewModel: FraudViewModel, private val context: Context): (Long) -> Unit {
    override fun invoke(duration: Long) {
        viewModel.durationText.value = TimeFormatter.format(duration, context, true)
    }
}
