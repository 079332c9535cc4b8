/*
 * Returns partly configured MaterialStyledDialog builders with a GIF header and dialog animation.
 * Callers add text and buttons, then show them.
 */
package com.brinetia.shared.dialogs.base

import android.content.Context
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog
import com.github.javiersantos.materialstyleddialogs.enums.Style
import com.brinetia.shared.R

object PredefinedDialogs {
    /**
     * The success builder uses the success color for both buttons and the header, plus a GIF delay
     * of 500.
     */
    fun getSuccessDialog(context: Context): MaterialStyledDialog.Builder {
        return MaterialStyledDialog.Builder(context).setStyle(Style.HEADER_WITH_GIF)
            .setPositiveColor(
                R.color.dialogSuccess)
            .setNegativeColor(
                R.color.dialogSuccess)
            .setHeaderColor(
                R.color.dialogSuccess)
            .setGifDelay(500)
            .setGif(
                R.drawable.checkmark_white)
            .withDialogAnimation(true)
    }

    /**
     * The warning builder sets no negative color or GIF delay, so the library defaults apply.
     */
    fun getWarningDialog(context: Context): MaterialStyledDialog.Builder {
        return MaterialStyledDialog.Builder(context).setStyle(Style.HEADER_WITH_GIF)
            .setPositiveColor(
                R.color.dialogInfo)
            .setHeaderColor(
                R.color.dialogInfo)
            .setGif(
                R.drawable.cloudsync_white)
            .withDialogAnimation(true)
    }
}
