/*
 * Wraps the title-slot and body-slot preview singletons as ComposableLambda instances, each built
 * once at object initialisation under its own fixed key.
 */
package com.brinetia.ui.dialog

import unnamed.ComposableLambdaUtils

object SlotPreviews {
    @JvmField
    var titleSlotPreview: androidx.compose.runtime.internal.ComposableLambda =
        ComposableLambdaUtils.composableLambdaInstance(-533973287, TitleSlotPreviewContent.instance, false)

    @JvmField
    var bodySlotPreview: androidx.compose.runtime.internal.ComposableLambda =
        ComposableLambdaUtils.composableLambdaInstance(-1033947051, BodySlotPreviewContent.instance, false)
}
