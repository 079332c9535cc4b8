package com.brinetia.brinetia.view.sheet.game

import com.brinetia.brinetia.utils.ScreenUtils

internal class VideoLayoutInitializer(
    private val sheet: GameDetailsBottomSheet
) : () -> Unit {
    /**
     * The height is a fixed 223 dp, converted to pixels for the sheet's display density.
     */
    override fun invoke() {
        // Set default video height
        sheet.videoView.layoutParams.height = ScreenUtils.getPixels(sheet.context, 223)

        // Update visibility flags
        sheet.detailsViewModel.videoVisible.value = true
        // Autoplay is switched off before maybeShowVideo re-evaluates the flags, so that call sees
        // the new state.
        sheet.detailsViewModel.autoPlay = false

        // Re-evaluate visibility
        sheet.maybeShowVideo()
    }
}
