/*
 * Builds the Compose onboarding screen that lists the welcome bonuses a user received, with a
 * button at the bottom that calls back to continue. WelcomeBonusScreen sends resume and pause
 * analytics events with a flag for whether there is more than one bonus, then hands the list to
 * WelcomeBonusContent. With one bonus the content shows a single credit amount. With several it
 * shows a row for each bonus, plus signs between them, and a summed total row. These elements fade
 * and slide in one after another, each waiting its own multiple of BonusRowDelay, so they appear
 * in list order.
 */
package com.brinetia.onboarding.view.compose.screen.welcome

import android.os.Bundle
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.Spring.StiffnessVeryLow
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import com.brinetia.common.model.models.bonus.WelcomeBonus
import com.brinetia.onboarding.R
import com.brinetia.ui.lifecycle.LifecycleAnalytics
import com.brinetia.ui.style.UiTheme
import com.brinetia.ui.style.tertiaryBackground
import com.brinetia.ui.style.tertiaryOnBackground
import com.brinetia.ui.text.getAnnotatedString
import com.brinetia.ui.view.animated.DelayedVisibility
import com.brinetia.ui.view.button.PressableButton
import com.brinetia.ui.view.text.BodyText
import com.brinetia.ui.view.text.H2Text
import com.brinetia.ui.view.text.H4Text
import com.brinetia.ui.view.text.H5Text

/**
 * Time step in milliseconds for the staggered reveal. Each row, plus sign and total line waits a
 * whole multiple of it, so rows and signs appear half a second apart.
 */
const val BonusRowDelay = 500L

@Composable
fun WelcomeBonusScreen(
    transactionResponses: List<WelcomeBonus>,
    onContinue: () -> Unit
) {
    // If we have more than one we show the bonus sum.
    val hasHex = transactionResponses.size > 1
    // The flag uses the same size > 1 test as WelcomeBonusContent, so the value sent with the
    // analytics events matches the layout actually shown.
    val bundle = Bundle()
    bundle.putBoolean("IS_HEX", hasHex)
    LifecycleAnalytics(
        resumeEvent = "WELCOME_BONUS_RESUME",
        pauseEvent = "WELCOME_BONUS_PAUSE",
        bundle = bundle
    )

    WelcomeBonusContent(transactionResponses, onContinue)
}

@Composable
fun WelcomeBonusContent(transactionResponses: List<WelcomeBonus>, onContinue: () -> Unit) {
    val hasHex = transactionResponses.size > 1

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) gives this column all the height left after the button. The bonus block is
        // centred in that space and the button stays at the bottom of the screen.
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This part is unanimated.
            WelcomeHeader()
            Column(
                modifier = Modifier.padding(32.dp, 32.dp, 32.dp, 0.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Two or more entries take the animated, itemised layout; otherwise only the first
                // entry's credits are shown.
                if (hasHex) {
                    BonusRowsWithTotal(transactionResponses)
                } else {
                    // This branch reads element 0, so the list must hold at least one bonus.
                    BrinetiaBonus(transactionResponses[0].credits)
                }
            }
        }

        // The button sits outside the weighted column, so it keeps its 56 dp height and is laid
        // out below the bonus area.
        PressableButton(
            modifier = Modifier
                .padding(28.dp, 0.dp, 28.dp, 16.dp)
                .height(56.dp),
            text = getAnnotatedString(R.string.onboarding_welcome_button_play)
        ) {
            onContinue()
        }
    }
}

@Composable
private fun WelcomeHeader() {
    Image(
        painter = painterResource(id = R.drawable.onboarding_welcome_bonus),
        modifier = Modifier.padding(0.dp, 24.dp, 0.dp, 0.dp),
        contentDescription = ""
    )
    H2Text(
        text = getAnnotatedString(R.string.onboarding_welcome_title),
        modifier = Modifier.padding(0.dp, 8.dp, 0.dp, 0.dp)
    )
    BodyText(
        text = getAnnotatedString(R.string.onboarding_welcome_description),
        modifier = Modifier.padding(32.dp, 12.dp, 32.dp, 0.dp),
        color = MaterialTheme.colors.tertiaryOnBackground,
        align = TextAlign.Center
    )
}

