package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.view.View
import com.brinetia.brinetia.R

/**
 * The support link in the purchase details help text: opens a mail app chooser addressed to
 * support, with the purchase subject.
 */
class SupportLinkSpan(private val activity: Activity) : ClickableSpan() {
    override fun onClick(widget: View) {
        val supportEmail = activity.getString(R.string.support_email_address)
        val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", supportEmail, null))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(supportEmail))
            .putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.support_email_subject_purchase))
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.purchase_details_support_email_hint)))
    }
}
