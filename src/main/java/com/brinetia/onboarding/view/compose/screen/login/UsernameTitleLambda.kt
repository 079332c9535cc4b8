/*
 * Shows the username title by resolving its string resource through StringResolver with the
 * current composer, and skips when the flags allow it and the composer is skipping.
 */
package com.brinetia.onboarding.view.compose.screen.login

import androidx.compose.material.Text
import com.brinetia.brinetia.R
import com.brinetia.ui.text.StringResolver
import androidx.compose.runtime.Composer
internal object UsernameTitleLambda : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Masking with 0xB ignores bit 2, so changed = 6 also reduces to 2 and can be skipped.
        if ((changed and 0x0000_000B) == 0x0000_0002 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Only the text argument is supplied; every other Text parameter keeps its default.
            Text(
                StringResolver.resolve(
                    id = R.string.onboarding_username_login_username_title,
                    composer = composer
                )
            )
        }
    }
}
