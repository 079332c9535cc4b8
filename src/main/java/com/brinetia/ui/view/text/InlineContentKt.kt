/*
 * Builds single-entry maps from an InlineContentKeys key to InlineTextContent, so a Compose Text
 * can embed an animated number, a currency icon loaded from a URL, or a painter image. The icon
 * and image builders reserve a square placeholder in text units, centred on the text, and their
 * images fill it. The animated number's placeholder starts at an estimated width for the target
 * number. Its callback then re-estimates the width for each formatted value it renders, so the
 * reserved space follows the digits on screen.
 */
package com.brinetia.ui.view.text

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import com.brinetia.common.extension.secondsInMillis
import com.brinetia.common.util.localization.Translator
import com.brinetia.ui.view.drawable.PainterResource
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.coil.CoilImage

@ExperimentalAnimationApi
@Composable
fun getAnimatedNumberInline(
    number: Int,
    spec: TweenSpec<Int> = tween(
        durationMillis = 2.secondsInMillis().toInt(),
        easing = FastOutSlowInEasing
    ),
    style: TextStyle = MaterialTheme.typography.body1,
    color: Color = Color.Unspecified
): Map<String, InlineTextContent> {

    // Approximates rendered width from character counts: each digit is 0.6 em and each other
    // character 0.18 em. For example, "1,234" has four digits and one separator, giving 2.58 ×
    // fontSize, which is about 41.3sp at 16sp.
    val measureFormattedWidth = { formattedNumber: String ->
        val digitCount = formattedNumber.count { it.isDigit() }
        val otherCount = formattedNumber.length - digitCount

        //0.6 being the rough value for numeric characters
        //0.3 being the percentage of symbols in comparison to numbers
        val factor = (digitCount * 0.6) + (otherCount * 0.6 * 0.3)

        style.fontSize * factor
    }

    //Scaling factor
    val scale = 1.3

    //Required to handle the callback setting
    val widthState = remember {
        // remember has no keys, so this initial estimate comes only from the first number and is
        // not recomputed when number changes; later updates come only from the callback.
        mutableStateOf(measureFormattedWidth(Translator.getFormattedNumber(number)))
    }
    // A delegated var lets the inline content lambda assign a new width into the remembered state.
    var width by widthState
    // The height is 1.3 times the font size, for example 20.8sp at 16sp, and the placeholder is
    // top aligned.
    val height = style.fontSize * scale

    //Scales the placeholder to match the animation we see, preventing weird spaces until it updates
    val placeholder = Placeholder(width, height, PlaceholderVerticalAlign.Top)

    val inlineContent = mapOf(
        InlineContentKeys.ANIMATED_NUMBER to InlineTextContent(placeholder) {

            // For every value handed to this lambda, the width is updated before drawing that
            // value with the given color and style.
            AnimatedNumberCallback(number, spec) { float ->
                width = measureFormattedWidth(Translator.getFormattedNumber(float))

                val localizedNumber = Translator.getFormattedNumber(float)

                Text(text = localizedNumber, color = color, style = style)
            }
        }
    )

    return inlineContent
}

/**
 * Reserves a currencyIconSize square, loads currencyUrl through Coil and uses currencyName as the
 * content description.
 */
@Composable
fun getCurrencyInline(
    currencyUrl: String,
    currencyName: String,
    currencyIconSize: TextUnit = MaterialTheme.typography.body1.fontSize
): Map<String, InlineTextContent> {

    val size = currencyIconSize
    val inlineContent = mapOf(
        InlineContentKeys.CURRENCY_ICON to InlineTextContent(
            placeholder = Placeholder(size, size, PlaceholderVerticalAlign.TextCenter)
        ) {
            CoilImage(
                imageModel = { currencyUrl },
                modifier = Modifier.fillMaxSize(),
                imageOptions = ImageOptions(contentDescription = currencyName)
            )
        }
    )
    return inlineContent
}

/**
 * Draws the painter and description carried by painterResource in a square of the given size.
 */
@Composable
fun getInlineImage(
    painterResource: PainterResource,
    size: TextUnit = MaterialTheme.typography.body1.fontSize
): Map<String, InlineTextContent> {
    val inlineContent = mapOf(
        InlineContentKeys.INLINE_IMAGE to InlineTextContent(
            placeholder = Placeholder(size, size, PlaceholderVerticalAlign.TextCenter)
        ) {
            Image(
                painter = painterResource.content,
                contentDescription = painterResource.contentDescription,
                modifier = Modifier.fillMaxSize()
            )
        }
    )
    return inlineContent
}
