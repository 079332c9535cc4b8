/*
 * Renders recipe-driven text. TextMaker draws plain styled text. ClickableTextMaker splices
 * tappable link spans into a body and opens WebActivity with the tapped link's URL. TitleAndBody
 * stacks a bold title over a clickable body. Both renderers share the recipe padding, a sans-serif
 * font and a line height of 1.5 times the font size.
 */
package com.brinetia.brinetia.view.composable

import android.content.Intent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import com.brinetia.brinetia.R
import com.brinetia.brinetia.view.activity.user.WebActivity

/**
 * Each link's text is searched for from the end of the previous match, so links must appear in the
 * body in list order. If a link's text is absent, indexOf returns -1 and subSequence throws.
 */
@Composable
fun ClickableTextMaker(textRecipe: TextRecipe, openUrlExtra: String? = "load_non_brinetia_link") {

    // Create the annotated string.
    val annotatedText = buildAnnotatedString {
        // Pointer to the end of the previous link text
        var startingIndex = 0

        textRecipe.links.forEach { link ->

            val subStringText =
                textRecipe.text.subSequence(startingIndex, textRecipe.text.indexOf(link.text, startingIndex)).toString()

            append(subStringText)
            // attach a string annotation that stores the link's URL to the link text.
            pushStringAnnotation(tag = "URL", annotation = link.url)
            withStyle(style = SpanStyle(color = colorResource(R.color.brinetiaBlue))) {
                append(link.text)
            }

            // Closes the URL annotation so it covers only the link text and not the text appended
            // after it.
            pop()

            // Example: for the text "see Facebook now" with the link "Facebook", indexOf gives 4
            // and "see " is appended. startingIndex then becomes 0 + 4 + 8 = 12, and substring(12)
            // yields " now".
            startingIndex += subStringText.length + link.text.length


        }

        // Whatever follows the last link is appended unstyled; with no links, this is the whole
        // text from index 0.
        val remainingText = textRecipe.text.substring(startingIndex)

        append(remainingText)

    }

    // Read during composition and captured by the onClick lambda, which cannot read composition
    // locals itself.
    val ctx = LocalContext.current

    // A tap that lands outside every link finds no URL annotation, so no activity is started.
    ClickableText(text = annotatedText,
        modifier = Modifier.padding(horizontal = textRecipe.horizontalPadding, vertical = textRecipe.verticalPadding),
        style = TextStyle(
            fontSize = textRecipe.fontSize,
            fontWeight = textRecipe.fontWeight,
            fontFamily = FontFamily.SansSerif,
            lineHeight = textRecipe.fontSize * 1.5
        ),

        onClick = { offset ->
            // We check if there is an *URL* annotation attached to the text
            // at the clicked position
            annotatedText.getStringAnnotations(tag = "URL", start = offset,
                end = offset).firstOrNull()?.let { annotation ->
                val intent = Intent(ctx, WebActivity::class.java)
                intent.putExtra("com.brinetia.brinetia.MoreFragment.EXTRA_MESSAGE", annotation.item)
                intent.putExtra("override_title", "")
                // Only the default value adds the non-brinetia flag; passing any other value or
                // null leaves it unset.
                if (openUrlExtra == "load_non_brinetia_link") {
                    intent.putExtra("load_non_brinetia_link", true)
                }

                ctx.startActivity(intent)
            }
        })

}

@Composable
fun TextMaker(textRecipe:TextRecipe){


    // Unlike ClickableTextMaker, this applies the recipe's color and ignores its links.
    Text(
        text = textRecipe.text,
        color = textRecipe.color,
        modifier = Modifier.padding(horizontal = textRecipe.horizontalPadding, vertical = textRecipe.verticalPadding),
        fontSize = textRecipe.fontSize,
        fontWeight = textRecipe.fontWeight,
        style = TextStyle(fontFamily = FontFamily.SansSerif),
        lineHeight = textRecipe.fontSize * 1.5)
}

@Composable
fun TitleAndBody(recipe:TitleBodyRecipe){

    Column {

        // The title is always bold, sized by titleSize, and padded on both axes.
        TextMaker(textRecipe = TextRecipe(text = recipe.title,
            horizontalPadding = recipe.horizontalPadding,
            verticalPadding = recipe.verticalPadding,
            fontSize = recipe.titleSize,
            fontWeight = FontWeight.Bold)
        )



        // No verticalPadding is passed, so the body takes TextRecipe's default; the gap below the
        // body comes from the Spacer instead.
        ClickableTextMaker(
            textRecipe = TextRecipe(
                text = recipe.body,
                links = recipe.links,
                horizontalPadding = recipe.horizontalPadding,
                fontSize = recipe.bodySize
            )
        )


        Spacer(modifier = Modifier.height(recipe.verticalPadding))
    }

}
@Preview
@Composable
private fun ClickableTextPreview() {


    val links = listOf(TextLink("Facebook", "url"), TextLink("Twitter", "url"))

    ClickableTextMaker(textRecipe = TextRecipe(text ="We're sorry, Questly is currently unavailable in Russia.\n\n Thank you for your interest in Questly! Our team is working hard on making Questly available globally, and we hope to have it available for you in the future. Please keep an eye on our Facebook and Twitter accounts for upcoming announcements.", links = links, fontSize = TextSize.NORMAL))
}
