/*
 * Composes the password login layout with a new form state and the package's handler objects,
 * unless Compose lets the group be skipped.
 */
package com.brinetia.onboarding.view.compose.screen.login

import androidx.compose.runtime.Composer
import unnamed.LoginFormState

internal object LoginFormLambda : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // For example, changed = 2 gives 2 and 11 = 2, so a skipping composer jumps to the group
        // end, while changed = 3 gives 3 and the layout renders.
        if ((changed and 0x0000_000B) == 0x0000_0002 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            PasswordLoginLayout(
                LoginFormState(),
                BackPressHandler,
                UsernameChangeHandler,
                "",
                PasswordChangeHandler,
                "",
                PasswordVisibilityHandler,
                ForgotPasswordHandler,
                LoginSubmitHandler,
                composer,
                115043760
            )
        }
    }
}
