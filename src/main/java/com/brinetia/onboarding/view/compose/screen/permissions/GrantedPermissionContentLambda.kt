package com.brinetia.onboarding.view.compose.screen.permissions

import androidx.compose.runtime.Composable

@Suppress("FunctionName")
internal object GrantedPermissionContentLambda {
  /**
   * Same as the plain content lambda except granted is true, giving the granted state.
   */
  val renderGrantedContent = @Composable {
    PermissionContent(
        granted = true,
        actions = PermissionExplanationActions(),
        showSkip = false,
    )
  }
}
