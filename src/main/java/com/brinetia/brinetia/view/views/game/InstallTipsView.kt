/*
 * Prepares a tip banner that starts off-screen. setUpAnimation pushes the view's start margin out
 * by the screen width and builds an InstallTipsViewModel from TipsModel and the "install_tips"
 * feature. It then observes the model's current tip with an InstallTipAdder that gets the same
 * start margin. The parent must be a RelativeLayout, because the layout params are cast to
 * RelativeLayout.LayoutParams.
 */
package com.brinetia.brinetia.view.views.game

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.brinetia.brinetia.model.models.game.TipsModel
import com.brinetia.brinetia.viewModel.viewModels.game.InstallTipsViewModel
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.common.model.singleton.feature.FeatureManager
import androidx.annotation.Keep

@Keep
open class InstallTipsView(
    context: Context,
    attrs: AttributeSet?,
): LinearLayout(context, attrs) {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    var tipsViewModel: InstallTipsViewModel? = null
    var emptyText = ""

    fun setUpAnimation(lifecycleOwner: LifecycleOwner) {
        // A start margin equal to the screen width places the view's start edge at the far edge of
        // the screen, outside the visible area.
        val startMargin = ScreenUtils.getScreenWidthPixels(context)

        // Move the view to the initial position
        val layoutParams = layoutParams as RelativeLayout.LayoutParams
        layoutParams.marginStart = startMargin

        val adder = InstallTipAdder(
            this,
            startMargin
        )

        val installTipsLifecycleScope = lifecycleOwner.lifecycleScope

        tipsViewModel = InstallTipsViewModel(
            context,
            TipsModel,
            FeatureManager.getFeature(context, "install_tips")
        )

        // Observe text every time it changes
        tipsViewModel?.currentTip?.observe(
            lifecycleOwner,
            adder
        )
    }
}
