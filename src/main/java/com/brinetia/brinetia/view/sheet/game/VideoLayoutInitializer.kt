/*
 * Gives the sheet's video view its height from ScreenUtils for 223 and sets the view model's
 * showVideo flag. Only then does it call maybeShowVideo, so that check sees the new flag.
 */
package com.brinetia.brinetia.view.sheet.game

import com.brinetia.brinetia.utils.ScreenUtils

internal class VideoLayoutInitializer(
    private val sheet: GameDetailsBottomSheet
) : () -> Unit {
    override fun invoke() {
        // Set default video height
        sheet.videoView.layoutParams.height = ScreenUtils.getPixels(sheet.context, 223)

        // Update visibility flags
        sheet.detailsViewModel.showVideo.value = true

        // Re-evaluate visibility
        sheet.maybeShowVideo()
    }
}
