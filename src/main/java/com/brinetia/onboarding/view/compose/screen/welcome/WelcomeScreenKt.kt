/*
 * Builds a welcome bonus screen in Compose with a header, then either one bonus amount or a
 * staggered list of bonuses with their total, and a continue button. renderWithTracking is the
 * entry point: it reports the screen with a flag for multiple bonuses, then calls renderContent,
 * which picks renderPlusNumber or renderBonusTotal by list size. renderBonusTotal sums the amounts
 * and builds one enter transition that it shares with renderBonusList, so rows, separators and the
 * total appear on a common 500 ms step schedule. renderHeader keeps its own state.
 */
package com.brinetia.onboarding.view.compose.screen.welcome

import android.os.Bundle
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.brinetia.common.model.models.bonus.WelcomeBonus
import com.brinetia.brinetia.R
import com.brinetia.ui.lifecycle.ScreenTracker
import com.brinetia.ui.text.StringResolver
import com.brinetia.ui.view.animated.AnimatedFade
import com.brinetia.ui.view.button.ColumnButton
import com.brinetia.ui.view.scroll.scrollbar
import com.brinetia.ui.view.text.ScalingText
import com.brinetia.ui.view.text.TextAnnotatedTags

@Composable
fun renderBonusList(bonuses: MutableList<WelcomeBonus>, enterTransition: EnterTransition) {
    // For index i the item fades in at (2i+1)×500 ms and the separator after it at (2i+2)×500 ms;
    // with three bonuses, items start at 500, 1500 and 2500 ms and separators at 1000 and 2000 ms.
    bonuses.forEachIndexed { index, welcomeBonus ->
        val title = if (welcomeBonus.hostName.isNullOrEmpty()) {
            StringResolver.resolve(R.string.onboarding_welcome_brinetia_bonus)
        } else {
            StringResolver.resolve(R.string.onboarding_welcome_host_bonus_title, welcomeBonus.hostName)
        }
        // A null or empty hostImageUrl falls back to the bundled drawable; any other value is
        // loaded through Coil as an async painter.
        val icon = if (welcomeBonus.hostImageUrl.isNullOrEmpty()) {
            painterResource(id = R.drawable.onboarding_welcome_bonus_brinetia)
        } else {
            rememberAsyncImagePainter(model = welcomeBonus.hostImageUrl)
        }

        // Only the first bonus renders its description, and its box is 88 + 32 = 120 dp tall while
        // later boxes are 88 dp.
        val isFirst = index == 0
        val itemHeight = 88.dp
        val spacing = 32.dp
        // The first item gets extra height on top of the regular item height
        val distanceFromFirst = if (isFirst) itemHeight + spacing else itemHeight

        // Items and separators appear one after another, 500 ms apart
        Box(modifier = Modifier.height(distanceFromFirst)) {
            AnimatedFade(
                delayMillis = (index * 2 + 1) * 500L,
                enter = enterTransition,
            ) {
                BonusItem(
                    icon = icon,
                    title = title,
                    welcomeBonus = welcomeBonus,
                    renderDescription = isFirst,
                    itemHeight = itemHeight,
                    spacing = spacing,
                )
            }
        }
        // The last bonus gets no separator, so n bonuses have n−1 separators; the last item then
        // starts at step 2n−1, one step before the total separator at step 2n.
        if (index != bonuses.size - 1) {
            Box(modifier = Modifier.height(spacing), contentAlignment = Alignment.Center) {
                AnimatedFade(
                    delayMillis = (index * 2 + 2) * 500L,
                    enter = enterTransition,
                ) {
                    BonusSeparator()
                }
            }
        }
    }
}

@Composable
fun renderPlusNumber(number: Int) {
    // The formatted amount is followed by a 24 dp unit icon 8 dp to its right; the icon has a null
    // content description.
    Row(verticalAlignment = Alignment.CenterVertically) {
        ScalingText(
            text = StringResolver.resolve(R.string.onboarding_plus_number, number),
            modifier = Modifier.padding(end = 8.dp),
        )
        Image(
            painter = painterResource(id = R.drawable.onboarding_icon_unit),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            contentScale = ContentScale.FillBounds,
        )
    }
}

