/*
 * On a failed status fetch, still sets up the history fragment's content, using
 * LoyaltyStatus(null) in place of a real status.
 */
package com.brinetia.brinetia.view.fragment.loyalty

import android.view.View
import com.brinetia.brinetia.model.models.loyalty.LoyaltyStatus

internal class ProgressErrorCallback(
    private val fragment: LoyaltyStatusHistoryFragment,
    private val view: View
): Function3<String, String, Int, Unit> {
    override fun invoke(domain: String, message: String, code: Int) {
        LoyaltyStatusHistoryFragment.setUpContent(
            fragment,
            view, LoyaltyStatus(null)
        )
    }
}
