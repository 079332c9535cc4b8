/*
 * Supplies the face activity's composable body: unless the composer skips it, it draws
 * FaceVerificationContent for the activity inside a ThemeSurface.
 */
package com.brinetia.brinetia.view.activity.fraud

import androidx.compose.runtime.Composer
import com.brinetia.ui.style.AppStyleComponents
import unnamed.ComposableLambdaUtils

internal class FaceContentHost(
    private val activity: FaceActivity
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // ThemeSurface is drawn unless the masked flag bits equal 2 and composer.skipping holds.
        if (((flags and 0x0000000B) == 2) && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Only the content lambda depends on the activity; the other ThemeSurface arguments
            // are constants, so every draw of this host passes the same settings.
            AppStyleComponents.ThemeSurface(
                false,
                ComposableLambdaUtils.rememberComposableLambda(composer, -1339506586, FaceVerificationContent(activity)),
                composer,
                48,
                1
            )
        }
    }
}
