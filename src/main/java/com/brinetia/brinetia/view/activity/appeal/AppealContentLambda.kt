/*
 * Renders the appeal screen for a SubmitAppealActivity. It places a remembered lambda built from
 * ActivityScreenContent for that activity inside a ThemeSurface, and it skips the whole group when
 * Compose reports that nothing changed.
 */
package com.brinetia.brinetia.view.activity.appeal

import com.brinetia.ui.style.AppStyleComponents
import unnamed.ComposableLambdaUtils
import androidx.compose.runtime.Composer

class AppealContentLambda(
    private val activity: SubmitAppealActivity
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xB != 2 || !composer.isSkipping)) {
            AppStyleComponents.ThemeSurface(
                false,
                ComposableLambdaUtils.rememberComposableLambda(
                    composer,
                    -633653511,
                    ActivityScreenContent(activity)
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
