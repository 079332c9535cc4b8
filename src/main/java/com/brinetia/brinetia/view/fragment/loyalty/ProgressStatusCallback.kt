/*
 * Passes a fetched loyalty status to LoyaltyStatusHistoryFragment.setUpContent; a null status is
 * ignored and the content is left as it was.
 */
package com.brinetia.brinetia.view.fragment.loyalty

import android.view.View
import com.brinetia.brinetia.model.models.loyalty.LoyaltyStatus

internal class ProgressStatusCallback(
    private val fragment: LoyaltyStatusHistoryFragment,
    private val view: View
): Function1<LoyaltyStatus?, Unit> {
    override fun invoke(status: LoyaltyStatus?) {
        status?.let {

            LoyaltyStatusHistoryFragment.setUpContent(
                fragment,
                view, status
            )
        }
    }
}
