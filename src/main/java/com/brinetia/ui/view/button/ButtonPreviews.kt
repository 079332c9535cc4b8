/*
 * Preview lambda showing SizedTextButton at text size 24 with no click action.
 */
package com.brinetia.ui.view.button

import androidx.compose.runtime.Composable

internal object ButtonPreviews {

    internal val previewContent: @Composable () -> Unit = {
        SizedTextButton(textSize = 24) {}
    }
}
