/*
 * Opens the follow dialog for a social bonus row when tapped, using the holder's last bound item
 * for the title, message and tracking name.
 */
package com.brinetia.brinetia.recycler.adapter.bonus

import android.app.Activity
import android.view.View
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.dialog.simpleDialog.SimpleDialog

internal class SocialFollowClickListener(
    private val holder: BonusSocialAdapter.SocialViewHolder
) : Function1<View, Unit> {
    override operator fun invoke(v: View) {
        val activity = v.context as? Activity
        // Only a finishing Activity is skipped; a context that is not an Activity passes.
        if (activity == null || !activity.isFinishing) {
            v.context?.also { context ->
                holder.item?.also {
                    context.getString(R.string.bonus_units_social_dialog_positive).also { positive ->
                        SimpleDialog(
                            context,
                            "SOCIAL_MEDIA_FOLLOW",
                            it.dialogTitle(context),
                            it.dialogMessage(context),
                            positive,
                            context.getString(
                                R.string.bonus_units_social_dialog_negative
                            ),
                            BonusActions(holder, 2),
                            trackingName = it.trackingName
                        ).show()
                    }
                }
            }
        }
    }
}
