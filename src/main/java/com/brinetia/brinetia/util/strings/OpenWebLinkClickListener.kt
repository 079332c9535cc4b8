/*
 * A click handler, usable as a (View) -> Unit, that opens WebActivity with the stored link as an
 * extra; the clicked view itself is ignored.
 */
package com.brinetia.brinetia.util.strings

import android.content.Context
import android.content.Intent
import android.view.View
import com.brinetia.brinetia.view.activity.user.WebActivity

internal class OpenWebLinkClickListener(
    private val context: Context,
    private val link: String
    ) : (View) -> Unit {
    override fun invoke(view: View) {
        val intent = Intent(context, WebActivity::class.java).putExtra(
            "com.brinetia.brinetia.MoreFragment.EXTRA_MESSAGE",
            this.link
        )
        context.startActivity(intent)
    }
}
