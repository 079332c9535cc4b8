/*
 * Builds a pressable game card in Compose. GameCard picks where the category label goes from the
 * card's size and parent type. It reads a boolean label flag from the view model and sends taps,
 * with their placement and analytics fields, to viewModel.onClick. GameCardBody layers, inside one
 * Box, the image, a scrim, the details, the boost badge and the caller's overlay. It also records
 * whether the image has loaded, and that gates the boost glow. GameCardImage chooses an image URL
 * by card shape and plays the game's video over the image when the card is selected.
 */
package com.brinetia.mixlist.features.mixlist.presentation.card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.brinetia.brinetia.R
import com.brinetia.mixlist.features.mixlist.presentation.drawable.GradientScrim
import com.brinetia.mixlist.features.mixlist.presentation.game.BoostBadge
import com.brinetia.mixlist.features.mixlist.presentation.game.GameDetails
import com.brinetia.mixlist.data.local.entity.data.Game
import com.brinetia.mixlist.mixlistKoinScope
import com.brinetia.ui.extension.cardShadow
import com.brinetia.ui.extension.GlowMode
import com.brinetia.ui.extension.glow
import com.brinetia.ui.view.animated.scaleOnPress
import com.brinetia.ui.view.text.LabelText
import com.brinetia.ui.view.text.StyledText
import com.brinetia.ui.view.video.VideoPlayer
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.coil.CoilImage
import com.skydoves.landscapist.coil.CoilImageState
import com.skydoves.landscapist.components.rememberImageComponent
import org.koin.androidx.compose.koinViewModel
import unnamed.GameBoost
import unnamed.GameEntry

