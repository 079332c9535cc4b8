/*
 * Holds one shared composable that shows TextWithDividers labelled "Or".
 */
package com.brinetia.ui.view.text

import androidx.compose.runtime.Composable

object OrTextComposables {
    val orTextComposable: @Composable () -> Unit =
        {
            TextWithDividers("Or")
        }
}
