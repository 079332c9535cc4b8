package com.brinetia.brinetia.component.dialog.material

import android.content.Context
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog
import com.github.javiersantos.materialstyleddialogs.enums.Style
import com.brinetia.brinetia.R

/*
 * Object to simplify creation and sharing of predefined dialog styles
 */
object PredefinedDialogs {
  /*
   * Returns a Builder for Success dialogs
   */
  fun getSuccessDialog(context: Context): MaterialStyledDialog.Builder {
    // Positive, negative and header all share one color, and the animated checkmark starts after a
    // gif delay of 500.
    return MaterialStyledDialog.Builder(context)
        .setStyle(Style.HEADER_WITH_GIF).setPositiveColor(R.color.dialogSuccess)
        .setNegativeColor(R.color.dialogSuccess).setHeaderColor(R.color.dialogSuccess)
        .setGifDelay(500).setGif(R.drawable.anim_checkmark_white)
        .withDialogAnimation(true)
  }

  /*
   * Returns a Builder for Warning dialogs
   */
  fun getWarningDialog(
      context: Context
  ): MaterialStyledDialog.Builder {
    // Unlike the success dialog, this sets no negative color and no gif delay.
    return MaterialStyledDialog.Builder(context)
        .setStyle(Style.HEADER_WITH_GIF).setPositiveColor(R.color.dialogInfo)
        .setHeaderColor(R.color.dialogInfo).setGif(R.drawable.anim_cloudsync_white)
        .withDialogAnimation(true)
  }
}
