/*
 * Fills the list header for one game with a progress block and an expandable description. The
 * progress block shows the game's GXP, goal and level. The description is built from localized
 * templates, the game title, a units icon and the maximum level. Both components are created on
 * the first bind and reused on later binds, because each is attached to a child view found inside
 * this row.
 */
package com.brinetia.brinetia.gamedetails.gxphistory

import android.view.View
import com.brinetia.brinetia.R
import com.brinetia.brinetia.components.ExpandableDescriptionComponent
import com.brinetia.brinetia.components.ExpandableDescriptionComponentState
import com.brinetia.brinetia.extension.createDrawable
import com.brinetia.brinetia.util.screen.ScreenUtils
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.util.strings.StringInterpolator
import com.brinetia.brinetia.views.recyclerviews.SimpleViewHolder

class GxpHistoryHeaderHolder(
    view: View
): SimpleViewHolder<GxpHistoryHeaderItem>(view) {
    private val rootView = view

    /**
     * Stays null until the first onBind. Creating it again would inflate a second copy of the
     * progress layout into the same container.
     */
    private var progressComponent: GxpHistoryProgressComponent? = null
    private var descriptionComponent: ExpandableDescriptionComponent? = null

    fun getView() = rootView

    override fun onBind(item: GxpHistoryHeaderItem) {
        super.onBind(item)
        val game = item.game

        if (progressComponent == null) progressComponent = GxpHistoryProgressComponent(rootView.findViewById(R.id.gxp_history_progress))
        progressComponent?.render(GxpHistoryProgressComponentState(
            game.gxp, game.gxpForLevel, game.gameLevel
        ))

        val title = rootView.context.getString(R.string.gxp_history_title)
        // The game title is inserted into the initial description template. The units icon is then
        // placed into that text.
        val rawDescription = StringHelper.insertString(
            StringInterpolator.getString(rootView.context, R.string.gxp_history_description_initial),
            game.title
        )
        val drawable = rootView.context.createDrawable(R.drawable.icon_units)
        // The icon size comes from ScreenUtils.getPixels applied to 9 and 10.
        val description = StringHelper.insertDrawable(
            rawDescription, drawable,
            ScreenUtils.getPixels(rootView.context, 9), ScreenUtils.getPixels(rootView.context, 10)
        )
        // The maximum level is turned into text before it goes into the extra template, which
        // takes a string.
        val extra = StringHelper.insertString(
            StringInterpolator.getString(rootView.context, R.string.gxp_history_description_extra),
            game.maxGameLevel.toString()
        )
        val descriptionState = ExpandableDescriptionComponentState(title, description, extra)
        // Like the progress component, this is built once on its child view and then only
        // re-rendered.
        if (descriptionComponent == null) descriptionComponent = ExpandableDescriptionComponent(rootView.findViewById(R.id.gxp_history_description))
        descriptionComponent?.render(descriptionState)
    }
}
