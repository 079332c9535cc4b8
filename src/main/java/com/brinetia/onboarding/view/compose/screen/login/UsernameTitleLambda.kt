package com.brinetia.onboarding.view.compose.screen.login

import androidx.compose.material.vm
import com.brinetia.brinetia.R
import com.brinetia.ui.text.StringResolver
import androidx.compose.runtime.Composer as ComposeContext
/**
 * Composable body that shows the username field title.
 */
internal object UsernameTitleLambda : Function2<ComposeContext, Int, Unit> {
    override fun invoke(composer: ComposeContext, changed: Int) {
        // With bits 0x2 set under mask 0xB and skipping allowed, nothing changed, so the group is
        // skipped.
        if ((changed and 0x0000_000B) == 0x0000_0002 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // Only the text argument is supplied; the trailing 131070 flags every other parameter
            // as defaulted, so the nulls and zeros are placeholders.
            vm.b(
                StringResolver.resolve(
                    id = R.string.onboarding_username_login_username_title,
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
