package com.brinetia.ui.view.animated

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import com.brinetia.brinetia.R
import com.brinetia.ui.view.text.StyledText

/**
 * Expandable Section preview definitions.
 */
object ExpandablePreviews {
  /**
   * Expandable content preview.
   */
  val expandableContent: @Composable () -> Unit = {
    StyledText(text = AnnotatedString("Some very nice expandable content"))
  }

  /**
   * Session title preview.
   */
  val sessionTitleContent: @Composable () -> Unit = {
    ExpandableSection(
      title = AnnotatedString("Session Title"),
      expanded = true,
      durationMillis = 1,
      arrowPainter = painterResource(R.drawable.ic_expandable_content),
      onClick = {},
      contentDescription = "",
      content = expandableContent,
    )
  }
}
