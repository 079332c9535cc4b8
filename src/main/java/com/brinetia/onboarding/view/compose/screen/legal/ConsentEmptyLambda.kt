package com.brinetia.onboarding.view.compose.screen.legal

import androidx.compose.foundation.rememberScrollState
import kotlin.jvm.functions.Function2 as a37
import kotlin.jvm.internal.Lambda as ci9
import kotlin.Unit as sfj
import androidx.compose.runtime.Composer as xs2
internal object ConsentEmptyLambda : ci9<sfj>(2), a37<xs2, Int, sfj> {
    override fun invoke(composer: xs2, changed: Int): sfj {
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Empty message and false flags give the blank consent layout.
            ConsentConstraintLayout(
                UserConsentActions(),
                false,
                false,
                false,
                "",
                47,
                rememberScrollState(),
                composer,
                224688,
            )
        }
        return sfj
    }
}
