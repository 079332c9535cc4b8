/*
 * Gives the shared UI module the app's rounded font family and the app's light or dark theme
 * choice.
 */
package com.brinetia.brinetia.di.config

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.brinetia.brinetia.R
import com.brinetia.brinetia.app.AppManager
import com.brinetia.ui.module.config.ui.ThemeProvider

class UiThemeProvider : ThemeProvider() {

  /**
   * The getter builds a new FontFamily on each access, with one face each for Normal, Bold and
   * ExtraBold.
   */
  override val fontFamily: FontFamily
    get() = FontFamily(
      Font(R.font.mplus_rounded_medium, FontWeight.Normal),
      Font(R.font.mplus_rounded_bold, FontWeight.Bold),
      Font(R.font.mplus_rounded_extrabold, FontWeight.ExtraBold),
    )

  /**
   * AppManager.isLightTheme is read on each call, not cached.
   */
  override fun isLightTheme(): Boolean = AppManager.isLightTheme
}
