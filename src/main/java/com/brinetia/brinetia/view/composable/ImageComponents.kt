/*
 * Composables that draw a drawable resource sized and padded by an ImageRecipe, optionally centred
 * over a 24dp coloured Dot, optionally followed by text from a string resource.
 * ImageWithCircleBackgroundAndDescription places ImageWithCircleBackground in a row, which stacks
 * a Dot under ImageWithPadding, which turns the recipe into an Image.
 */
package com.brinetia.brinetia.view.composable

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brinetia.brinetia.R
import com.brinetia.ui.view.drawable.Dot
import com.brinetia.ui.view.text.BodyText

@Composable
fun ImageWithCircleBackground(
    color: Color,
    imageRecipe: ImageRecipe
) {
    // The outer Box wraps its larger child, so a recipe whose padded size exceeds 24dp extends
    // past the dot.
    Box {
        Dot(
            modifier = Modifier
                .size(24.dp),
            color = color
        )
        // Centring puts the image over the middle of the dot; with the preview's 18dp image, 3dp
        // of dot shows on each side.
        Box(modifier = Modifier.align(Alignment.Center)) {
            ImageWithPadding(
                imageRecipe = imageRecipe
            )
        }
    }
}

@Composable
fun ImageWithCircleBackgroundAndDescription(
    color: Color,
    imageRecipe: ImageRecipe,
    @StringRes descriptionRes: Int
) {
    // Vertical centring lines the text up with the middle of the 24dp dot.
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ImageWithCircleBackground(
            color = color,
            imageRecipe = imageRecipe
        )
        Spacer(modifier = Modifier.width(8.dp))
        BodyText(
            text = AnnotatedString(stringResource(descriptionRes)),
            color = MaterialTheme.colors.onBackground
        )
    }
}

@Composable
fun ImageWithPadding(
    imageRecipe: ImageRecipe
) {
    Image(
        painter = painterResource(id = imageRecipe.id),
        contentDescription = "",
        modifier = Modifier
            .padding(
                horizontal = imageRecipe.horizontalPadding,
                vertical = imageRecipe.verticalPadding
            )
            .size(imageRecipe.size)
    )
}

@Preview
@Composable
private fun PreviewRobotImage() {
    ImageWithCircleBackground(
        color = MaterialTheme.colors.primary,
        imageRecipe = ImageRecipe(
            id = R.drawable.icon_robot,
            size = 18.dp
        )
    )
}
