/*
 * Composes ConsentConstraintLayout directly, with no surrounding box or background, using a new
 * UserConsentActions, three false flags and its own remembered scroll state. The whole group is
 * skipped when the masked change bits equal 2 and the composer is skipping.
 */
package com.brinetia.onboarding.view.compose.screen.legal

import androidx.compose.foundation.rememberScrollState
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlin.Unit
import androidx.compose.runtime.Composer
internal object ConsentEmptyLambda : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int): Unit {
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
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
        return Unit
    }
}
