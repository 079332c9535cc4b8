/*
 * Binds a footer row that switches between an expand prompt carrying the achievement count and a
 * collapse prompt, each with a matching arrow image. Click listeners are attached once in init.
 * The expand/collapse listener reads the footerAction field, so each onBind replaces the callback
 * that a later tap will run.
 */
package com.brinetia.brinetia.gamedetails.gameinfo.viewholder

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.common.extension.createDrawable
import com.brinetia.brinetia.R
import com.brinetia.brinetia.extension.insertString

class AchievementFooterHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val descriptionText: TextView = view.findViewById(R.id.expand_description)
    private val expandArrow: ImageView = view.findViewById(R.id.expand_arrow)
    private val expandCollapseAction: View = view.findViewById(R.id.action_expand_collapse)
    private val missingInfoAction: View = view.findViewById(R.id.action_missing_info)

    /**
     * Both arrows are created once per holder and reused on every bind. Either may be null, and
     * setImageDrawable then clears the arrow image.
     */
    private val showMoreArrow: Drawable? = view.context.createDrawable(R.drawable.show_more_arrow)
    private val showLessArrow: Drawable? = view.context.createDrawable(R.drawable.show_less_arrow)
    /**
     * Null until the first onBind, and onBind may also store null. A tap then does nothing because
     * of the safe call.
     */
    private var footerAction: (() -> Unit)? = null

    init {
        // The field is read at click time, so the tap runs whichever callback the latest onBind
        // stored, not one captured at construction.
        expandCollapseAction.setOnClickListener { footerAction?.invoke() }
        missingInfoAction.setOnClickListener { onMissingInfoClick() }
    }

    fun onBind(achievementCount: Int, isExpanded: Boolean, onFooterAction: (() -> Unit)?) {
        footerAction = onFooterAction

        if (isExpanded) {
            descriptionText.setText(R.string.achievement_footer_action_collapse)
            expandArrow.setImageDrawable(showLessArrow)
        } else {
            // The count is passed as text: 12 achievements gives "12", which is inserted into the
            // expand string resource.
            descriptionText.text = descriptionText.context.insertString(
                R.string.achievement_footer_action_expand,
                achievementCount.toString()
            )
            expandArrow.setImageDrawable(showMoreArrow)
        }
    }

    // The missing-info action currently does nothing.
    private fun onMissingInfoClick() {
    }
}
