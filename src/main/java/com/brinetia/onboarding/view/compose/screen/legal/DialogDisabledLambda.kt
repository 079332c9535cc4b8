package com.brinetia.onboarding.view.compose.screen.legal

import kotlin.jvm.functions.Function2 as a37
import kotlin.jvm.internal.Lambda as ci9
import kotlin.Unit as sfj
import androidx.compose.runtime.Composer as xs2
internal object DialogDisabledLambda : ci9<sfj>(2), a37<xs2, Int, sfj> {
    override fun invoke(composer: xs2, changed: Int): sfj {
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Same call as the enabled variant except the third argument is false.
            UserConsentContent(UserConsentActions(), false, false, 47, composer, 3504)
        }
        return sfj
    }
}
