/*
 * Wraps the sheet's dismiss call as a function value with no arguments.
 */
package com.brinetia.brinetia.view.sheet.game

internal class DismissSheetAction(private val sheet: GameDetailsBottomSheet) : () -> Unit {
    override fun invoke() {
        sheet.dismiss()
    }
}
