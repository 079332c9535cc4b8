/*
 * Inflates the description layout into the given parent and fills a title and two description
 * texts from an ExpandableDescriptionState. A click listener on the more button shows or hides the
 * extra description and swaps the button label between the show-more and show-less strings. The
 * views are looked up lazily from root, so bind is what first touches them. The state's initExpand
 * flag opens the extra text only on the first bind that sees it set.
 */
package com.brinetia.brinetia.components

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brinetia.brinetia.R
import unnamed.ExpandableDescriptionState
import androidx.annotation.Keep
import unnamed.StringResources
import unnamed.TypedMarker

@Keep
open class ExpandableDescriptionView(parent: ViewGroup) : TypedMarker<ExpandableDescriptionState> {

    /**
     * With attachToRoot set to true, inflate returns the parent rather than the inflated view, so
     * root is the parent and the lazy lookups search the parent's whole view tree.
     */
    val root: View = LayoutInflater.from(parent.context).inflate(R.layout.component_expandable_description, parent, true)

    private val title by lazy { root.findViewById<TextView>(R.id.title) }
    private val initialDesc by lazy { root.findViewById<TextView>(R.id.initialDesc) }
    private val extraDesc by lazy { root.findViewById<TextView>(R.id.extraDesc) }
    private val moreButton by lazy { root.findViewById<ViewGroup>(R.id.moreButton) }
    private val moreText by lazy { root.findViewById<TextView>(R.id.moreText) }

    /**
     * Each call replaces the texts and the click listener. It changes visibility only when
     * initExpand is set, so an already expanded view stays expanded after a rebind.
     */
    fun bind(gg: ExpandableDescriptionState) {
        title.text = gg.title
        initialDesc.text = gg.initialDesc
        extraDesc.text = gg.extraDesc

        // Toggles the extra description between shown and hidden
        moreButton.setOnClickListener {
            // The toggle reads the current visibility instead of keeping its own flag, so it stays
            // correct after the initExpand branch below expands the view.
            if (extraDesc.visibility == View.VISIBLE) {
                extraDesc.visibility = View.GONE
                StringResources.setTextFromResource(root, R.string.gxp_history_show_more, moreText)
            } else {
                extraDesc.visibility = View.VISIBLE
                StringResources.setTextFromResource(root, R.string.gxp_history_show_less, moreText)
            }
        }

        if(gg.initExpand) {
            // Clearing the flag on the shared state means a later bind with the same object will
            // not force the view open again.
            gg.initExpand = false

            extraDesc.visibility = View.VISIBLE
            StringResources.setTextFromResource(root, R.string.gxp_history_show_less, moreText)
        }
    }
}
