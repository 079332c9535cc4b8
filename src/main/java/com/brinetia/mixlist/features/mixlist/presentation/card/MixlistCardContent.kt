/*
 * Draws a full-width clickable game card: a cropped preview image, with a video player over it
 * when a preview is playing, then a bottom gradient, a centered button with a title and info row,
 * and a review badge at the top-left when the game has a review. GameCard casts the card's data to
 * MixlistGame and hands its media to PreviewImage and the whole game to GameDetailsRow. Tapping
 * the card or the button calls one handler, which passes the item, index, artifact guid and
 * analytics id to the view model. The pinned-game title is fetched once from the view model's text
 * provider.
 */
package com.brinetia.mixlist.features.mixlist.presentation.card

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import coil.compose.rememberAsyncImagePainter

import com.brinetia.brinetia.R
import com.brinetia.mixlist.features.mixlist.presentation.drawable.GradientOverlay
import com.brinetia.mixlist.features.mixlist.presentation.game.GameInfoRow
import com.brinetia.mixlist.features.mixlist.presentation.game.GameReviewBadge
import com.brinetia.mixlist.mixlistKoinScope
import com.brinetia.ui.text.annotatedStringOf
import com.brinetia.ui.text.annotatedStringResource
import com.brinetia.ui.view.button.PrimaryButton
import com.brinetia.ui.view.text.BodyText
import com.brinetia.ui.view.video.VideoPlayer
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.animation.crossfade.CrossfadePlugin
import com.skydoves.landscapist.coil.CoilImage
import com.skydoves.landscapist.components.rememberImageComponent

import org.koin.androidx.compose.koinViewModel

import unnamed.CardItem
import unnamed.CardTextStyles
import unnamed.MixlistCardViewModel
import unnamed.MixlistGame
import unnamed.MixlistMedia
import unnamed.isNotNullOrBlank
import unnamed.screenDensity

@Composable
fun GameCard(
    gameItem: CardItem,
    index: Int,
    height: Dp,
    analyticsId: String?,
    artifactGuid: String,
    previewPlaying: Boolean = false,
    viewModel: MixlistCardViewModel = koinViewModel(scope = mixlistKoinScope()),
    ) {
    // Keyed on viewModel, so the text provider is asked again only when a different view model
    // instance is supplied, not on every recomposition.
    val pinnedGameTitle = remember(viewModel) { viewModel.textProvider.getPinnedGameTitle() }
    val onCardClick: () -> Unit = {
        viewModel.onPinnedGameClicked(gameItem, index, artifactGuid, analyticsId)
    }

    // Bottom-center alignment places the button column at the card's bottom edge; the review badge
    // sets its own TopStart alignment instead.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(height)
            .clickable(onClick = onCardClick),
        contentAlignment = Alignment.BottomCenter
    ) {
        // Precondition: gameItem.data must be a MixlistGame, or this cast and the later ones throw
        // ClassCastException.
        PreviewImage((gameItem.data as MixlistGame).media, previewPlaying)

        // Box children draw in order, so the gradient covers the image behind the button and text.
        GradientOverlay(height = 144.dp)

        Column(
            modifier = Modifier.padding(bottom = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val pinGameButtonText = annotatedStringResource(R.string.mixlist_pinned_game_button)

            // Shares onCardClick with the card surface, so the button and the card report the same
            // click to the view model.
            PrimaryButton(
                onClick = { onCardClick() },
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .height(50.dp),
                text = pinGameButtonText,
                wrapContent = true
            )

            GameDetailsRow(gameItem.data as MixlistGame, pinnedGameTitle)
        }

        (gameItem.data as MixlistGame).review?.let { mixlistReview ->
            GameReviewBadge(
                mixlistReview,
                Modifier
                    .align(Alignment.TopStart)
                    .padding(16.dp)
            )
        }
    }
}

@Composable
fun PreviewImage(media: MixlistMedia, previewPlaying: Boolean) {
    // Worked case: if screenDensity returns 2.0 the threshold is 1200 px, so a 1080 px wide screen
    // uses imageUrl and a 1440 px one uses largeImageUrl, but only when that URL is not null or
    // blank.
    val ctx =  LocalContext.current
    // The large image is only used on screens at least 600dp wide
    val imageUrl = if (ctx.resources.displayMetrics.widthPixels >= (screenDensity(ctx) * 600)
            .toInt() && isNotNullOrBlank(media.largeImageUrl)) {
        media.largeImageUrl
    }
    else {
        media.imageUrl
    }

    val imageOptions = ImageOptions(contentScale = ContentScale.Crop)
    // Remembered so the crossfade plugin is not rebuilt on each recomposition.
    val imageComponent = rememberImageComponent { +CrossfadePlugin() }

    CoilImage(
        imageModel = { imageUrl },
        modifier = Modifier.fillMaxSize(),
        component = imageComponent,
        imageOptions = imageOptions,
        previewPlaceholder = R.drawable.mixlist_card_preview
    )

    // The video is drawn after the image, so it covers it only while previewPlaying is true and
    // videoUrl is neither null nor empty.
    if (previewPlaying && !media.videoUrl.isNullOrEmpty()) {
        // String.replace swaps every "http:" in the string, so a URL starting with "http:" now
        // starts with "https:".
        val videoUrl = media.videoUrl.replace("http:", "https:")
        // An empty image URL is turned into null before it reaches the thumbnail painter.
        val thumbnail = rememberAsyncImagePainter(if (!imageUrl.isNullOrEmpty()) imageUrl else null)
        VideoPlayer(videoUrl, Modifier.fillMaxSize(), thumbnail, true, true, true, false)
    }
}

@Composable
fun GameDetailsRow(mixlistGame: MixlistGame, title: String) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        BodyText(
            annotatedStringOf(title),
            Modifier.padding(bottom = 2.dp),
            CardTextStyles.subtitle
        )
        GameInfoRow(mixlistGame.media, mixlistGame.review, isCentered = true)
    }
}
