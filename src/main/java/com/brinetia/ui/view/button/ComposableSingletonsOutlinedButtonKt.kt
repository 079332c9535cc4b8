/*
 * Holds a shared label lambda and a shared outlined-button lambda that takes that label as its
 * content.
 */
package com.brinetia.ui.view.button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.brinetia.ui.style.tertiaryOnBackground
import com.brinetia.ui.view.text.ButtonText

object ComposableSingletonsOutlinedButtonKt {
  /**
   * The RowScope receiver lets this be passed directly as OutlinedButton content, and the text
   * uses the theme's tertiaryOnBackground colour.
   */
  internal val outlinedButtonLabel: @Composable (RowScope.() -> Unit) = {
    ButtonText(text = AnnotatedString("Yes"), color = MaterialTheme.colors.tertiaryOnBackground)
  }

  /**
   * Fixes the button at 80 by 40 dp with a click handler that does nothing.
   */
  internal val outlinedButton: @Composable (() -> Unit) = {
    OutlinedButton(modifier = Modifier.size(80.dp, 40.dp), onClick = {}, content = outlinedButtonLabel)
  }
}
