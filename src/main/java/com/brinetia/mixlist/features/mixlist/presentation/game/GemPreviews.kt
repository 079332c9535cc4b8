/*
 * Preview that places ExpirableExplanation on a PreviewBackground with its flag set to true,
 * inside a MaterialTheme. It passes GemsPreviewData, the text "3x Gems" and a format string with a
 * %s placeholder.
 */
package com.brinetia.mixlist.features.mixlist.presentation.game

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.brinetia.ui.view.preview.PreviewBackground
import unnamed.GemsPreviewData

@Preview
@Composable
private fun GemsLabelPreview() {

    MaterialTheme {
        PreviewBackground(true) {
            ExpirableExplanation(
                "",
                "3x Gems",
                GemsPreviewData(),
                "ENDS IN %s",
                ""
            )
        }
    }

}