@Composable
private fun BonusRowsWithTotal(responses: List<WelcomeBonus>) {
    // One enter transition is shared by every delayed element. It combines a very soft spring fade
    // with a vertical slide that starts half the element's height below its final spot (size / 2)
    // and springs upward.
    val delayedVisibilityTransition = fadeIn(spring(stiffness = StiffnessVeryLow)) +
            slideInVertically(
                spring(stiffness = StiffnessVeryLow, visibilityThreshold = IntOffset.VisibilityThreshold)
            ) { size -> size / 2 }
    AnimatedBonusRows(responses, delayedVisibilityTransition)
    // Slot timing continues after the rows. With 3 bonuses the rows use steps 1, 3 and 5 and the
    // plus signs use 2 and 4, so this label waits size * 2 = 6 steps (3000 ms) and the total row
    // waits 7 steps (3500 ms). The fixed Box heights give each slot its size whether or not its
    // content is shown yet.
    Box(modifier = Modifier.height(44.dp), contentAlignment = Alignment.Center) {
        DelayedVisibility(
            delayMillis = responses.size * 2 * BonusRowDelay,
            enter = delayedVisibilityTransition
        ) {
            H4Text(getAnnotatedString(R.string.onboarding_welcome_bonus_total_text))
        }
    }
    // The last row shows the Int sum of every entry's credits.
    val creditTotal = responses.sumOf { it.credits }
    Box(modifier = Modifier.height(64.dp), contentAlignment = Alignment.TopStart) {
        DelayedVisibility(
            delayMillis = (responses.size * 2 + 1) * BonusRowDelay,
            enter = delayedVisibilityTransition
        ) {
            WelcomeBonusRow(
                bonusName = getAnnotatedString(R.string.onboarding_welcome_bonus_total_title),
                bonusImage = painterResource(id = R.drawable.onboarding_welcome_bonus_total),
                credits = creditTotal
            )
        }
    }
}

@Composable
private fun AnimatedBonusRows(
    responses: List<WelcomeBonus>,
    delayedVisibilityTransition: EnterTransition
) {
    // Row i appears at step 2i + 1 and the plus sign after it at step 2i + 2. For example, index 0
    // appears at 500 ms, its plus sign at 1000 ms and index 1 at 1500 ms, so each element follows
    // the previous one by one BonusRowDelay.
    responses.forEachIndexed { index, response ->
        val name = if (response.hostAppTitle.isNullOrEmpty()) {
            getAnnotatedString(R.string.onboarding_welcome_brinetia_bonus)
        } else {
            getAnnotatedString(R.string.onboarding_welcome_host_bonus_title, response.hostAppTitle)
        }
        // Without an image URL the bundled drawable is used. Otherwise Coil loads the URL into a
        // painter that is remembered at this position in the composition.
        val painter = if (response.imageUrl.isNullOrEmpty()) {
            painterResource(id = R.drawable.onboarding_welcome_bonus_brinetia)
        } else {
            rememberImagePainter(request = ImageRequest.Builder(LocalContext.current) // pass the Context object here
                .data(response.imageUrl)
                .build())
        }
        Box(modifier = Modifier.height(64.dp), contentAlignment = Alignment.TopStart) {
            DelayedVisibility(
                delayMillis = (index * 2 + 1) * BonusRowDelay,
                enter = delayedVisibilityTransition
            ) {
                WelcomeBonusRow(
                    bonusName = name,
                    bonusImage = painter,
                    credits = response.credits
                )
            }
        }
        // The last row gets no plus sign; the total label follows it instead.
        if (index != responses.size - 1) {
            Box(modifier = Modifier.height(32.dp), contentAlignment = Alignment.Center) {
                DelayedVisibility(
                    delayMillis = (index * 2 + 2) * BonusRowDelay,
                    enter = delayedVisibilityTransition
                ) {
                    Image(painter = painterResource(id = R.drawable.onboarding_icon_plus), "")
                }
            }
        }
    }
}

