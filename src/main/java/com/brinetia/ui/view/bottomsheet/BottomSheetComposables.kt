package com.brinetia.ui.view.bottomsheet

import androidx.compose.runtime.internal.ComposableLambda as s
import unnamed.ComposableLambdaUtils

object BottomSheetComposables {

    /**
     * The numeric key identifies this lambda's group and must stay unique and unchanged.
     */
    @JvmField
    var sheetContent: s = ComposableLambdaUtils.composableLambdaInstance(-1299893403, SheetContentLambda, false)
}
