/*
 * Lays out the inside of the retry button in a row: a 20 dp retry icon tinted with the theme's
 * content color, an 8 dp gap, then the resolved retry text. SrcIn keeps only the icon's shape and
 * paints it in that color; the icon has no content description, so the text beside it alone names
 * the action.
 */
package com.brinetia.mixlist.features.mixlist.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.brinetia.brinetia.R
import com.brinetia.ui.text.StringResolver
import com.brinetia.ui.view.text.StyledText
import androidx.compose.foundation.layout.RowScope
import unnamed.themeColors

internal val RetryButtonContent: @Composable RowScope.() -> Unit = {
    Image(
        painter = painterResource(R.drawable.mixlist_icon_retry),
        contentDescription = null,
        modifier = Modifier.size(20.dp),
        colorFilter = ColorFilter.tint(themeColors().contentColor, BlendMode.SrcIn)
    )
    Spacer(Modifier.size(8.dp))

    StyledText.show(
        text = StringResolver.resolve(R.string.mixlist_retry)
    )
}
