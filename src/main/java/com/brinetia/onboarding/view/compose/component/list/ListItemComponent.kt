/*
 * Lays out an onboarding list row with a fixed-size icon on the left and a title stacked over a
 * caption to its right, all centred vertically in a full-width row.
 */
package com.brinetia.onboarding.view.compose.component.list

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import com.brinetia.ui.view.text.CaptionText
import com.brinetia.ui.view.text.TextWithSubtitleStyle

@Composable
fun ListItem(
    @DrawableRes icon: Int,
    title: AnnotatedString,
    description: AnnotatedString,
    modifier: Modifier = Modifier
) {

    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Padding comes before size, so the icon stays 40dp and the 16dp end gap adds to its slot;
        // the null content description marks it as decorative for accessibility.
        Image(
            painter = painterResource(id = icon),
            modifier = Modifier
                .padding(
                    end = 16.dp
                )
                .size(size = 40.dp),
            contentDescription = null,
        )

        // The column is measured in the width left after the icon, so long descriptions wrap under
        // the title instead of overflowing.
        Column {

            TextWithSubtitleStyle(
                text = title
            )

            CaptionText(
                text = description
            )
        }
    }
}
