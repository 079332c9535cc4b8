/*
 * Inflates a title, a short description and an extra description into the container, then fills
 * them from the state on each render. Tapping the clickable area shows or hides the extra text and
 * switches the label between the show-less and more-info strings. A state with initExpand set
 * opens the extra text once and then clears the flag.
 */
package com.brinetia.brinetia.components

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import com.brinetia.brinetia.R
import com.brinetia.brinetia.view.uiComponent.redux.UIComponent

open class ExpandableDescriptionComponent(
    container: ViewGroup
) : UIComponent<ExpandableDescriptionComponentState>{

    /**
     * Because attachToRoot is true, inflate returns the container itself, so rootView and
     * containerId refer to the container, and the lookups below search all of its children.
     */
    private val rootView = LayoutInflater.from(container.context)
        .inflate(
            R.layout.component_expandable_description,
            container,
            true
        )

    override val containerId: Int
        get() = rootView.id

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    val title: TextView by lazy {
        rootView.findViewById<TextView>(R.id.expandable_description_title)
    }
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    val initialDesc: TextView by lazy {
        rootView.findViewById<TextView>(R.id.expandable_description_text_init)
    }
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    val extraDesc: TextView by lazy {
        rootView.findViewById<TextView>(R.id.expandable_description_text_extra)
    }
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    val moreButton: ViewGroup by lazy {
        rootView.findViewById<ViewGroup>(R.id.expandable_description_clickable)
    }
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    val moreText: TextView by lazy {
        rootView.findViewById<TextView>(R.id.expandable_description_more_info)
    }

    override fun render(state: ExpandableDescriptionComponentState) {
        title.text = state.title
        initialDesc.text = state.initialDesc
        extraDesc.text = state.extraDesc

        // The listener is replaced on every render. It checks the current visibility, so a plain
        // re-render keeps whatever the user last toggled.
        moreButton.setOnClickListener {
            if (extraDesc.visibility == View.GONE){
                extraDesc.visibility = View.VISIBLE
                moreText.text = rootView.context.getString(R.string.gxp_history_show_less)
            } else {
                extraDesc.visibility = View.GONE
                moreText.text = rootView.context.getString(R.string.gxp_history_more_info)
            }
        }

        // Clearing the flag on the state object means only the first render that sees it forces
        // the section open; rendering the same object again leaves the user's choice alone.
        if (state.initExpand){
            state.initExpand = false
            extraDesc.visibility = View.VISIBLE
            moreText.text = rootView.context.getString(R.string.gxp_history_show_less)
        }

    }


}
