/*
 * Composes UserConsentContent with a new UserConsentActions and its third argument true, or skips
 * the whole group when the masked change bits equal 2 and the composer is skipping.
 */
package com.brinetia.onboarding.view.compose.screen.legal

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlin.Unit
import androidx.compose.runtime.Composer
internal object DialogEnabledLambda : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int): Unit {
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            UserConsentContent(UserConsentActions(), false, true, 47, composer, 3504)
        }
        return Unit
    }
}
