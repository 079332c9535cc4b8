/*
 * Maps named UI roles to shared palette entries in ColorDefinitions, so several roles can resolve
 * to one palette value.
 */
package com.brinetia.ui.style

object BrinetiaColors {
  val URL_TEXT = ColorDefinitions.blue03
  val DISABLED_STEPPER = ColorDefinitions.neutral04
  val DISABLED_TEXT = ColorDefinitions.neutral05
  val DISABLED_BORDER = ColorDefinitions.neutral04
  val DISABLED_BACKGROUND = ColorDefinitions.shade01
  /**
   * PLAY_BACKGROUND and DIALOG_SCRIM both resolve to shadow05, so changing that palette entry
   * changes both.
   */
  val PLAY_BACKGROUND = ColorDefinitions.shadow05
  val PLAY_BORDER = ColorDefinitions.neutral08
  val PLAY_CONTENT = ColorDefinitions.neutral01
  val NUMBERED_LIST_BULLET = ColorDefinitions.green03
  val X_BACKGROUND = ColorDefinitions.shade01
  val DIALOG_SCRIM = ColorDefinitions.shadow05
  val PROGRESS_BACKGROUND = ColorDefinitions.neutral03
}
