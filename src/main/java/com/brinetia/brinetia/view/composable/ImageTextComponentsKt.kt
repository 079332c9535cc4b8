/*
 * Stacks an image above a title and body by passing each recipe unchanged to ImageWithPadding and
 * TitleAndBody. Column places its children top to bottom in call order, so swapping the two calls
 * puts the text above the image. A preview builds sample recipes to render it.
 */
package com.brinetia.brinetia.view.composable

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brinetia.brinetia.R

// Image on top, followed by a title and a body in a column
@Composable
fun ImageTitleAndBody(imageRecipe: ImageRecipe, titleBodyRecipe: TitleBodyRecipe) {

    Column() {

        ImageWithPadding(imageRecipe = imageRecipe)

        TitleAndBody(recipe = titleBodyRecipe)
    }


}

@Preview
@Composable
private fun ImageTitleAndBodyPreview() {

    val image = ImageRecipe(id = R.drawable.bear_no_games, horizontalPadding = 75.dp, verticalPadding = 43.dp)

    // Each link text must occur in the body, in this order, because ClickableTextMaker searches
    // the body for each link's text in list order.
    val links = listOf(TextLink("Facebook", "poop"), TextLink("Twitter", "poop"))

    val text = TitleBodyRecipe(
        title = "No games available in \uD83C\uDDF7\uD83C\uDDFA Russia",
        body = "We're sorry, Questly is currently unavailable in Russia.\n\nThank you for your interest in Questly! Our team is working hard on making Questly available globally, and we hope to have it available for you in the future. Please keep an eye on our Facebook and Twitter accounts for upcoming announcements.",
        links = links,
        verticalPadding = 29.dp,
        horizontalPadding = 29.dp,
        titleSize = TextSize.EXTRA_LARGE,
        bodySize = TextSize.NORMAL
    )

    ImageTitleAndBody(imageRecipe = image, titleBodyRecipe = text)

}
