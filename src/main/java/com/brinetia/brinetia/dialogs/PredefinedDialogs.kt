/*
 * Returns preconfigured MaterialStyledDialog builders that share a GIF-header style with dialog
 * animation, for callers to finish with their own text and buttons.
 */
package com.brinetia.brinetia.dialogs

import android.content.Context

import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog
import com.github.javiersantos.materialstyleddialogs.enums.Style
import com.brinetia.brinetia.R

object PredefinedDialogs{

    /**
     * Uses the dialogSuccess colour for the header and both buttons, with the white checkmark
     * animation and a gif delay of 500.
     */
    fun getSuccessDialog(context: Context) : MaterialStyledDialog.Builder{
        return MaterialStyledDialog.Builder(context)
                .setStyle(Style.HEADER_WITH_GIF)
                .setPositiveColor(R.color.dialogSuccess)
                .setNegativeColor(R.color.dialogSuccess)
                .setHeaderColor(R.color.dialogSuccess)
                .setGifDelay(500)
                .setGif(R.drawable.anim_checkmark_white)
                .withDialogAnimation(true)

    }

    /**
     * Colours the header and the positive button with dialogInfo and shows the cloud-sync
     * animation; the negative colour is left unset.
     */
    fun getWarningDialog(context: Context) : MaterialStyledDialog.Builder{
        return MaterialStyledDialog.Builder(context)
                .setStyle(Style.HEADER_WITH_GIF)
                .setPositiveColor(R.color.dialogInfo)
                .setHeaderColor(R.color.dialogInfo)
                .setGif(R.drawable.anim_cloudsync_white)
                .withDialogAnimation(true)
    }
}
