/*
 * Builds fixed sample arguments and passes them to m0.a. It skips when the flags allow and the
 * composer is skipping. Otherwise it supplies a list of three dxe values, a new wtg,
 * l85.SIGNUP_ILLUSTRATION and the b.a to e.a values.
 */
package com.brinetia.onboarding.view.compose.screen.signup

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import unnamed.dxe
import unnamed.l85
import kotlin.Unit
import unnamed.wtg
import androidx.compose.runtime.Composer
/**
 * Preview content of the signup screen with every registration method offered.
 */
internal class SignupPreviewLambda : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int): Unit {
        // Masking with 0xb leaves 2 only when the caller marked nothing as changed, so the preview
        // is then left as drawn.
        if ((changed and 0xb == 2) && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            androidx.compose.runtime.ComposerKt.a_5
            // The list keeps the order Facebook, Google, Kakao as written.
            val platformList: List<*> = listOf<dxe>(dxe.FACEBOOK, dxe.GOOGLE, dxe.KAKAO)
            val state = wtg()
            val expectedPlatform: l85 = l85.SIGNUP_ILLUSTRATION
            m0.a(
                platformList,
                state, b.a, c.a, d.a,
                e.a, expectedPlatform, "", composer, 14380480
            )
        }
        return Unit
    }

    companion object {
        @JvmField
        val INSTANCE = SignupPreviewLambda()
    }
}
