/*
 * Two fixed composable lambdas that render FraudScaffold with every callback a no-op: one with no
 * error message and one with a hard-coded error string, giving both screen states without wiring.
 */
package com.brinetia.brinetia.view.activity.fraud

import androidx.compose.runtime.Composable

object FraudComposables {

    val defaultContent: @Composable () -> Unit = {
        FraudScaffold(
            errorMessage = null,
            onBackClick = {},
            onSettingsClick = {},
            primaryButtonCallback = {},
        )
    }

    val errorContent: @Composable () -> Unit = {
        FraudScaffold(
            errorMessage = "A backend error message waow",
            onBackClick = {},
            onSettingsClick = {},
            primaryButtonCallback = {},
        )
    }
}
