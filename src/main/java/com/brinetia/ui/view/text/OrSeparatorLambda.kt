/*
 * Keeps a private composable that draws LineTextSeparator with the literal "Or".
 */
package com.brinetia.ui.view.text

import androidx.compose.runtime.Composable

private val orSeparator: @Composable () -> Unit = {
    LineTextSeparator("Or")
}
