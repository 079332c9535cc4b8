/*
 * Renders the permission screen's heading as a centred H3Text whose string depends on the granted
 * flag. The lambda has AnimatedVisibilityScope as its receiver, so it can only be invoked inside
 * an AnimatedVisibility content block, although the body uses nothing from that scope.
 */
package com.brinetia.onboarding.view.compose.screen.permissions

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.brinetia.onboarding.R
import com.brinetia.ui.text.getAnnotatedString
import com.brinetia.ui.view.text.H3Text

@Suppress("FunctionName")
internal object PermissionTitleLambda {
  val renderTitle: @Composable AnimatedVisibilityScope.(permissionGranted: Boolean) -> Unit =
      { permissionGranted ->
        if (permissionGranted) {
          // Granted: the completion title is tinted with the theme's primary colour, using 24dp
          // horizontal and 8dp vertical padding applied before fillMaxWidth.
          H3Text(
              text = getAnnotatedString(R.string.onboarding_permission_explanation_title_complete),
              modifier =
                  Modifier.padding(
                          horizontal = 24.dp,
                          vertical = 8.dp,
                      )
                      .fillMaxWidth(),
              color = MaterialTheme.colors.primary,
              align = TextAlign.Center,
          )
        } else {
          // Not granted: no colour is passed, so H3Text's default applies, while padding and
          // alignment match the granted branch and only text and colour differ.
          H3Text(
              text = getAnnotatedString(R.string.onboarding_permission_explanation_title),
              modifier =
                  Modifier.padding(
                          horizontal = 24.dp,
                          vertical = 8.dp,
                      )
                      .fillMaxWidth(),
              align = TextAlign.Center,
          )
        }
      }
}
