/*
 * Exposes TitlePreviewContent and BodyPreviewContent as ComposableLambda fields, each wrapped once
 * under a distinct key when the object initialises.
 */
package com.brinetia.ui.dialog

import unnamed.ComposableLambdaUtils

object TitleBodyPreviews {
    @JvmField
    var titlePreview: androidx.compose.runtime.internal.ComposableLambda =
        ComposableLambdaUtils.composableLambdaInstance(-663977435, TitlePreviewContent.instance, false)

    @JvmField
    var bodyPreview: androidx.compose.runtime.internal.ComposableLambda =
        ComposableLambdaUtils.composableLambdaInstance(-155731413, BodyPreviewContent.instance, false)
}
