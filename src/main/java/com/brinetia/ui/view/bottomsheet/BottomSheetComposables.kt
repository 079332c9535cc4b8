/*
 * Holds one shared composable lambda that wraps SheetContentLambda as the bottom sheet content.
 */
package com.brinetia.ui.view.bottomsheet

import androidx.compose.runtime.internal.ComposableLambda
import unnamed.ComposableLambdaUtils

object BottomSheetComposables {

    @JvmField
    var sheetContent: ComposableLambda = ComposableLambdaUtils.composableLambdaInstance(-1299893403, SheetContentLambda, false)
}
