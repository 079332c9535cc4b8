package com.brinetia.onboarding.view.compose.screen.permissions

import androidx.compose.runtime.Composable

@Suppress("FunctionName")
internal object PermissionContentLambda {
  /**
   * Not-granted, not-loading state with default actions.
   */
  val renderContent = @Composable {
    PermissionContent(
        permissionGranted = false,
        actions = PermissionExplanationActions(),
        loading = false,
    )
  }
}
