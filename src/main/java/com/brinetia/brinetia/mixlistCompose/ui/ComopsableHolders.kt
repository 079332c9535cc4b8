/*
 * Renders mixlist rows, keep-playing lists, pinned games and special-offer rows by hosting
 * inflated Android View holders inside Compose through AndroidView. GameCardListRow draws a header
 * from the first item, works out one view type from the last item with getItemViewType, and passes
 * each game to MixlistGameCard. MixlistGameCard turns that type into a layout, a height and a
 * holder factory for NetflixCard. NetflixCard tracks an impression when it enters composition,
 * keeps its view, holder and last bound game in remembered state, and rebinds only when the game's
 * title or unitMultiplier changes. The list composables inflate a row layout, bind its holder,
 * then fill its ComposeView with a horizontally scrolling Row of cards.
 */
package com.brinetia.brinetia.mixlistCompose.ui

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import com.brinetia.common.extension.hasContents
import com.brinetia.common.model.models.bonus.SpecialOfferReferral
import com.brinetia.common.model.models.game.Game
import com.brinetia.common.model.models.gamelist.GameList
import com.brinetia.brinetia.R
import com.brinetia.brinetia.mixlistCompose.dataSource.MixlistItem
import com.brinetia.brinetia.mixlistCompose.holdersForCompose.items.GameNetflixHolder
import com.brinetia.brinetia.mixlistCompose.holdersForCompose.items.KeepPlayingNetflixHolder
import com.brinetia.brinetia.mixlistCompose.holdersForCompose.items.MixlistGameHolder
import com.brinetia.brinetia.mixlistCompose.holdersForCompose.items.SpecialOfferGameNetflix
import com.brinetia.brinetia.mixlistCompose.holdersForCompose.items.SpecialOfferReferralNetflix
import com.brinetia.brinetia.mixlistCompose.holdersForCompose.lists.KeepPlayingListHolder
import com.brinetia.brinetia.mixlistCompose.holdersForCompose.lists.PinnedGameHolderForCompose
import com.brinetia.brinetia.mixlistCompose.holdersForCompose.lists.SpecialOfferListHolder
import com.brinetia.brinetia.model.models.bonus.SpecialOfferGame
import com.brinetia.brinetia.model.singleton.bonus.SpecialOfferManager
import com.brinetia.brinetia.model.singleton.game.GameListManager
import com.brinetia.brinetia.model.singleton.impression.ImpressionManager
import com.brinetia.brinetia.view.composable.TextMaker
import com.brinetia.brinetia.view.composable.TextRecipe
import com.brinetia.brinetia.view.composable.TextSize
import com.brinetia.brinetia.view.views.game.GamesView
import com.brinetia.brinetia.viewModel.implementation.impression.ImpressionUtilsImpl

