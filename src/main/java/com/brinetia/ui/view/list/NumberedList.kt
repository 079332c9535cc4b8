/*
 * Renders an ordered list of annotated texts in a column, each item led by a circled number.
 * NumberedList walks the texts and hands each one to NumberedListItem with its 1-based position
 * and the shared text style, adding a fixed gap between items. The circled number always uses
 * subtitle2 and the list bullet color, while only the item text follows the style the caller
 * passes.
 */
package com.brinetia.ui.view.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.brinetia.ui.style.BrinetiaColors
import com.brinetia.ui.text.getAnnotatedString
import com.brinetia.ui.view.drawable.CircledNumber

@Composable
fun NumberedList(
    modifier: Modifier,
    texts: List<AnnotatedString>,
    style: TextStyle = MaterialTheme.typography.body1
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // An empty list draws nothing inside the Column.
        texts.forEachIndexed { index, text ->
            NumberedListItem(
                number = index + 1,
                text = text,
                style = style
            )
            // Gaps go only between items: with three texts, spacers follow indices 0 and 1 but not
            // 2, so there are two 25 dp gaps.
            if (index < texts.size - 1) {
                Spacer(modifier = Modifier.height(25.dp))
            }
        }
    }
}

@Composable
private fun NumberedListItem(
    number: Int,
    text: AnnotatedString,
    style: TextStyle
) {
    // Top alignment keeps the number next to the first line when the text wraps onto several
    // lines.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Padding of 10 dp around a 20 dp circle makes the bullet take 40 dp, with the circle
        // starting 10 dp below the row top.
        CircledNumber(
            number = number,
            modifier = Modifier
                .padding(10.dp)
                .size(20.dp),
            color = BrinetiaColors.NUMBERED_LIST_BULLET,
            style = MaterialTheme.typography.subtitle2
        )
        Spacer(modifier = Modifier.width(13.dp))
        // The 8 dp top padding moves the first text line down toward the circle, which itself
        // starts 10 dp down.
        Text(
            text = text,
            modifier = Modifier.padding(top = 8.dp),
            textAlign = TextAlign.Start,
            style = style
        )
    }
}

/**
 * Shows two items, so there is one gap, and the text uses the default body1 style.
 */
@Composable
private fun NumberedListPreview() {
    NumberedList(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 30.dp),
        texts = listOf(
            getAnnotatedString("This is the first step, which will be very challenging but we believe in our users."),
            getAnnotatedString(
                "This is the second step, which is also challenging but more realistic."
            )
        )
    )
}
