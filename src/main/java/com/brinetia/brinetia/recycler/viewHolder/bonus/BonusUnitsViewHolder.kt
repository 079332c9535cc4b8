/*
 * Sets up one bonus-units card in a list. It fills the card's title and builds a description with
 * a small unit icon placed into the text. On click it logs an analytics event and opens
 * BonusUnitsActivity sliding up from the bottom. All of this runs once in init, using the context
 * captured from rootView when the holder is built. notifyMainRecycler is called separately to
 * route the card's touches through an outer SmoothPaginatedRecycler.
 */
package com.brinetia.brinetia.recycler.viewHolder.bonus

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout
import com.brinetia.brinetia.component.scroll.recyclerView.SmoothPaginatedRecycler
import com.brinetia.brinetia.util.strings.SpannableTextUtils
import com.brinetia.brinetia.view.activity.bonus.BonusUnitsActivity
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import unnamed.BonusHolder
import unnamed.ClickUtils
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.model.singleton.feature.FeatureManager
import androidx.annotation.Keep
import com.brinetia.brinetia.recycler.viewHolder.interfaces.Listception
import com.brinetia.brinetia.recycler.adapter.bonus.RecyclerScrollTouchListener
import com.brinetia.brinetia.extension.createDrawable

@Keep
class BonusUnitsViewHolder(private val rootView: View) : BonusHolder(rootView), Listception {
    /**
     * Captured once at construction and nullable, so each use goes through let; with a null
     * context the title, description and click action are all skipped.
     */
    private var context: Context? = rootView.context
    companion object {
        const val DEFAULT_INDEX = 0
    }

    init {
        val viewHolder = rootView.findViewById<ShrinkableConstraintLayout>(R.id.bonusUnitsCard)

        /* unit icon size ------------------------------------------------------------------- */
        val widthDp = 11
        // Width and height come from 11 and 12 passed through ScreenUtils.getPixels, and they are
        // used only to size the inline icon below.
        val heightDp = 12
        val width = ScreenUtils.getPixels(context, widthDp)
        val height = ScreenUtils.getPixels(context, heightDp)

        /* title ---------------------------------------------------------------------------- */
        rootView.findViewById<TextView>(R.id.bonusUnitsCardTitle)?.apply {
            context?.let {
                text = it.getString(R.string.bonus_units_title)
            }
        }

        /* sub-title ------------------------------------------------------------------------ */
        rootView.findViewById<TextView>(R.id.bonusUnitsCardDescription)?.apply {
            context?.let {
                /* small unit icon ---------------------------------------------------------- */
                val unitImage = it.createDrawable(R.drawable.icon_units)

                /* description -------------------------------------------------------------- */
                val description = FeatureManager.getFeature("game_search")
                    .getStringById(context, R.string.bonus_units_card_description)

                // insertDrawable combines the feature-provided description with the unit icon at
                // the computed width and height, and the result replaces the TextView's text.
                text = SpannableTextUtils.insertDrawable(
                    description,
                    unitImage,
                    width,
                    height
                )
            }
        }

        /* clicks --------------------------------------------------------------------------- */
        viewHolder?.apply {
            ClickUtils.setOnClick(this) {
                // The qualified this is needed because inside apply on the layout, a bare context
                // would resolve to the layout's own View.context instead of this holder's field.
                this@BonusUnitsViewHolder.context?.let { context ->
                    Analytics.logEvent("MIXLIST_BONUS_CLICK", context)
                    val intent = Intent(context, BonusUnitsActivity::class.java)
                    context.startActivity(intent)
                    (context as? Activity)?.apply {
                        // overridePendingTransition has to follow startActivity to affect that
                        // launch, and it only runs when the context is an Activity; any other
                        // context starts the screen with the default animation.
                        overridePendingTransition(
                                R.anim.slide_from_bottom,
                                R.anim.nothing
                        )
                    }
                }
            }
        }
    }

    override fun notifyMainRecycler(recyclerView: SmoothPaginatedRecycler) {
        // A view keeps only one touch listener, so this replaces any listener set on rootView
        // earlier and routes all its touches through one built on the outer recycler.
        rootView.setOnTouchListener(RecyclerScrollTouchListener(recyclerView, 1))
    }
}
