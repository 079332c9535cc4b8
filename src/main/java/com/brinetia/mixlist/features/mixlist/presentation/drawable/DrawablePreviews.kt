/*
 * Preview that renders GradientSwatch at its default 72dp height inside a MaterialTheme for the
 * design tool.
 */
package com.brinetia.mixlist.features.mixlist.presentation.drawable

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun GradientSwatchPreview() {

    MaterialTheme {
        GradientSwatch()
    }

}
