/*
 * Builds a dialog body inside SimpleDialog: a title, a tappable header, a numbered list and a
 * tappable footer. Header and footer clicks go through onAnnotatedStringClick, which passes a tag
 * to a handler. The header's "terms" tag calls onTermsAction and the footer's "support" tag calls
 * onSupportAction. NumberedListElement draws each list entry.
 */
package com.brinetia.brinetia.view.composable.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brinetia.ui.dialog.SimpleDialog
import com.brinetia.ui.text.onAnnotatedStringClick
import com.brinetia.ui.view.drawable.Dot
import com.brinetia.ui.view.text.BodyText
import com.brinetia.ui.view.text.H5Text

/**
 * List entries are numbered from index + 1, so the first item shows 1. An empty contentList leaves
 * only the two spacers between header and footer.
 */
@Composable
fun AppealRejectedDialogContent(
    title: AnnotatedString,
    dialogContentHeader: AnnotatedString,
    dialogContentFooter: AnnotatedString,
    contentList: List<AnnotatedString>,
    onTermsAction: () -> Unit = {},
    onSupportAction: () -> Unit = {}
) {
    // Each text reacts only to its own tag, so a "support" tag in the header does nothing. Because
    // both actions default to empty lambdas, unset callbacks do nothing.
    SimpleDialog(TitleContent = { H5Text(title) }, Content = {
        ClickableText(text = dialogContentHeader, style = MaterialTheme.typography.body1.copy(color = MaterialTheme.colors.onBackground), onClick = onAnnotatedStringClick(dialogContentHeader) { tag ->
            when (tag) {
                "terms" -> onTermsAction()
            }
        })

        Spacer(modifier = Modifier.height(18.dp))

        contentList.forEachIndexed { index, annotatedString -> NumberedListElement(index + 1, annotatedString) }

        Spacer(modifier = Modifier.height(8.dp))

        ClickableText(text = dialogContentFooter, style = MaterialTheme.typography.body1.copy(color = MaterialTheme.colors.onBackground), onClick = onAnnotatedStringClick(dialogContentFooter) { tag ->
            when (tag) {
                "support" -> onSupportAction()
            }
        })
    })
}

@Composable
fun AppealRejectedDialogContentPreview() {
    // The strings carry no annotations and the actions are the defaults, so tapping header or
    // footer triggers nothing.
    AppealRejectedDialogContent(AnnotatedString("Dialog title"), AnnotatedString("Content header"), AnnotatedString("Content footer"), listOf(AnnotatedString("First reason why you might have been banned"), AnnotatedString("Second reason why you might have been banned...")))
}

@Composable
fun NumberedListElement(number: Int, content: AnnotatedString) {
    Row(modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {

        // The 2.dp top padding moves the badge down to line up with the first text line, and the
        // number is centred over the 18.dp dot.
        Box(modifier = Modifier.padding(top = 2.dp), contentAlignment = Alignment.Center) {
            Dot(modifier = Modifier.size(18.dp), color = Color.Black)
            Text(text = "$number", style = TextStyle(color = Color.White, fontSize = 12.sp), textAlign = TextAlign.Center)
        }

        // The 10.dp bottom padding spaces consecutive entries, and the 8.dp horizontal padding
        // separates the text from the badge.
        Column(modifier = Modifier
            .padding(horizontal = 8.dp)
            .padding(bottom = 10.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            BodyText(text = content)
        }
    }
}
