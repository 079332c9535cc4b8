/*
 * Draws a full-width row with a text label centered between two horizontal rules that share the
 * label's color. The label takes its padded width first, and the two equally weighted spacers
 * split whatever width is left.
 */
@file:JvmName("DividedText")

package com.brinetia.ui.view.text

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import unnamed.quartenary

@Composable
fun TextWithDividers(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.quartenary,
    backgroundColor: Color = Color.White
) {
    // The text sits between two 1dp lines that split the remaining width evenly.
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A Spacer has no content of its own, so this 1dp-tall box painted by its background is
        // what appears as the rule.
        Spacer(
            modifier = Modifier
                .height(1.dp)
                .weight(0.5f)
                .background(color)
        )
        // Row measures unweighted children like this label before the weighted spacers, so long
        // text shrinks both rules equally. The 8dp padding keeps a gap on each side.
        TextWithSubtitleStyle(
            text = AnnotatedString(text),
            modifier = Modifier.padding(horizontal = 8.dp),
            color = color
        )
        Spacer(
            modifier = Modifier
                .weight(0.5f)
                .height(1.dp)
                .background(color)
        )
    }
}
