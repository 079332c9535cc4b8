package com.brinetia.brinetia.view.views.game

import com.brinetia.mixlist.features.mixlist.presentation.MixlistFeedPreviewFragment
import androidx.compose.runtime.Composer as xs2

internal object GameViewContent : (xs2, Int) -> Unit
{
    override fun invoke(composer: xs2, changed: Int)
    {
        // Draws the preview unless the changed bits equal 2 and A() is true; then p() runs
        // instead.
        if ((changed and 0xb) != 2 || !composer.skipping) {
            MixlistFeedPreviewFragment.MixlistPreview(composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