// Small label displayed below the card.
@Composable
internal fun CardLabel(text: String) {
    // Limited to one ellipsized line, so a long category cannot make the card's column taller.
    StyledText(
        text = AnnotatedString(text),
        modifier = Modifier.padding(6.dp),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

// Renders the full card: the pressable card body and, when placed below, its label.
@Composable
internal fun GameCard(
    gameItem: GameEntry,
    parentType: ParentType,
    pageNumber: Int,
    pageType: String?,
    position: Int,
    size: DpSize,
    artifactGuid: String,
    analyticsId: String?,
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(10.dp),
    isSelected: Boolean = false,
    viewModel: MixlistCardViewModel = koinViewModel(scope = mixlistKoinScope()),
    overlay: @Composable BoxScope.(isWide: Boolean) -> Unit = {},
) {
    // Recomputed only when size or parentType changes. For example, a 300x200 dp card is wide and
    // gets INSIDE, and a 150x220 dp card gets BELOW.
    val labelPlacement =
        remember(size, parentType) {
            val isWide = size.width > size.height
            when {
                // This case is checked first, so keep-playing cards get no label even when they
                // are wide.
                parentType == ParentType.KeepPlaying -> LabelPosition.NONE
                isWide                                -> LabelPosition.INSIDE
                else                                  -> LabelPosition.BELOW
            }
        }

    // Keeping the flow in remember stops collectAsState from subscribing again on every
    // recomposition. The initial value false hides all labels until the flow emits.
    val uiState by remember(viewModel) { viewModel.uiState }.collectAsState(false)

    // Fixing the column to the card's width makes the label below ellipsize at the card's edge
    // instead of widening the column.
    Column(modifier = Modifier.width(size.width)) {
        // The caller's modifier is clipped to the card shape here, so the press-scale target
        // matches the rounded corners.
        scaleOnPress(
            modifier = modifier.clip(shape),
            onClick = {
                viewModel.onClick(
                    gameItem = gameItem,
                    parentType = parentType,
                    pageNumber = pageNumber,
                    position = position,
                    pageType = pageType,
                    analyticsId = analyticsId,
                    artifactGuid = artifactGuid,
                )
            },
        ) {
            // Only the inside label is drawn by the body. The label below is handled after this
            // call, in the column.
            GameCardBody(
                game = gameItem.game,
                boost = gameItem.boost,
                size = size,
                shape = shape,
                isSelected = isSelected,
                showLabel = uiState,
                labelPlacement = labelPlacement,
                viewModel = viewModel,
                overlay = overlay,
            )
        }
        // Label below the card; keep-playing cards have none.
        if (uiState && labelPlacement == LabelPosition.BELOW) {
            // A null category becomes an empty string, so the label still renders.
            CardLabel(gameItem.game.category ?: "")
        }
    }
}

/**
 * Resolves the card's image URL, shows it cropped, and reports the first successful load through
 * onImageLoaded.
 */
@Composable
internal fun GameCardImage(
    game: Game,
    isSelected: Boolean,
    isWide: Boolean,
    isTall: Boolean,
    size: DpSize,
    viewModel: MixlistCardViewModel,
    onImageLoaded: () -> Unit = {},
) {
    // The order is: wide cards use the async flow, tall cards use the large portrait image if
    // present, then the portrait image, then the square image. For example, a 160x300 dp card with
    // portraitImageLargeUrl set uses that URL.
    val imageUrl =
        if (isWide) {
            val imageFlow =
                remember(game, size) {
                    // The Dp division yields a Float ratio; for example, 320/180 gives about 1.78.
                    // Keying on game and size keeps the same flow across recompositions.
                    gameImageFlow(game, viewModel, size.width / size.height)
                }
            // The value is an empty string until the flow emits, so the first frames load no real
            // URL.
            imageFlow.collectAsState("").value
        } else if (isTall && !game.portraitImageLargeUrl.isNullOrEmpty()) {
            game.portraitImageLargeUrl
        } else if (!game.portraitImgUrl.isNullOrEmpty()) {
            game.portraitImgUrl
        } else {
            game.squareImageUrl
        }

    val imageOptions = ImageOptions(contentScale = ContentScale.Crop)
    val imageComponent = rememberImageComponent {}

    CoilImage(
        imageModel = { imageUrl },
        modifier = Modifier.fillMaxSize(),
        component = imageComponent,
        imageOptions = imageOptions,
        onImageStateChanged = { state ->
            if (state is CoilImageState.Success) {
                // Only success triggers the callback. A failed load leaves the body's
                // isImageLoaded false, so no glow is shown.
                onImageLoaded()
            }
        },
        previewPlaceholder = painterResource(R.drawable.mixlist_card_preview),
    )

    // Selected cards play the game's video over the image, using the image as thumbnail.
    if (isSelected) {
        if (!game.videoURL.isNullOrEmpty()) {
            val videoUrl = game.videoURL.replace("http:", "https:")
            // An empty URL, such as a wide card before the flow emits, is turned into a null
            // thumbnail model.
            val thumbnail = rememberAsyncImagePainter(if (imageUrl.isEmpty()) null else imageUrl)
            VideoPlayer(
                videoUrl,
                Modifier.fillMaxSize(),
                thumbnail,
                true,
                true,
                true,
                false,
            )
        }
    }
}

// Label drawn inside the card, above the game details.
@Composable
internal fun InsideCardLabel(text: String) {
    // The text is white because it sits over the image and the scrim. Its 12 dp side padding lines
    // it up with the details below.
    LabelText(
        AnnotatedString(text),
        Modifier.padding(horizontal = 12.dp),
        Color.White,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}

/**
 * Draws the card's layers in the order they are composed, so later children paint over earlier
 * ones.
 */
@Composable
internal fun GameCardBody(
    game: Game,
    boost: GameBoost?,
    size: DpSize,
    shape: Shape = RoundedCornerShape(10.dp),
    isSelected: Boolean,
    showLabel: Boolean,
    labelPlacement: LabelPosition,
    viewModel: MixlistCardViewModel,
    overlay: @Composable BoxScope.(isWide: Boolean) -> Unit = {},
) {
    val isWide = size.width > size.height

    // The flag survives configuration changes, so the glow does not reset. Only the image's
    // success callback sets it.
    var isImageLoaded by rememberSaveable { mutableStateOf(false) }
    // The glow pulses only for boosted games whose image has loaded and that are not selected.
    val showBoost = boost != null && isImageLoaded && !isSelected

    // The gradient border is enabled only when a boost exists, while the shadow and background
    // apply to every card.
    val cardModifier =
        Modifier
            .size(size)
            .clip(shape)
            .background(BrinetiaTheme.colors.cardBackground, shape)
            .gradientBorder(
                colors = listOf(BoostBorderStartColor, BoostBorderEndColor),
                width = 3.dp,
                enabled = boost != null,
                shape = shape,
            )
            .cardShadow(shape)
            .glow(showBoost, GlowMode.Pulsing)

    Box(
        modifier = cardModifier,
        contentAlignment = Alignment.BottomStart,
    ) {
        // Cards taller than 250 dp prefer the large portrait image.
        val isTall = size.height > 250.dp

        GameCardImage(
            game = game,
            isSelected = isSelected,
            isWide = isWide,
            isTall = isTall,
            size = size,
            viewModel = viewModel,
            onImageLoaded = { isImageLoaded = true },
        )

        // Composed after the image, so the scrim sits between the image and the text.
        GradientScrim()

        Column {
            // Label overlaid inside the image
            if (showLabel && labelPlacement == LabelPosition.INSIDE) {
                InsideCardLabel(game.category ?: "")
            }
            GameDetails(
                game,
                boost,
                Modifier.padding(start = 12.dp, end = 12.dp, bottom = 12.dp),
                isWide = isWide,
            )
        }

        // Placed top-start, away from the bottom-start details column.
        if (boost != null) {
            BoostBadge(
                boost,
                Modifier
                    .align(Alignment.TopStart)
                    .padding(8.dp),
            )
        }

        // Composed last, so the overlay draws above all other layers and receives the same wide
        // flag.
        overlay(isWide)
    }
}
