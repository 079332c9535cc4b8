/*
 * Lists loyalty benefits in a paginated recycler, with an optional header item, for either the
 * current tier or the tier named in the arguments. Every onResume asks LoyaltyStatusManager for
 * the status and rebuilds the adapter from it. When the request fails, the list is built from a
 * status made from null data.
 */
package com.brinetia.brinetia.loyaltystatus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.models.loyalty.LoyaltyStatus
import com.brinetia.brinetia.model.singleton.loyalty.LoyaltyStatusManager
import com.brinetia.brinetia.pagination.PaginatedRecycler

class LoyaltyStatusBenefitsFragment(
		addHeader: Boolean = true,
		statusLevel: String = ""
) : Fragment() {

	// Kept in the arguments, which the fragment manager restores into the no-argument instance it
	// re-creates after a rotation or process restore.
	init { arguments = Bundle().apply { putBoolean("arg_header", addHeader); putString("arg_status_level", statusLevel) } }
	/**
	 * The fallbacks match the constructor defaults, so a missing argument behaves like the
	 * no-argument constructor.
	 */
	private val addHeader: Boolean get() = requireArguments().getBoolean("arg_header", true)
	private val statusLevel: String get() = requireArguments().getString("arg_status_level", "")

	private var benefitsAdapter: LoyaltyStatusBenefitsAdapter? = null
	private var recyclerView: PaginatedRecycler? = null

	private fun initRecycler(view: View, status: LoyaltyStatus) {
		val context = view.context
		recyclerView = view.findViewById(R.id.content_view)
		val layoutManager = LinearLayoutManager(
				context,
				LinearLayoutManager.VERTICAL,
				false
		)
		benefitsAdapter = LoyaltyStatusBenefitsAdapter(context)
		recyclerView?.adapter = benefitsAdapter
		recyclerView?.layoutManager = layoutManager

		benefitsAdapter?.clearItems()
		if (addHeader) {
			benefitsAdapter?.addItems(
					listOf(LoyaltyHeaderItem(context, status))
			)
		}
		
		// An empty statusLevel, the default, means the caller's current tier; any other value
		// names the tier to list.
		val benefits = if (statusLevel.isEmpty()) {
			status.benefitsForCurrentStatus
		} else {
			status.getBenefits(statusLevel)
		}
		benefitsAdapter?.addItems(benefits.map {
			LoyaltyBenefitListItem(context, it)
		})
	}

	override fun onCreateView(
			inflater: LayoutInflater,
			container: ViewGroup?,
			savedInstanceState: Bundle?
	): View? {
		return (inflater.inflate(
				R.layout.fragment_loyalty_status_benefits,
				container,
				false
		) as ViewGroup)
	}

	override fun onResume() {
		super.onResume()
		// The fragment may be detached, or its view already destroyed, when onResume runs; either
		// case skips loading.
		val context = this.context ?: return
		val view = this.view ?: return

		LoyaltyStatusManager.getLoyaltyStatus(
				context, 
				{
					// A null result leaves whatever the recycler already shows untouched.
					if (it == null) return@getLoyaltyStatus
					initRecycler(view, it)
				},
				{
					// The three error arguments are ignored; the list is still built, from a
					// status made from null data, rather than left blank.
					_, _, _ ->
					initRecycler(view, LoyaltyStatus(null))
				}
		)
	}
}
