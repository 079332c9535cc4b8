/*
 * Two Compose screens for a signup permission step: one explains the overlay permission, offers
 * skip and continue buttons and re-checks the view model's granted flag on each resume; the other
 * shows whether permissions were granted or skipped, waits the given delay, then reports that
 * result. Every decision goes back to the caller through callbacks, and the previews build each
 * screen with a new SignupViewModel and empty callbacks.
 */
package com.brinetia.onboarding.view.compose.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.lifecycle.Lifecycle
import com.brinetia.common.extension.millisInSeconds
import com.brinetia.onboarding.view.compose.temp.lifecycle.ListenTo
import com.brinetia.onboarding.viewModel.SignupViewModel
import kotlinx.coroutines.delay

@Composable
fun PermissionCompleteScreen(
  viewModel: SignupViewModel,
  granted: Boolean,
  delayMillis: Long,
  onComplete: (Boolean) -> Unit
) {
  Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
    Text(text = "Permissions ${if (granted) "granted" else "skipped"}")
    Text(text = "Waiting ${delayMillis.millisInSeconds()} seconds...")
    // Report the result once the delay has elapsed
    LaunchedEffect(Unit) {
      // Keyed on Unit, so the wait starts once when the screen enters composition and is not
      // restarted if granted or delayMillis change; leaving composition first cancels it before
      // onComplete runs.
      delay(delayMillis)
      onComplete(granted)
    }
  }
}

@Composable
fun PermissionExplanationScreen(
  viewModel: SignupViewModel,
  onContinue: () -> Unit,
  onPermissionsGranted: () -> Unit,
  onSkip: () -> Unit,
  onTermsClick: () -> Unit,
  onPrivacyClick: () -> Unit
) {
  // This scope belongs to this composition and is passed to ListenTo.
  val coroutineScope = rememberCoroutineScope()
  Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
    Text(text = "Overlay Permission")

    Button(onClick = onSkip) {}
    Button(onClick = onContinue) {}

  }
  // Re-check the permissions whenever the screen resumes
  ListenTo(Lifecycle.Event.ON_RESUME, coroutineScope) {
    // When the flag is false nothing is called, so the screen stays until a later resume sees it
    // true.
    if (viewModel.permissionsGrantedState) {
      onPermissionsGranted()
    }
  }
}

@Composable
fun PreviewOverlayPermissionScreen() =
  PermissionExplanationScreen(
  viewModel = SignupViewModel(),
  onContinue = {},
  onPermissionsGranted = {},
  onSkip = {},
  onTermsClick = {},
  onPrivacyClick = {},
)

@Composable
fun PreviewUsageAccessPermissionScreen() =
  PermissionCompleteScreen(
    viewModel = SignupViewModel(),
    granted = true,
    delayMillis = 0L,
    onComplete = {},
  )
