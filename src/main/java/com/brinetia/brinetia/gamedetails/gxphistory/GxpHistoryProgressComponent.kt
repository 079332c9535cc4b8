/*
 * Shows a game's current level and its GXP progress toward a goal. The constructor inflates the
 * progress layout straight into the given container. Each render call copies one state into the
 * text views and the progress bar. The views are looked up lazily on first use and then kept.
 */
package com.brinetia.brinetia.gamedetails.gxphistory

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.drawable.progressBar.EndowedProgressBar
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.util.strings.StringInterpolator
import com.brinetia.brinetia.redux.UIComponent

open class GxpHistoryProgressComponent(
    container: ViewGroup
): UIComponent<GxpHistoryProgressComponentState> {
    /**
     * Because attachToRoot is true, inflate returns the container itself. So view, and the id from
     * getContainerId, refer to the container rather than the inflated layout's root.
     */
    private val view = LayoutInflater.from(container.context)
        .inflate(R.layout.gxp_history_progress, container, true)

    override fun getContainerId() = view.id

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    val level: TextView by lazy { view.findViewById<TextView>(R.id.level_value) }
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    val levelWord: TextView by lazy { view.findViewById<TextView>(R.id.unit_measurement) }
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    val currentGxp: TextView by lazy { view.findViewById<TextView>(R.id.current_gxp) }
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    val goalGxp: TextView by lazy { view.findViewById<TextView>(R.id.goal_gxp) }
    val progressBar: EndowedProgressBar by lazy { view.findViewById<EndowedProgressBar>(R.id.progress_xp) }

    override fun render(state: GxpHistoryProgressComponentState) {
        // The level label comes from its localized resource and is set again on every render, even
        // though it does not depend on the state.
        levelWord.text = StringInterpolator.getString(view.context, R.string.gxp_history_level_caps)
        level.text = state.level.toString()
        currentGxp.text = StringHelper.insertString(
            view.context.getString(R.string.game_gxp), state.currentGXP.toString()
        )
        goalGxp.text = StringHelper.insertString(
            view.context.getString(R.string.game_gxp_slash), state.goalGXP.toString()
        )
        // The bar receives goal and current GXP unchanged, with no scaling.
        progressBar.max = state.goalGXP
        progressBar.progress = state.currentGXP
    }
}
