/*
 * Shows the submit-appeal error description as text that handles overflow, using a string resource
 * resolved with no format arguments. When the changed bits, masked with 0xB, equal 2 and the
 * composer is skipping, it jumps straight to the group end and draws nothing new.
 */
package com.brinetia.brinetia.view.activity.appeal

import com.brinetia.brinetia.R
import com.brinetia.ui.text.StringResolver
import com.brinetia.ui.view.text.StyledText
import androidx.compose.runtime.Composer

object AppealErrorDialogLambda : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        if ((changed and 0xB != 2 || !composer.isSkipping)) {
            StyledText.TextWithOverflow(
                StringResolver.stringResource(
                    R.string.submit_appeal_dialog_error_description,
                    arrayOf<Any>(),
                    composer
                ),
                null, 0L, null, null, null, 0, 0, null, composer, 0, 510
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
