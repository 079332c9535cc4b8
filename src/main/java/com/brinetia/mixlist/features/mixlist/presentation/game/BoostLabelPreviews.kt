/*
 * Preview rendering ExpirableBoost with BoostPreviewExpirable data inside a MaterialTheme, so the
 * label and its countdown text appear in the design tool.
 */
package com.brinetia.mixlist.features.mixlist.presentation.game

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import unnamed.BoostPreviewExpirable

@Preview
@Composable
private fun ExpirableBoostPreview() {

    MaterialTheme {
        ExpirableBoost(BoostPreviewExpirable())
    }

}
