/*
 * Shows a loyalty-units summary (an amount, a progress line and an icon) inside a caller-supplied
 * container. The constructor inflates the layout into that container right away. Each render call
 * then copies one LoyaltyUnitsProgressComponentState onto the three child views. The views are
 * looked up lazily, on first use, so render is the first place that searches the inflated layout.
 */
package com.brinetia.brinetia.gamedetails.loyaltyunits

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import com.brinetia.brinetia.R
import com.brinetia.brinetia.extension.createDrawable
import com.brinetia.brinetia.view.uiComponent.redux.UIComponent

open class LoyaltyUnitsProgressComponent(private val container: ViewGroup) :
    UIComponent<LoyaltyUnitsProgressComponentState> {

    /**
     * Taken from rootView on every read. Because inflate is called with attachToRoot true,
     * rootView is the container itself.
     */
    override val containerId: Int
        get() = rootView.id

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    val currentUnits: TextView by lazy { rootView.findViewById(R.id.loyalty_units_amount) }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    val progressTextView: TextView by lazy { rootView.findViewById(R.id.loyalty_units_progress_text) }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    val imageView: ImageView by lazy { rootView.findViewById(R.id.unit_icon) }

    private val rootView: View

    /**
     * The layout is added to the container here, before any child view lookup can run.
     */
    init {
        rootView = LayoutInflater
            .from(container.context)
            .inflate(R.layout.loyalty_units_progress, container, true)
    }

    /**
     * Every field is set on each call, so a state built with default values also clears any
     * earlier text.
     */
    override fun render(state: LoyaltyUnitsProgressComponentState) {
        currentUnits.text = state.currentLoyaltyUnits
        progressTextView.text = state.progressText
        val context = container.context
        // The drawable is built from the container's context using the resource id carried in the
        // state.
        imageView.setImageDrawable(context.createDrawable(state.imageDrawable))
    }

}
