package com.brinetia.ui.dialog

import unnamed.ComposableLambdaUtils
import unnamed.ComposableSingletonMarker

/**
 * Holds the title and body previews as singleton composable lambdas under distinct integer keys.
 */
@ComposableSingletonMarker
object TitleBodyPreviews {
    @JvmField
    var titlePreview: androidx.compose.runtime.internal.s =
        ComposableLambdaUtils.composableLambdaInstance(-663977435, TitlePreviewContent.instance, false)

    @JvmField
    var bodyPreview: androidx.compose.runtime.internal.s =
        ComposableLambdaUtils.composableLambdaInstance(-155731413, BodyPreviewContent.instance, false)
}
