/*
 * Runs after a slide-down finishes and, only while the sheet is dismissing, goes to the screen the
 * app manager picks.
 */
package com.brinetia.brinetia.view.sheet.game

import com.brinetia.brinetia.app.AppManager

import com.brinetia.brinetia.app.AppState

internal class SlideDownCompleteReference(
    private val sheet: GameDetailsBottomSheet
) : () -> Unit {
    override fun invoke() {
        if (sheet.isDismissing) {
            AppManager.goToAppropriateScreen(sheet.requireContext())
        }
    }
}
