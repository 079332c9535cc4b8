/*
 * Suspending callable that hands off to the sheet's delayed review prompt.
 */
package com.brinetia.brinetia.view.sheet.game

private class GameLoadLambda(private val sheet: GameDetailsBottomSheet) {
    suspend operator fun invoke() {
        sheet.showReviewPromptAfterDelay()
    }
}
