/*
 * Lays out texts as a vertical list of rows, each showing a number badge followed by its text.
 * TextList numbers the rows and spaces them 25 dp apart, and TextListItem draws one badge-and-text
 * row.
 */
package com.brinetia.ui.view.list

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.brinetia.ui.view.drawable.NumberBadge
import unnamed.BadgeDefaults
import unnamed.Theme

@Composable
fun TextList(
    modifier: Modifier,
    texts: List<AnnotatedString>,
    style: TextStyle = Theme.text.information,
) {
    Column(
        modifier = modifier
    ) {
        // forEachIndexed counts from zero, so the first item is shown as 1; an empty list renders
        // an empty column.
        texts.forEachIndexed { index, text ->
            TextListItem(index + 1, text, style)
            // Spacers go only between items: for three texts, gaps follow indexes 0 and 1 but not
            // 2.
            if (index < texts.size - 1) {
                Spacer(Modifier.height(25.dp))
            }
        }
    }
}

@Composable
fun TextListItem(
    index: Int,
    text: AnnotatedString,
    style: TextStyle,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 20 dp badge with 10 dp padding on every side takes 40 dp, and the next spacer adds
        // 13 dp before the text.
        NumberBadge.Badge(
            number = index,
            modifier = Modifier
                .padding(10.dp)
                .size(20.dp),
            textStyle = BadgeDefaults.style,
            textColor = Theme.text.badge
        )
        Spacer(Modifier.width(13.dp))
        // The 8 dp top padding shifts the text down relative to the vertically centered badge.
        Text(
            text = text,
            modifier = Modifier
                .padding(top = 8.dp),
            textAlign = TextAlign.Start,
            style = style
        )
    }
}
