package com.brinetia.brinetia.model.factory.dialog

import android.content.Context
import android.view.View
import com.brinetia.brinetia.view.activity.user.JalvoliaFaqWebActivity
import unnamed.createIntent

/**
 * Opens JalvoliaFaqWebActivity with no extras; the clicked view is ignored.
 */
internal class JalvoliaFaqOnClick(private val context: Context): (View) -> Unit {
    override fun invoke(p1: View) {
        context.startActivity(context.createIntent(JalvoliaFaqWebActivity::class.java))
    }
}
