/*
 * Click handler that logs a terms analytics event with the contest extras, then opens a web
 * activity with the terms path for the current contest as an extra.
 */
package com.brinetia.brinetia.view.fragment.contest

import android.content.Context
import android.content.Intent
import android.view.View
import com.brinetia.brinetia.view.activity.user.WebActivity
import com.brinetia.brinetia.model.singleton.analytics.Analytics

internal class OpenTermsAction(
    private val fragment: ContestDetailsFragment,
    private val view: View,
) : (View) -> Unit {
    override operator fun invoke(it: View) {
        Analytics.logEvent("CONTESTS_DETAILS_TERMS", fragment.viewModel.contestExtras, view.context)
        val intent = Intent(fragment.context as Context?, WebActivity::class.java)
        // The path takes the raw contest name, so a contest named spring gives
        // contests/terms?page=spring.
        intent.putExtra(
            "com.brinetia.brinetia.MoreFragment.EXTRA_MESSAGE",
            "contests/terms?page=" + fragment.viewModel.contestName
        )
        view.context.startActivity(intent)
    }
}
