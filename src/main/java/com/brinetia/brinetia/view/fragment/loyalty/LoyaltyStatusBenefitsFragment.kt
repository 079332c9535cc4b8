/*
 * Shows a list of loyalty benefits, optionally headed by a status header. onResume reads the
 * header flag and status level from the arguments that Factory set. It then fetches the loyalty
 * status, and populate rebuilds the whole list from it. An empty status level lists the benefits
 * of the current status; any other value lists the benefits of that level. A failed fetch still
 * populates, using LoyaltyStatus(null).
 */
package com.brinetia.brinetia.view.fragment.loyalty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.scroll.recyclerView.PaginatedRecycler
import com.brinetia.brinetia.loyaltystatus.LoyaltyStatusBenefitsAdapter
import androidx.annotation.Keep
import com.brinetia.brinetia.loyaltystatus.LoyaltyHeaderItem
import com.brinetia.brinetia.loyaltystatus.LoyaltyBenefitListItem
import com.brinetia.brinetia.model.singleton.loyalty.LoyaltyStatusManager
import com.brinetia.brinetia.model.models.loyalty.LoyaltyStatus

@Keep
class LoyaltyStatusBenefitsFragment : Fragment() {

    private var recyclerView: PaginatedRecycler? = null
    private var adapter: LoyaltyStatusBenefitsAdapter? = null

    /**
     * Overwritten from the arguments on every onResume before populate reads it.
     */
    private var showHeader:Boolean = true
    /**
     * Set in onResume; populate reads it, so populate must not run before the first onResume.
     */
    private lateinit var statusLevel: String

    companion object {

        const val NO_VALUE:Int = 0
        /**
         * Creates a new adapter on each call and clears it, so repeated resumes rebuild the list
         * instead of adding duplicate rows.
         */
        internal fun populate(
            fragment: LoyaltyStatusBenefitsFragment,
            fragmentView: View,
            status: LoyaltyStatus
        ) {
            val context = fragmentView.context
            with (fragment) {
                recyclerView = fragmentView.findViewById(R.id.content_view)
                val manager = LinearLayoutManager(context)
                adapter = LoyaltyStatusBenefitsAdapter(context)

                recyclerView?.apply {
                    // Inside recyclerView.apply a bare adapter means the RecyclerView's own
                    // property, so the fragment's field has to be named through this@with.
                    adapter = this@with.adapter
                    layoutManager = manager
                }

                adapter?.apply {
                    clearItems()
                }

                if (showHeader) {
                    // The header is added before the benefits, so it is the first row.
                    adapter?.addItems(listOf(LoyaltyHeaderItem(context, status)))
                }

                // An empty status level lists the current tier's benefits
                val gamesToLoad = if (statusLevel.isEmpty()) {
                    status.benefitsForCurrentStatus
                } else {
                    status.getBenefits(statusLevel)
                }

                // Each benefit becomes one LoyaltyBenefitListItem, in the order the status returns
                // them.
                adapter?.addItems(gamesToLoad.map {
                    LoyaltyBenefitListItem(context, it)
                })
            }
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        return inflater.inflate(R.layout.fragment_loyalty_status_benefits, container, false) as ViewGroup
    }

    override fun onResume() {
        super.onResume()

        // If the fragment is detached or its view is gone, nothing is loaded.
        val currentContext = context ?: return
        val fragmentView = view ?: return

        requireArguments().apply {
            showHeader = getBoolean("arg_header")
            // Throws if the argument is absent; Factory always puts it, so instances from
            // newInstance carry it.
            statusLevel = getString("arg_status_level")!!
        }

        // A successful fetch with a null status changes nothing, while an error populates with
        // LoyaltyStatus(null).
        LoyaltyStatusManager.getLoyaltyStatus(
            currentContext,
            { status ->
                status?.let {
                    populate(this, fragmentView, it)
                }
            },
            { domain, message, code ->
                populate(this, fragmentView, LoyaltyStatus(null))
            }
        )
    }

    /**
     * The values go into the fragment's arguments Bundle, which Android keeps across fragment
     * recreation.
     */
    object Factory {
        @JvmStatic
        fun newInstance(statusLevel: String, showHeader: Boolean): LoyaltyStatusBenefitsFragment {

            val fragment = LoyaltyStatusBenefitsFragment()
            val bundle = Bundle().apply {

                putBoolean("arg_header", showHeader)
                putString("arg_status_level", statusLevel)
            }
            fragment.arguments = bundle

            return fragment
        }
    }
}
