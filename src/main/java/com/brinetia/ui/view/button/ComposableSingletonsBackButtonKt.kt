/*
 * Holds one shared composable lambda that draws BackButton with a no-op back handler.
 */
package com.brinetia.ui.view.button

import androidx.compose.runtime.Composable

object ComposableSingletonsBackButtonKt {
  internal val backButtonDefault: @Composable (() -> Unit) = {
    BackButton(
      onBackPressed = {}
    )
  }
}