/**
 * Draws one bordered 64 dp card, used both for each bonus and for the total. It holds a cropped 40
 * dp image, the credit amount with the unit icon above the bonus name, and a trailing done icon.
 * The caller's modifier is applied first, ahead of the width, height and border set here.
 */
@Composable
internal fun WelcomeBonusRow(
    bonusName: AnnotatedString,
    bonusImage: Painter,
    credits: Int,
    modifier: Modifier = Modifier
) {
    // Read once so that the image border below is added only in the dark theme; in the light theme
    // the image has no outline.
    val darkMode = isSystemInDarkTheme()
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(64.dp)
            .border(
                1.dp,
                MaterialTheme.colors.tertiaryBackground,
                RoundedCornerShape(16.dp)
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The image is clipped to 4 dp corners before the optional border is drawn, so the cropped
        // image and its outline share the same rounded shape.
        Image(
            painter = bonusImage,
            contentDescription = "",
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .padding(8.dp, 0.dp)
                .size(40.dp)
                .clip(RoundedCornerShape(4.dp))
                .then(
                    if (darkMode) {
                        Modifier.border(
                            width = 1.dp,
                            color = MaterialTheme.colors.tertiaryBackground,
                            shape = RoundedCornerShape(4.dp)
                        )
                    } else {
                        Modifier
                    }
                )
        )
        // weight(1f) lets the text column take all the width between the image and the done icon,
        // which pushes that icon to the right end of the row.
        Column(
            modifier = Modifier
                .padding(8.dp, 0.dp, 0.dp, 0.dp)
                .weight(1f),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painterResource(id = R.drawable.onboarding_icon_unit),
                    modifier = Modifier
                        .padding(0.dp, 0.dp, 1.dp, 0.dp)
                        .width(20.dp),
                    contentDescription = null,
                    contentScale = ContentScale.FillWidth
                )
                // Credits are shown as the plain digits of the Int, with no grouping or locale
                // formatting.
                H5Text(
                    text = AnnotatedString("$credits"),
                    modifier = Modifier.padding(0.dp, 0.dp, 20.dp, 0.dp)
                )
            }
            BodyText(
                text = bonusName,
                color = MaterialTheme.colors.tertiaryOnBackground
            )
        }
        Image(
            painter = painterResource(id = R.drawable.onborading_icon_welcome_done),
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(0.dp, 0.dp, 24.dp, 0.dp),
            contentDescription = ""
        )
    }
}

/**
 * Single-bonus display: the credit count through the onboarding_plus_number format string,
 * followed by the unit icon at 24 dp width.
 */
@Composable
internal fun BrinetiaBonus(credits: Int) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        H2Text(
            text = getAnnotatedString(R.string.onboarding_plus_number, credits),
            modifier = Modifier.padding(0.dp, 0.dp, 8.dp, 0.dp)
        )
        Image(
            painterResource(id = R.drawable.onboarding_icon_unit),
            modifier = Modifier
                .width(24.dp),
            contentDescription = null,
            contentScale = ContentScale.FillWidth
        )
    }
}

@Preview
@Composable
internal fun WelcomeBonusScreenPreview() {
    // Previews the whole screen inside UiTheme with an empty bonus list and a continue callback
    // that does nothing.
    UiTheme {
        WelcomeBonusScreen(listOf()) {
            // noop
        }
    }
}

@Preview
@Composable
internal fun WelcomeBonusRowPreview() {
    // Previews one row outside any theme wrapper, with zero credits and the bundled drawable, so
    // no network image is needed.
    WelcomeBonusRow(
        bonusName = getAnnotatedString("Zenflow"),
        bonusImage = painterResource(id = R.drawable.onboarding_welcome_bonus_brinetia),
        credits = 0
    )
}
