/*
 * Draws a full-width horizontal divider with a text label centred between two 1dp lines, plus a
 * themed preview. The Row centres its children vertically, and the two line boxes share whatever
 * width the label leaves.
 */
package com.brinetia.ui.view.text

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brinetia.ui.style.UiTheme
import com.brinetia.ui.style.tertiaryBackground

@Composable
fun LineTextSeparator(
    text: String,
    modifier: Modifier = Modifier,
    lineColor: Color = MaterialTheme.colors.tertiaryBackground,
    textColor: Color = Color.Unspecified
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .height(1.dp)
                .weight(0.5f)
                .background(lineColor)
        )
        // The 8dp horizontal padding keeps a gap between the label and each line.
        H5Text(
            text = AnnotatedString(text),
            modifier = Modifier
                .padding(horizontal = 8.dp),
            color = textColor,
        )
        Box(
            modifier = Modifier
                .weight(0.5f)
                .height(1.dp)
                .background(lineColor)
        )
    }
}

@Preview
@Composable
fun LineTextSeparatorPreview() = UiTheme {
    Column(
        modifier = Modifier
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        LineTextSeparator(text = "OR")
    }
}
