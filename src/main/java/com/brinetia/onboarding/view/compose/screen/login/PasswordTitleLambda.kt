package com.brinetia.onboarding.view.compose.screen.login

import androidx.compose.material.vm
import com.brinetia.brinetia.R
import com.brinetia.ui.text.StringResolver
import androidx.compose.runtime.Composer as ComposeContext
/**
 * Shows the password title text.
 */
internal object PasswordTitleLambda : Function2<ComposeContext, Int, Unit> {
    /**
     * Same structure as the username title, differing only in the string resource.
     */
    override fun invoke(composer: ComposeContext, changed: Int) {
        // Skips only when the change mask reports no changes and the composer permits skipping.
        if ((changed and 0x0000_000B) == 0x0000_0002 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // The trailing 131070 marks all parameters after the text as defaulted, so the nulls
            // and zeros here take no effect.
            vm.b(
                StringResolver.resolve(
                    id = R.string.onboarding_username_login_password_title,
                    composer = composer
                ),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                null,
                null,
                null,
                composer,
                0,
                0,
                131070
            )
        }
    }
}
