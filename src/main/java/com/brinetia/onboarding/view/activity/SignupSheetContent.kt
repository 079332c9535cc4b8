package com.brinetia.onboarding.view.activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import com.brinetia.ui.style.ThemeSurface
import kotlinx.coroutines.launch

internal class SignupSheetContent(
    private val activity: SignupBottomSheetActivity
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ThemeSurface {
            // This scope belongs to the composition, so tracking launched from it is cancelled if
            // the sheet leaves composition.
            val scope = rememberCoroutineScope()
            // On signup, tracking runs in a coroutine while the signup callback fires at once, without
            // waiting for the event to be logged.
            SignupScreen(
                viewModel = activity.viewModel,
                onRegistrationAuthenticated = {
                    scope.launch { trackGuestConvert(activity = activity) }
                    SignupBottomSheetActivity.fireSignupComplete()
                },
                onLoginAuthenticated = FireLoginSuccessReference(),
                onClose = activity::finish
            )
        }
    }
}
