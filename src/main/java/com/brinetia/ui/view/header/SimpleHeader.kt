/*
 * Draws a screen header: a left-aligned row holding a back button, an 8 dp gap and the title in H5
 * style, followed by a divider.
 */
package com.brinetia.ui.view.header

import androidx.compose.foundation.layout.Arrangement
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
import com.brinetia.ui.view.drawable.BrinetiaDivider
import com.brinetia.ui.view.text.H5Text

/**
 * The back button only forwards taps to onBackPressed, so the caller decides what going back
 * means.
 */
@Composable
fun CommonActivityHeaderHeader(
    title: AnnotatedString,
    onBackPressed: () -> Unit,
) {
    Row(
        modifier = Modifier
            .padding(top = 8.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        BackButton(
            onBackPressed = onBackPressed
        )
        Spacer(modifier = Modifier.width(8.dp))
        H5Text(title)
    }

    // The divider is emitted as a sibling of the Row, not inside it, so where it lands depends on
    // the layout that hosts this composable.
    BrinetiaDivider()
}

/**
 * Renders the header with a sample title and a back action that does nothing.
 */
@Composable
private fun CommonActivityHeaderPreview() {
    CommonActivityHeaderHeader(
        title = AnnotatedString("Screen title"),
        onBackPressed = {}
    )
}
