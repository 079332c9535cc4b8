/*
 * Renders the game sheet's content inside the app theme, as a composable lambda that takes a
 * composer and a change mask.
 */
package com.brinetia.brinetia.view.sheet.game

import androidx.compose.runtime.ComposerKt
import com.brinetia.common.model.models.game.Game
import com.brinetia.ui.style.AppStyleComponents
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.Composer

private class ComposeContentLambda(
    private val sheet: GameDetailsBottomSheet,
    private val game: Game
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the masked change bits equal 2 and the composer reports it may skip, nothing is
        // recomposed and the group is closed in place.
        if ((changed and 0x0000000b) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ComposerKt.a_5
            AppStyleComponents.AppTheme(
                false,
                composableLambda(composer, 1656196869, true, GameSheetContent(sheet, game)),
                composer,
                48,
                1
            )
        }
    }
}
