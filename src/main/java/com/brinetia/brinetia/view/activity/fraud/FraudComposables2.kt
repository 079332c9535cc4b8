package com.brinetia.brinetia.view.activity.fraud

import androidx.compose.runtime.Composer
import unnamed.ComposableLambdaUtils

object FraudComposables2 {
    /**
     * Both callbacks passed to FraudActionPrompt are empty lambdas, so its buttons do nothing
     * here.
     */
    internal val fraudContent = ComposableLambdaUtils.createComposableLambda(-1804559163, { composer: Composer, flags: Int ->
        if (((flags and 0x0000000B) == 2) && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Only the else branch builds the prompt; the first branch runs when the masked flag
            // bits equal 2 and composer.skipping holds.
            FraudActionPrompt({}, {}, composer, 54)
        }
    }, false)
}