@Composable
fun renderBonusTotal(bonuses: MutableList<WelcomeBonus>) {
    val totalBrinetiaBonus = bonuses.sumOf { it.amount }
    // The same transition is used for every row: a soft spring fade combined with a vertical slide
    // whose initial offset equals the element's full height, so each element rises from below its
    // own box.
    val enterTransition = fadeIn(animationSpec = spring(stiffness = 50f)) +
        slideInVertically(
            animationSpec = spring(stiffness = 50f, visibilityThreshold = IntOffset.VisibilityThreshold),
            initialOffsetY = { it },
        )
    renderBonusList(bonuses, enterTransition)
    // The total appears after every bonus item and separator
    Box(modifier = Modifier.height(44.dp), contentAlignment = Alignment.Center) {
        AnimatedFade(
            delayMillis = bonuses.size * 2 * 500L,
            enter = enterTransition,
        ) {
            TotalSeparator()
        }
    }
    // With three bonuses the total separator appears at 3000 ms and this total at 3500 ms, one
    // step later.
    Box(modifier = Modifier.height(88.dp)) {
        AnimatedFade(
            delayMillis = (bonuses.size * 2 + 1) * 500L,
            enter = enterTransition,
        ) {
            ScalingText(text = AnnotatedString(totalBrinetiaBonus.toString()))
        }
    }
}

@Composable
fun renderContent(
    transactionResponses: MutableList<WelcomeBonus>,
    onContinue: () -> Unit
) {
    // One bonus shows only its amount through renderPlusNumber; two or more show the animated list
    // and total.
    val singleBonus = transactionResponses.size <= 1
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Weight 1 gives this column all height the button leaves, and centers header and bonuses
        // inside it, which keeps the button at the bottom.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            renderHeader()
            // The scrollbar modifier sits between the outer 6 dp and inner 26 dp paddings and
            // shares scrollState with verticalScroll, which comes last so it wraps only the
            // content.
            Column(
                modifier = Modifier
                    .padding(start = 6.dp, top = 32.dp, end = 6.dp)
                    .scrollbar(scrollState, color = BrinetiaTheme.colors.scrollbarColor)
                    .padding(horizontal = 26.dp)
                    .verticalScroll(scrollState),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                if (!singleBonus) renderBonusTotal(transactionResponses)
                else renderPlusNumber(transactionResponses[0].amount)
            }
        }
        ColumnButton(
            onClick = { onContinue() },
            modifier = Modifier
                .padding(start = 24.dp, end = 24.dp, bottom = 24.dp)
                .height(50.dp),
            text = StringResolver.resolve(R.string.onboarding_welcome_button_play),
        )
    }
}

@Composable
fun renderWithTracking(
    transactionResponses: MutableList<WelcomeBonus>,
    onContinue: () -> Unit
) {
    // The bundle is rebuilt on every recomposition; IS_HEX is true exactly when there is more than
    // one bonus, the same case that renders the list and total.
    val params = Bundle().apply {
        putBoolean("IS_HEX", transactionResponses.size > 1)
    }
    // Passes the resume and pause event names with the bundle before the content is rendered.
    ScreenTracker.track(
        "WELCOME_BONUS_RESUME",
        "WELCOME_BONUS_PAUSE",
        params,
    )
    renderContent(transactionResponses, onContinue)
}

@Composable
fun renderHeader() {
    // Image and description are hidden once the description no longer fits
    var showAll by remember { mutableStateOf(true) }
    // showAll starts true and is only ever set to false, so once hidden the image and description
    // stay hidden while this composable remains in the composition; the title is always shown.
    if (showAll) Image(
        painter = painterResource(id = R.drawable.onboarding_welcome_bonus),
        contentDescription = "",
        modifier = Modifier.padding(top = 8.dp),
    )

    ScalingText(
        text = StringResolver.resolve(R.string.onboarding_welcome_title),
        modifier = Modifier.padding(top = 8.dp),
    )
    // maxLines = 2 caps the description; when layout reports visual overflow, the state change
    // recomposes the header without it.
    if (showAll) TextAnnotatedTags(
        text = StringResolver.resolve(R.string.onboarding_welcome_description),
        modifier = Modifier.padding(start = 32.dp, top = 12.dp, end = 32.dp),
        color = BrinetiaTheme.colors.secondaryTextColor,
        textAlign = TextAlign.Center,
        maxLines = 2,
        onTextLayout = { result ->
            if (result.hasVisualOverflow) showAll = false
        },
    )
}
