/*
 * Renders the empty-list screen in Compose. EmptyState uses the recommendUsage flag to pick one of
 * two layouts and logs a matching analytics event. With the flag set it shows a static
 * keep-playing message. Otherwise UnavailableContent shows an image, a title and a tappable
 * message. Taps on that message go through a remembered handler to the two callbacks the caller
 * passes in.
 */
package com.brinetia.brinetia.recycler.viewHolder.empty

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.brinetia.brinetia.R
import com.brinetia.ui.text.rememberTextLayout
import com.brinetia.ui.text.stringResource
import com.brinetia.ui.view.text.BodyText
import com.brinetia.ui.view.text.StyledText
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import unnamed.AppTheme

@Composable
fun EmptyState(
    recommendUsage: Boolean,
    onAction: () -> Unit,
    onSecondaryAction: () -> Unit
) {
    // The context is read here, during composition, because the LaunchedEffect blocks below are
    // suspend lambdas and cannot read LocalContext themselves.
    val context = LocalContext.current
    if (recommendUsage) {
        // Keyed on recommendUsage, so the event is logged once when this branch enters composition
        // rather than on every recomposition. It only fires again if the flag changes and the
        // branch is composed anew.
        LaunchedEffect(recommendUsage) {
            Analytics.logEvent("TRAVEL_KEEP_PLAYING", context)
        }
        KeepPlayingContent()
    } else {
        LaunchedEffect(recommendUsage) {
            Analytics.logEvent("TRAVEL_NO_GAMES", context)
        }
        UnavailableContent(onAction, onSecondaryAction)
    }
}

@Composable
fun UnavailableContent(
    onAction: () -> Unit,
    onSecondaryAction: () -> Unit
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Image(
            modifier = Modifier.padding(horizontal = 75.dp, vertical = 10.dp).size(128.dp),
            painter = painterResource(id = R.drawable.bear_no_games),
            contentDescription = null
        )

        // Text : Unavailable Mistlist
        StyledText(
            modifier = Modifier.padding(horizontal = 30.dp, vertical = 30.dp).fillMaxWidth(),
            text = stringResource(R.string.unavailable_mixlist_title)
        )

        // Text : Link to Social Media Profiles
        val message = stringResource(R.string.unavailable_dialog_message)
        // Keyed on both callbacks, so the same ShareActionHandler instance survives recomposition.
        // It is rebuilt only when either callback reference changes.
        val onMessageClick = remember(onAction, onSecondaryAction) {
            ShareActionHandler(onAction, onSecondaryAction)
        }
        // The returned lambda becomes ClickableText's onClick, which receives the character offset
        // of the tap within message.
        val onLinkClick = rememberTextLayout(message, onMessageClick)
        ClickableText(
            text = message,
            modifier = Modifier.padding(horizontal = 30.dp),
            style = AppTheme.typography.body,
            onClick = onLinkClick
        )
        Spacer(modifier = Modifier.height(30.dp))
    }
}

@Composable
fun KeepPlayingContent() {
    Column(
        verticalArrangement = Arrangement.Center
    ) {
        // Text : Unavailable Mistlist
        StyledText(
            modifier = Modifier.padding(horizontal = 30.dp, vertical = 30.dp),
            text = stringResource(R.string.unavailable_mixlist_title_keep_playing)
        )

        // Text : Keep playing message
        BodyText(
            modifier = Modifier.padding(horizontal = 30.dp),
            text = stringResource(R.string.unavailable_mixlist_message_keep_playing)
        )
        Spacer(modifier = Modifier.height(30.dp))
    }
}
