/*
 * Draws an ImageRecipe drawable at three levels: the bare image, the image centered on a colored
 * 24dp icon, and that icon followed by a title. Each outer function calls the one below it. Image
 * size and padding come only from the ImageRecipe fields, and the outer functions add the
 * backdrop, spacing and text.
 */
package com.brinetia.brinetia.view.composable

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.brinetia.ui.view.drawable.ColoredIcon
import com.brinetia.ui.view.text.StyledText
import com.brinetia.brinetia.view.composable.ImageRecipe
import unnamed.appColors

/**
 * The image has a null content description, so accessibility services skip it. The two-argument
 * padding applies paddingStart on both horizontal sides and paddingTop on both vertical sides.
 */
@Composable
fun DrawRecipeText(imageRecipe: ImageRecipe) =
    Image(
        painter = painterResource(imageRecipe.iconId),
        contentDescription = null,
        modifier = Modifier.padding(imageRecipe.paddingStart, imageRecipe.paddingTop).size(imageRecipe.size)
    )

@Composable
fun DrawRecipeIcon(color: Color, imageRecipe: ImageRecipe) =
    Box {
        ColoredIcon(Modifier.size(24.dp), color)

        // The inner Box is centered in the outer Box, which sizes to its largest child. A recipe
        // larger than 24dp therefore grows the outer Box past the colored icon.
        Box(modifier = Modifier.align(Alignment.Center)) {
            DrawRecipeText(imageRecipe)
        }
    }

@Composable
fun DrawRecipeIconWithTitle(color: Color, imageRecipe: ImageRecipe, @StringRes titleId: Int) =
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.fillMaxWidth()
    ) {
        DrawRecipeIcon(color, imageRecipe)
        // An 8dp gap separates the icon from the title, which is resolved from a string resource
        // and drawn in the textSecondary color.
        Spacer(modifier = Modifier.width(8.dp))
        StyledText(
            text = AnnotatedString(stringResource(titleId)),
            color = appColors().textSecondary
        )
    }
