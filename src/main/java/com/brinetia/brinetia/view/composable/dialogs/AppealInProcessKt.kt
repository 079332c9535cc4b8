/*
 * Shows an appeal-in-progress dialog: a SimpleDialog with emphasized text and body text, then a
 * vertical timeline with one ReviewSteps row for each ReviewStepInfo, in list order. Each row
 * draws a dot, an optional image over it, and the step's title and description. When showNextLine
 * is set, a vertical line runs down from the dot and visually joins it to the row below. A sample
 * call with two steps shows how the flags combine.
 */
package com.brinetia.brinetia.view.composable.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import com.brinetia.ui.dialog.SimpleDialog
import com.brinetia.ui.view.drawable.Dot
import com.brinetia.ui.view.text.BodyEmphasisText
import com.brinetia.ui.view.text.BodyText

@Composable
fun AppealInProcessDialogContent(
    title: AnnotatedString,
    contentEmphasis: AnnotatedString,
    content: AnnotatedString,
    reviewStepsInfo: List<ReviewStepInfo>
) {
    SimpleDialog(title = title) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            BodyEmphasisText(contentEmphasis)
            Spacer(Modifier.height(8.dp))
            BodyText(content, color = MaterialTheme.colors.onBackground)
        }
        Spacer(Modifier.height(36.dp))
        // Steps render in list order. An empty list leaves only the text and the 36dp gap.
        reviewStepsInfo.forEach { reviewStepInfo ->
            ReviewSteps(reviewStepInfo)
        }
    }
}

@Composable
fun AppealInProcessDialogContentPreview() {
    // The first step has no description and draws a line down. The second sets showNextLine to
    // false, so the timeline ends at its dot.
    AppealInProcessDialogContent(
        title = AnnotatedString("Dialog title"),
        contentEmphasis = AnnotatedString("Content emphasis"),
        content = AnnotatedString("Content description"),
        reviewStepsInfo = listOf(
            ReviewStepInfo(
                reviewTitle = AnnotatedString("First step title"),
                reviewDescription = null,
                showNextLine = true,
                painterResource = null
            ),
            ReviewStepInfo(
                reviewTitle = AnnotatedString("Second step title"),
                reviewDescription = AnnotatedString("Second step description"),
                showNextLine = false,
                painterResource = null
            )
        )
    )
}

/**
 * The color parameter affects only the description text. The dot and the line always use the
 * theme's primary color.
 */
@Composable
fun ReviewSteps(reviewStepInfo: ReviewStepInfo, color: Color = MaterialTheme.colors.onBackground) {
    // IntrinsicSize.Min sizes the row to its tallest child. This lets fillMaxHeight on the Box and
    // the Divider match the height of the text column.
    Row(
        modifier = Modifier
            .padding(horizontal = 8.dp)
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Box(
            modifier = Modifier.fillMaxHeight(),
            contentAlignment = Alignment.TopCenter
        ) {
            // The line fills the whole row height, including the text column's bottom padding and
            // spacer, so it reaches the top of the next row's dot.
            if (reviewStepInfo.showNextLine) {
                Divider(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(2.dp),
                    color = MaterialTheme.colors.primary
                )
            }
            // Box stacks its children in order, so the dot is drawn over the line, and the image,
            // if present, is drawn over the dot.
            Dot(
                modifier = Modifier.size(reviewStepInfo.dotSize),
                color = MaterialTheme.colors.primary
            )
            // The image's height is set to dotSize, so it matches the dot's height.
            reviewStepInfo.painterResource?.also {
                Image(
                    painter = it.content,
                    contentDescription = reviewStepInfo.painterResource.contentDescription,
                    modifier = Modifier
                        .height(reviewStepInfo.dotSize)
                )
            }
        }

        // The 10dp bottom padding plus the 8dp Box add the gap below each step, and the connector
        // line spans that gap.
        Column(
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .padding(bottom = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BodyEmphasisText(reviewStepInfo.reviewTitle)
            reviewStepInfo.reviewDescription?.also {
                BodyText(
                    text = reviewStepInfo.reviewDescription,
                    color = color
                )
            }
            Box(Modifier.height(8.dp))
        }
    }
}
