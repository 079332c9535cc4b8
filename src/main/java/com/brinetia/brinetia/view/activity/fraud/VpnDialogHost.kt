package com.brinetia.brinetia.view.activity.fraud

import androidx.compose.runtime.Composer
import com.brinetia.ui.style.AppStyleComponents
import unnamed.ComposableLambdaUtils

internal class VpnDialogHost(
    private val onClose: () -> Unit,
    private val activity: VpnDialogActivity
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // This condition is the negation of the one in the other hosts, so ThemeSurface is drawn
        // unless the masked bits equal 2 and composer.skipping holds.
        if ((flags and 0x0000000B) != 2 || !composer.skipping) {
            // The same onClose is passed into FraudSupportDialogContent.
            AppStyleComponents.ThemeSurface(
                false,
                ComposableLambdaUtils.rememberComposableLambda(
                    composer,
                    -1602438620,
                    FraudSupportDialogContent(onClose, activity)
                ),
                composer,
                48,
                1
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
