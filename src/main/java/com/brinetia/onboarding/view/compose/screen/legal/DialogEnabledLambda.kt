package com.brinetia.onboarding.view.compose.screen.legal

import kotlin.jvm.functions.Function2 as a37
import kotlin.jvm.internal.Lambda as ci9
import kotlin.Unit as sfj
import androidx.compose.runtime.Composer as xs2
internal object DialogEnabledLambda : ci9<sfj>(2), a37<xs2, Int, sfj> {
    override fun invoke(composer: xs2, changed: Int): sfj {
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The third argument is true here, so the content shows with the dialog enabled.
            UserConsentContent(UserConsentActions(), false, true, 47, composer, 3504)
        }
        return sfj
    }
}
