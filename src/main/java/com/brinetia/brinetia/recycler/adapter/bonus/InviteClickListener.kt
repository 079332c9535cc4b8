/*
 * Opens InviteActivity from the clicked view's context, sliding it up from the bottom when that
 * context is an Activity.
 */
package com.brinetia.brinetia.recycler.adapter.bonus

import android.app.Activity
import android.content.Intent
import android.view.View
import com.brinetia.brinetia.R
import com.brinetia.brinetia.view.activity.bonus.InviteActivity

internal class InviteClickListener(
    private val holder: BonusAdapter.InviteHolder
) : Function1<View, Unit> {
    override operator fun invoke(v: View) {
        v.context?.also {
            it.startActivity(Intent(it, InviteActivity::class.java))
            // overridePendingTransition exists only on Activity, so other contexts skip it.
            if (it is Activity) {
                it.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
            }
        }
    }
}
