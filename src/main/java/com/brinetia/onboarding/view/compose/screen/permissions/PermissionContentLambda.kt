package com.brinetia.onboarding.view.compose.screen.permissions

import androidx.compose.runtime.Composable

@Suppress("FunctionName")
internal object PermissionContentLambda {
  /**
   * Not-granted state with default actions and no skip button.
   */
  val renderContent = @Composable {
    PermissionContent(
        granted = false,
        actions = PermissionExplanationActions(),
        showSkip = false,
    )
  }
}
