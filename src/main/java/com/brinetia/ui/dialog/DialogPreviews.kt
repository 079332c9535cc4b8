/*
 * Holds three ComposableLambda wrappers, each built once at object initialisation from one of the
 * ImageDialog preview singletons under its own fixed integer key.
 */
package com.brinetia.ui.dialog

import unnamed.ComposableLambdaUtils

object DialogPreviews {
    @JvmField
    var previewWithActions: androidx.compose.runtime.internal.ComposableLambda =
        ComposableLambdaUtils.composableLambdaInstance(74777929, DialogPreviewWithActions.instance, false)

    @JvmField
    var previewWithSingleAction: androidx.compose.runtime.internal.ComposableLambda =
        ComposableLambdaUtils.composableLambdaInstance(602530649, DialogPreviewWithSingleAction.instance, false)

    @JvmField
    var previewOkOnly: androidx.compose.runtime.internal.ComposableLambda =
        ComposableLambdaUtils.composableLambdaInstance(-1603972924, DialogPreviewOkOnly.instance, false)
}
