/*
 * On an item click, opens a profile-type ReportDialog for the profile's uid and username (empty
 * when the username is null), offering offensive bio, spam and impersonation as reasons. The
 * user's description is set as the dialog's bio before the dialog is shown.
 */
package com.brinetia.brinetia.view.activity.user

import android.view.View
import android.widget.AdapterView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.view.dialog.chat.ReportDialog

class ReportDialogListener(private val profile: LeaderboardProfile) : (AdapterView<*>, View, Int, Long) -> Unit {
    override fun invoke(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        ReportDialog(profile, ReportDialog.REPORT_TYPE_PROFILE, "", profile.uid, profile.user.username ?: "", null, listOf(
            R.string.reason_offensive_bio,
            R.string.reason_spam,
            R.string.reason_impersonating)).run {
            bio = profile.user.desc
            show()
        }
    }
}