@Composable
fun GameCardListRow(context: Context, itemsInRow: List<GamesView.GameListItem>) {

    // With an empty list the header still draws, with empty text and null image data, and the
    // LazyRow below is skipped.
    Column(modifier = Modifier.fillMaxSize()) {
        Spacer(modifier = Modifier.size(10.dp))
        Row(modifier = Modifier.wrapContentSize()) {
            Spacer(modifier = Modifier.size(10.dp))
            Column {
                Spacer(modifier = Modifier.size(14.dp))
                Image(
                    painter = rememberImagePainter(
                        ImageRequest.Builder(LocalContext.current).data(itemsInRow.firstOrNull()?.categoryItem?.emoji).build()
                    ), contentDescription = null, modifier = Modifier.size(18.dp)
                )
            }
            TextMaker(
                textRecipe = TextRecipe(
                    text = itemsInRow.firstOrNull()?.categoryItem?.listName.orEmpty(),
                    horizontalPadding = 10.dp,
                    verticalPadding = 10.dp,
                    fontSize = TextSize.EXTRA_LARGE
                )
            )
        }
        if (itemsInRow.isNotEmpty()) {

            LazyRow {
                // The type comes from the last item's category and is applied to every card, so
                // one row never mixes card layouts.
                val mixlistItem = itemsInRow.lastOrNull()?.categoryItem
                if (mixlistItem != null) {
                    val viewType = getItemViewType(mixlistItem)
                    items(itemsInRow.size) { item ->
                        val item = itemsInRow[item]
                        // An item without a game is shown with a default Game instance instead of
                        // being dropped.
                        MixlistGameCard(
                            context,
                            item.game ?: Game(),
                            item.categoryItem,
                            viewType
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun KeepPlayingCard(game: Game) {
    // The factory only inflates; every update builds a new KeepPlayingNetflixHolder on the view
    // and binds it again.
    AndroidView(factory = { context ->
        LayoutInflater.from(context).inflate(R.layout.item_keep_playing_netflix, null, false)
    }, modifier = Modifier
        .fillMaxWidth()
        .height(200.dp), update = { view ->
        val holder = KeepPlayingNetflixHolder(view, game)
        holder.onBind(view.context, game)
    })
}

@Composable
fun KeepPlayingCardList(gameList: GameList) {
    // Each update binds a new KeepPlayingListHolder and then replaces the content of the row's
    // ComposeView with id compose_view_row.
    AndroidView(
        factory = { context ->
            LayoutInflater.from(context).inflate(R.layout.row_game_list_compose, null, false)
        }, modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(), update = {
            KeepPlayingListHolder(it).onBind()
            val composeview = it.findViewById<androidx.compose.ui.platform.ComposeView>(R.id.compose_view_row)
            composeview.setContent {
                Row(modifier = Modifier
                    .horizontalScroll(rememberScrollState())
                    .fillMaxWidth()
                    .height(200.dp)) {
                    // The Row is not lazy, so every game GameListManager returns for the list is
                    // composed at once as a 200dp card.
                    GameListManager.getGamesFromList(gameList).also { games ->
                        for (game in games) {
                            KeepPlayingCard(game = game)
                        }
                    }
                }
            }
        })
}

@Composable
fun MixlistGameCard(context: Context, game: Game, mixlistItem: MixlistItem, viewType: Int) {
    // 5 = keep playing card, 8 = large game card, anything else = regular game card
    if (viewType == 5) {
        // For example, an item of type "kp" maps to 5 and gets the keep-playing layout at 200dp.
        NetflixCard(context, game, mixlistItem, R.layout.item_keep_playing_netflix, 200.dp, build = { view ->
            KeepPlayingNetflixHolder(view, game)
        })
    } else if (viewType == 8) {
        // A type outside getItemViewType's named cases with largeList true maps to 8 and uses the
        // large layout at 375dp, passing true to the holder.
        NetflixCard(context, game, mixlistItem, R.layout.item_game_card_netflix_large, 375.dp, build = { view ->
            GameNetflixHolder(view, mixlistItem.mixlistItemId, true)
        })
    } else {
        // No height is given here, so NetflixCard's default of 260dp applies.
        NetflixCard(context, game, mixlistItem, R.layout.item_game_card_netflix, build = { view ->
            GameNetflixHolder(view, mixlistItem.mixlistItemId, false)
        })
    }
}

@Composable
fun NetflixCard(context: Context, game: Game, mixlistItem: MixlistItem, layout: Int, height: Dp = 260.dp, build: (view: View) -> MixlistGameHolder) {

    // With Unit as the key the effect runs once per entry into composition, so a recomposition
    // with another game does not track again; there is nothing to undo on dispose.
    DisposableEffect(key1 = Unit) {
        trackImpression(context, game, mixlistItem)
        onDispose {}
    }

    // View and holder are remembered so that recomposition keeps the same inflated view and its
    // bound holder.
    val view: MutableState<View?> = remember {
        mutableStateOf(null)
    }
    val holder: MutableState<MixlistGameHolder?> = remember {
        mutableStateOf(null)
    }

    // Holds the last bound game; it starts null, so the first update binds whenever the game has a
    // title or unitMultiplier.
    val gameState: MutableState<Game?> = remember {
        mutableStateOf(null)
    }

    AndroidView(
        factory = { c ->
            if (holder.value == null || view.value == null) {
                val inflatedView = LayoutInflater.from(c).inflate(layout, null, false)
                holder.value = build.invoke(inflatedView)
                view.value = inflatedView
            }
            view.value!!
        }, modifier = Modifier
            .fillMaxWidth()
            .height(height), update = {
            // Rebind only when the shown game changed
            if (gameState.value?.unitMultiplier != game.unitMultiplier || gameState.value?.title != game.title) {
                // Binding uses the hosted view's context; storing the game makes later updates
                // with the same title and multiplier return early.
                holder.value?.onBind(it.context, game)
                gameState.value = game
            } else {
                return@AndroidView
            }
        })
}

@Composable
fun PinnedGameCard(game: Game?) {

    // Unlike NetflixCard, this card sends no impression, and its factory inflates without checking
    // the remembered view.
    val view: MutableState<View?> = remember {
        mutableStateOf(null)
    }
    val holder: MutableState<PinnedGameHolderForCompose?> = remember {
        mutableStateOf(null)
    }

    val gameState: MutableState<Game?> = remember {
        mutableStateOf(null)
    }
    AndroidView(
        factory = { c ->
            LayoutInflater.from(c).inflate(R.layout.holder_pinned_game, null, false).also {
                // Every factory call replaces the remembered holder and view with new ones.
                holder.value = PinnedGameHolderForCompose(it)
                view.value = it
            }
        }, modifier = Modifier.fillMaxWidth(), update = {
            // Rebind only when the shown game changed
            if (gameState.value?.unitMultiplier != game?.unitMultiplier || gameState.value?.title != game?.title) {
                // A null game is passed to onBind as is; with a null state and a null game both
                // compare equal, so nothing is bound.
                holder.value?.onBind(it.context, game)
                gameState.value = game
            } else {
                return@AndroidView
            }
        })
}

@Composable
fun SpecialOfferCardList() {
    // Each update binds a new SpecialOfferListHolder to every offer converted into a GameList,
    // then rebuilds the ComposeView content.
    AndroidView(
        factory = { context ->
            LayoutInflater.from(context).inflate(R.layout.row_game_list_compose, null, false)
        }, modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(), update = { itemview ->
            SpecialOfferListHolder(itemview).onBind(
                SpecialOfferManager.getAllOffersAsGameList(
                    itemview.context
                )
            )
            val composeview = itemview.findViewById<androidx.compose.ui.platform.ComposeView>(R.id.compose_view_row)
            composeview.setContent {
                Row(modifier = Modifier
                    .horizontalScroll(rememberScrollState())
                    .fillMaxWidth()
                    .height(200.dp)) {
                    // Game offers come first and referral offers after them, each read from a
                    // separate getSpecialOffers call.
                    SpecialOfferManager.getSpecialOffers().filterIsInstance<SpecialOfferGame>().also { offers ->
                        for (offer in offers) {
                            // A game offer that has no game gets no card.
                            offer.game ?: continue
                            SpecialOfferGameCard(specialOfferGame = offer)
                        }
                    }
                    SpecialOfferManager.getSpecialOffers().filterIsInstance<SpecialOfferReferral>().also { offers ->
                        for (offer in offers) {
                            SpecialOfferReferralCard(specialOfferReferral = offer)
                        }
                    }
                }
            }
        })
}

@Composable
fun SpecialOfferGameCard(specialOfferGame: SpecialOfferGame) {
    // The factory only inflates; each update creates a holder and binds the offer again.
    AndroidView(factory = { context ->
        LayoutInflater.from(context).inflate(R.layout.item_special_offer_game_netflix, null, false)
    }, modifier = Modifier
        .fillMaxWidth()
        .height(200.dp), update = { view ->
        SpecialOfferGameNetflix(view, "list_id_todo").onBind(specialOfferGame)
    })
}

@Composable
fun SpecialOfferReferralCard(specialOfferReferral: SpecialOfferReferral) {
    // Every referral offer gets a 200dp card, with a new holder bound on each update.
    AndroidView(factory = { context ->
        LayoutInflater.from(context).inflate(R.layout.item_special_offer_referral, null, false)
    }, modifier = Modifier
        .fillMaxWidth()
        .height(200.dp), update = { view ->
        SpecialOfferReferralNetflix(view).onBind(specialOfferReferral)
    })
}

// Maps a mixlist item type to the view type used by MixlistGameCard
fun getItemViewType(item: MixlistItem): Int {
    // For example "dw" gives 7, while an unlisted type with largeList false gives 2;
    // MixlistGameCard treats only 5 and 8 specially, so 1, 2, 6 and 7 all get the regular card.
    return when (item.type) {
        "special" -> 1
        "kp" -> 5
        "soon" -> 6
        "dw" -> 7
        else -> {
            if (item.largeList) {
                8
            } else {
                2
            }
        }
    }
}

/**
 * Sends the impression link and records a keyed impression with the item's row, column and list
 * name.
 */
fun trackImpression(context: Context, game: Game?, mixlistItem: MixlistItem, disableImpressions: Boolean = false) {
    // Nothing happens unless the game exists and both offerId and networkId have contents.
    if (game != null && game.offerId.hasContents() && game.networkId.hasContents()) {
        // The key joins the two ids with an underscore, so offerId "12" and networkId "3" give
        // "12_3".
        val impressionId = "${game.offerId}_${game.networkId}"
        // The link is sent even when impressions are disabled, and a null packageNumber is sent as
        // an empty string.
        ImpressionManager.sendImpressionLink(context, game.packageNumber ?: "")
        // Only the recorded impression is skipped when disabled; NetflixCard never passes the
        // flag, so it keeps the default false.
        if (disableImpressions)
            Log.d("imp", "Disabled impression for $impressionId")
        else
            ImpressionManager.addImpression(
                impressionId,
                ImpressionUtilsImpl.getImpressionListDataLogic(
                    mixlistItem.rowIndex,
                    mixlistItem.colIndex,
                    mixlistItem.listName,
                    null
                )
            )
    }
}
