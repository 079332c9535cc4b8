/*
 * Lays out a screen header as a full-width row holding a back button, an 8 dp gap and the styled
 * title, followed by an indeterminate progress spinner; JvmName makes the JVM class holding these
 * functions ScreenHeader.
 */
@file:JvmName("ScreenHeader")

package com.brinetia.ui.view.header

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import com.brinetia.ui.view.button.BackButton
import com.brinetia.ui.view.drawable.ProgressIndicator
import com.brinetia.ui.view.text.StyledText

@Composable
fun HeaderBar(
    title: AnnotatedString,
    onBackPressed: () -> Unit,
) {
    Row(
        modifier = Modifier.padding(top = 8.dp).fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BackButton(onBackPressed = onBackPressed)
        Spacer(Modifier.width(8.dp))
        StyledText(title)
    }
    // The spinner is emitted as a sibling after the Row, not inside it, so where it appears
    // depends on the layout that calls HeaderBar.
    ProgressIndicator()
}
