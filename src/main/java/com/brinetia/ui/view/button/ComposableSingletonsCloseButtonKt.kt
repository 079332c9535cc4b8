/*
 * Holds one shared composable lambda that draws CloseButton as a fixed 24 dp square whose click
 * does nothing.
 */
package com.brinetia.ui.view.button

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletonsCloseButtonKt {
  internal val closeButtonDefault: @Composable (() -> Unit) = {
    CloseButton(
      modifier = Modifier.size(24.dp),
      onClick = {}
    )
  }
}
