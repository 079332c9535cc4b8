/*
 * Provides stateless dialog building blocks: a titled dialog that frames caller content between a
 * clickable header and footer, and a row that pairs a numeric badge with text. Clicks only invoke
 * the lambdas the caller passes, and these default to doing nothing.
 */
package com.brinetia.brinetia.view.composable.dialogs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brinetia.ui.dialog.BaseDialog
import com.brinetia.ui.view.drawable.ColoredIcon
import com.brinetia.ui.view.text.StyledText
import unnamed.BadgeBackgroundColor
import unnamed.BadgeTextColor

@Composable
fun ShowContentDialog(
    title: AnnotatedString,
    dialogContentHeader: AnnotatedString,
    dialogContentFooter: AnnotatedString,
    firstAction: () -> Unit = {},
    secondAction: () -> Unit = {},
    content: @Composable () -> Unit
) =
    BaseDialog({ StyledText(text = title) }) {
        // The Column order is header, caller content, then footer. The header runs firstAction and
        // the footer runs secondAction, and the content gets no click handler from here.
        Column {
            StyledText(
                text = dialogContentHeader,
                modifier = Modifier.clickable(onClick = firstAction)
            )
            content()
            StyledText(
                text = dialogContentFooter,
                modifier = Modifier.clickable(onClick = secondAction)
            )
        }
    }

@Composable
fun DrawCountWithText(count: Int, content: AnnotatedString) =
    Row {
        // Count drawn centered on top of a colored badge
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier.padding(top = 2.dp)
        ) {
            ColoredIcon(Modifier.size(18.dp), BadgeBackgroundColor)

            // The count is printed in full as decimal text at 12sp, centered in the Box. A count
            // such as 1250 shows all four digits, while the badge icon stays 18dp.
            Text(
                text = count.toString(),
                textAlign = TextAlign.Center,
                style = TextStyle(color = BadgeTextColor, fontSize = 12.sp)
            )
        }

        // The text column gets 8dp on each side and 10dp below, and the badge Box beside it starts
        // 2dp lower.
        Column(
            modifier = Modifier.padding(horizontal = 8.dp).padding(bottom = 10.dp)
        ) {
            StyledText(
                text = content
            )
        }
    }
