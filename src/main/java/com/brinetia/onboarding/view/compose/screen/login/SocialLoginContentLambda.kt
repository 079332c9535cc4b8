/*
 * Composes social login content that offers Google, Kakao and Facebook in that order, wired to the
 * package's handler objects, unless Compose lets the group be skipped.
 */
package com.brinetia.onboarding.view.compose.screen.login

import androidx.compose.runtime.Composer
import unnamed.SocialLoginOptions
import unnamed.SocialLoginProvider

internal object SocialLoginContentLambda : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0x0000_000B) == 0x0000_0002 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The provider list and options are rebuilt on every run that is not skipped, and the
            // final integer goes to loginContent as its changed flags.
            loginContent(
                SocialLoginOptions(
                    listOf(
                        SocialLoginProvider.GOOGLE,
                        SocialLoginProvider.KAKAO,
                        SocialLoginProvider.FACEBOOK
                    )
                ),
                SocialLoginHandler,
                UsernameLoginHandler,
                SignUpHandler,
                GuestLoginHandler,
                CloseHandler,
                HelpHandler,
                composer,
                1797560
            )
        }
    }
}
