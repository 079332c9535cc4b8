package com.brinetia.ui.view.drawable

import androidx.compose.runtime.Composable

/**
 * Shows a four-step Stepper with currentStep 2.
 */
val StepperPreviewLambda = @Composable {
    Stepper(stepCount = 4, currentStep = 2)
}
