package com.brinetia.onboarding.view.compose.screen.legal

import kotlin.jvm.functions.Function2 as a37
import kotlin.jvm.internal.Lambda as ci9
import kotlin.Unit as sfj
import androidx.compose.runtime.Composer as xs2
internal object ScreenContentLambda : ci9<sfj>(2), a37<xs2, Int, sfj> {
    override fun invoke(composer: xs2, changed: Int): sfj {
        // A changed mask of 2 in the low bits means no argument changed, so when the composer
        // allows skipping, recomposition is skipped.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Renders the legal screen with default consent actions and no state from outside.
            LegalScreenContent(UserConsentActions(), false, 47, composer, 432)
        }
        return sfj
    }
}
