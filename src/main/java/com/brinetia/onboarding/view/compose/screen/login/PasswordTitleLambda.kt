package com.brinetia.onboarding.view.compose.screen.login

import androidx.compose.material.Text
import com.brinetia.brinetia.R
import com.brinetia.ui.text.StringResolver
import androidx.compose.runtime.Composer
/**
 * Shows the password title text.
 */
internal object PasswordTitleLambda : Function2<Composer, Int, Unit> {
    /**
     * Same structure as the username title, differing only in the string resource.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when the change mask reports no changes and the composer permits skipping.
        if ((changed and 0x0000_000B) == 0x0000_0002 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Only the text is passed; every other Text parameter keeps its default.
            Text(
                StringResolver.resolve(
                    id = R.string.onboarding_username_login_password_title,
                    composer = composer
                )
            )
        }
    }
}
