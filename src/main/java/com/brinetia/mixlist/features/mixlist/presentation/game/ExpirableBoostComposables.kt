/*
 * Shows a boost's remaining time as a small rounded label with an icon. ExpirableBoost connects
 * ExpirableTimer to BoostLabel: the timer gives Countdown the boost's expiresAt and passes each
 * remaining-time text Countdown produces on to BoostLabel. The timer's view model comes from the
 * mixlist Koin scope unless a caller supplies one, and its removeDataElement is what the
 * countdown's callback triggers.
 */
package com.brinetia.mixlist.features.mixlist.presentation.game

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brinetia.brinetia.R
import com.brinetia.mixlist.features.mixlist.presentation.MixlistViewModel
import com.brinetia.mixlist.mixlistKoinScope
import com.brinetia.ui.time.Countdown
import com.brinetia.ui.view.text.StyledText
import org.koin.androidx.compose.koinViewModel
import unnamed.GameBoost

@Composable
internal fun ExpirableBoost(
    expirable: GameBoost,
    modifier: Modifier = Modifier
) {

    // No viewModel is passed here, so ExpirableTimer resolves one from Koin, and the mixlist scope
    // must be available to callers.
    ExpirableTimer(expirable) { text ->
        BoostLabel(text, modifier)
    }

}

/**
 * content draws nothing by default, but the Countdown callback to the view model is wired either
 * way.
 */
@Composable
internal fun ExpirableTimer(
    expirable: GameBoost,
    viewModel: MixlistViewModel
    = koinViewModel(scope = mixlistKoinScope()),
    content: @Composable (AnnotatedString) -> Unit = {}
) {

    Countdown(
        expirable.expiresAt,
        {
            // removeDataElement takes no argument, so this call does not name the boost; which
            // element it removes is decided inside the view model.
            viewModel.removeDataElement()
        }
    ) { remaining ->
        content(remaining)
    }

}

@Composable
internal fun BoostLabel(
    text: AnnotatedString,
    modifier: Modifier = Modifier
) {

    // Shadow and clip share one shape so the shadow outline matches the rounded background.
    val shape = RoundedCornerShape(4.dp)

    // The boost icon is drawn over the start of the label.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.CenterStart
    ) {

        // Modifier order matters here. The first 12dp start padding sits outside the fill, shadow
        // comes before clip so it is not cut off, and the later padding lies inside the fill. The
        // 12dp outer plus 12dp inner start padding places the text 24dp from the box start, clear
        // of the 24dp icon.
        StyledText(
            text,
            style = MaterialTheme.typography.overline.copy(
                fontSize = 11.sp
            ),
            modifier = Modifier
                .padding(start = 12.dp)
                .shadow(4.dp, shape)
                .clip(shape)
                .background(GameColors.boostColorOne)
                .padding(
                    start = 12.dp,
                    top = 1.dp,
                    end = 4.dp,
                    bottom = 1.dp
                ),
            color = GameColors.boostColorTwo,
            maxLines = 1
        )

        // Declared after the text so it draws on top of it. A null contentDescription makes
        // accessibility services skip it as decorative.
        Image(
            painter = painterResource(R.drawable.mixlist_icon_boost),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )

    }

}
