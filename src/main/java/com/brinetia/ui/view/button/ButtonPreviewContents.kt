/*
 * Four preview lambdas each draw one text button on a Surface filled with the theme background.
 * "Accept" uses the secondary style and "Decline" the primary style, each shown both enabled and
 * disabled.
 */
package com.brinetia.ui.view.button

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import unnamed.AppTheme

internal object ButtonPreviewContents {

    internal val acceptSurfacePreview: @Composable () -> Unit = {
        Surface(color = AppTheme.colorScheme.background) {
            TextButtonComposables.secondaryTextButton(text = AnnotatedString("Accept"),
                                                      onClick = {})
        }
    }

    internal val acceptSurfaceDisabledPreview: @Composable () -> Unit = {
        Surface(color = AppTheme.colorScheme.background) {
            TextButtonComposables.secondaryTextButton(text = AnnotatedString("Accept"),
                                                      enabled = false,
                                                      onClick = {})
        }
    }

    internal val declineSurfacePreview: @Composable () -> Unit = {
        Surface(color = AppTheme.colorScheme.background) {
            TextButtonComposables.primaryTextButton(text = AnnotatedString("Decline"),
                                                    onClick = {})
        }
    }

    internal val declineSurfaceDisabledPreview: @Composable () -> Unit = {
        Surface(color = AppTheme.colorScheme.background) {
            TextButtonComposables.primaryTextButton(text = AnnotatedString("Decline"),
                                                    enabled = false,
                                                    onClick = {})
        }
    }
}
