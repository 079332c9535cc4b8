/*
 * Holds shared composable lambdas: one that draws nothing and four that call
 * InstallGameButtonPreview, two with its default arguments and two passing loading = false.
 */
package com.brinetia.ui.view.button

import androidx.compose.runtime.Composable

object ComposableSingletonsPressableButtonKt {
  /**
   * Empty body, so invoking it emits no UI.
   */
  internal val pressableEmpty: @Composable (() -> Unit) = {
  }

  internal val installGamePreview: @Composable (() -> Unit) = {
    InstallGameButtonPreview()
  }

  internal val installGamePreviewAlt: @Composable (() -> Unit) = {
    InstallGameButtonPreview(loading = false)
  }

  internal val installGamePreviewAlt2: @Composable (() -> Unit) = {
    InstallGameButtonPreview()
  }

  internal val installGamePreviewAlt3: @Composable (() -> Unit) = {
    InstallGameButtonPreview(loading = false)
  }
}
