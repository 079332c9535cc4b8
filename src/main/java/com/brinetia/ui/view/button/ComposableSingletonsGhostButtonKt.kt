/*
 * Holds shared composable lambdas for the ghost positive and negative buttons, each with a fixed
 * label and a click handler that does nothing. Each button lambda has a matching Surface lambda
 * that uses it as content over the current theme's background colour. The Alt pairs differ from
 * the plain pairs only in passing loading = false explicitly rather than leaving loading at the
 * button's default.
 */
package com.brinetia.ui.view.button

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

object ComposableSingletonsGhostButtonKt {
  internal val positiveButton: @Composable (() -> Unit) = {
    GhostPositiveButton(
      label = AnnotatedString("Accept"),
      onClick = {}
    )
  }

  /**
   * Draws positiveButton as its content, so the colour follows whatever MaterialTheme is active
   * where it is invoked.
   */
  internal val positiveButtonSurface: @Composable (() -> Unit) = {
    Surface(
      color = MaterialTheme.colors.background,
      content = positiveButton
    )
  }

  /**
   * Same as positiveButton except that loading is passed as false.
   */
  internal val positiveButtonAlt: @Composable (() -> Unit) = {
    GhostPositiveButton(
      label = AnnotatedString("Accept"),
      loading = false,
      onClick = {}
    )
  }

  internal val positiveButtonAltSurface: @Composable (() -> Unit) = {
    Surface(
      color = MaterialTheme.colors.background,
      content = positiveButtonAlt
    )
  }

  internal val negativeButton: @Composable (() -> Unit) = {
    GhostNegativeButton(
      label = AnnotatedString("Decline"),
      onClick = {}
    )
  }

  internal val negativeButtonSurface: @Composable (() -> Unit) = {
    Surface(
      color = MaterialTheme.colors.background,
      content = negativeButton
    )
  }

  /**
   * Same as negativeButton except that loading is passed as false.
   */
  internal val negativeButtonAlt: @Composable (() -> Unit) = {
    GhostNegativeButton(
      label = AnnotatedString("Decline"),
      loading = false,
      onClick = {}
    )
  }

  /**
   * Wraps negativeButtonAlt in the same background Surface used for the other variants.
   */
  internal val negativeButtonAltSurface: @Composable (() -> Unit) = {
    Surface(
      color = MaterialTheme.colors.background,
      content = negativeButtonAlt
    )
  }
}
