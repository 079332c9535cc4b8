/*
 * Shows a bonus-units card whose title and description are filled once, at construction. The
 * description text comes through the "game_search" feature, with the units icon inserted at a
 * pixel size from ScreenUtils. A throttled click on the card layout logs an analytics event and
 * opens BonusUnitsActivity. When the context is an Activity, that screen slides in from the
 * bottom. Touches on the root view set the recycler's scrollType to 1.
 */
package com.brinetia.brinetia.recycler.viewHolder.bonus

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView

import com.brinetia.common.extension.onThrottledClick
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout
import com.brinetia.brinetia.component.scroll.recyclerView.SmoothPaginatedRecycler
import com.brinetia.brinetia.extension.createDrawable
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.recycler.viewHolder.interfaces.Listception
import com.brinetia.brinetia.util.screen.ScreenUtils
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.view.activity.bonus.BonusUnitsActivity
import com.brinetia.brinetia.views.recyclerviews.SimpleViewHolder

class BonusUnitsCardHolder(val view: View) : SimpleViewHolder<Any>(view), Listception {

    /**
     * Captured from the view once; onClick and init both guard against it being null.
     */
    private var context: Context? = view.context
    /**
     * Property initializers run in declaration order before the init block, so both sizes are
     * ready when init inserts the drawable.
     */
    private val drawableWidth = ScreenUtils.getPixels(context, 11)
    private val drawableHeight = ScreenUtils.getPixels(context, 12)
    /**
     * Nullable lookup; if the layout lacks this id, no click listener is attached.
     */
    val contents: ShrinkableConstraintLayout? = view.findViewById(R.id.bonusUnitsCard)

    init {
        view.findViewById<TextView>(R.id.bonusUnitsCardTitle)?.apply {
            // The title is set only when the TextView has a context.
            this.context?.let { text = it.getString(R.string.bonus_units_title) }
        }
        view.findViewById<TextView>(R.id.bonusUnitsCardDescription)?.apply {
            this.context?.let {
                val drawable = it.createDrawable(R.drawable.icon_units)
                // The description string is resolved through this feature's getStringById rather
                // than read directly from resources.
                val feature = FeatureManager.getFeature("game_search")
                text = StringHelper.insertDrawable(feature.getStringById(this.context, R.string.bonus_units_card_description), drawable, drawableWidth, drawableHeight)
            }
        }
        // Clicks are routed to onClick through the throttling wrapper instead of a plain listener.
        contents?.onThrottledClick { onClick(it) }
    }

    override fun notifyMainRecycler(recyclerView: SmoothPaginatedRecycler) {
        view.setOnTouchListener { _, _ ->
            recyclerView.scrollType = 1
            // Returning false leaves the touch unconsumed, so the card's click handling still
            // runs.
            false
        }
    }

    override fun onClick(v: View?) {
        // Uses the holder's captured context, so the v argument is ignored.
        context?.let {
            Analytics.logEvent("MIXLIST_BONUS_CLICK", it)
            val intent = Intent(it, BonusUnitsActivity::class.java)
            it.startActivity(intent)
            (it as? Activity)?.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
        }
    }

}
