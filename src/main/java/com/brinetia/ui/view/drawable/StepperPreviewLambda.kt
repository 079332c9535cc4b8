/*
 * Preview content that shows a Stepper with count 4 and selected 2.
 */
package com.brinetia.ui.view.drawable

import androidx.compose.runtime.Composable

val StepperPreviewLambda = @Composable {
    Stepper(count = 4, selected = 2)
}
