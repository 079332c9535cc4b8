/*
 * Opens the given URL through an ACTION_VIEW intent when the span is clicked; the clicked view is
 * ignored.
 */
package com.brinetia.brinetia.model.factory.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View

internal class OpenUrlOnClick(private val url: String?, private val context: Context): (View) -> Unit {
    override fun invoke(p1: View) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
