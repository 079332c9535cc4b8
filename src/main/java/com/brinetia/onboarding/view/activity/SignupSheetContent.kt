package com.brinetia.onboarding.view.activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import com.brinetia.ui.style.AppStyleComponents
import kotlinx.coroutines.launch

internal class SignupSheetContent(
    private val activity: SignupBottomSheetActivity
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        AppStyleComponents.ThemeSurface {
            // This scope belongs to the composition, so tracking launched from it is cancelled if
            // the sheet leaves composition.
            val scope = rememberCoroutineScope()
            // On signup, tracking runs in a coroutine while login success fires at once, without
            // waiting for the event to be logged.
            SignupBottomSheetScreen(
                viewModel = activity.viewModel,
                stringProvider = AndroidStringProvider(activity.applicationContext),
                configProvider = AndroidConfigProvider(activity.applicationContext),
                onSignupComplete = {
                    scope.launch { trackGuestConvert(activity = activity) }
                    FireLoginSuccessReference().invoke()
                },
                onDismiss = NoOpDismiss
            )
        }
    }
}
