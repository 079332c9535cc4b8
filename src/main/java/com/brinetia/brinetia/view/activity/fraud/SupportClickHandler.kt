/*
 * Reads the VPN support page link from the application context's string resources and opens it in
 * a viewing app.
 */
package com.brinetia.brinetia.view.activity.fraud

import android.content.Intent
import android.net.Uri
import com.brinetia.brinetia.R

internal class SupportClickHandler(val activity: VpnDialogActivity) : () -> Unit {
    override fun invoke() {
        val supportLink = activity.applicationContext.getString(R.string.vpn_support_page)
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(supportLink)))
    }
}
