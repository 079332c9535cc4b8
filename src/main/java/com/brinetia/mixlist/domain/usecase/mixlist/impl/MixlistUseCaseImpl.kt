/*
 * Builds the mix-list of games as a flow of states, first from the local store and then from a
 * fresh load when the fetch quota allows or a refresh is forced. Reward rates and the campaign are
 * read once per collection and reused for both emissions. Stored games are turned into display
 * entries by attaching campaign data and user progress, dropping some hidden-reward games and
 * sorting the rest. Load results are resolved against the cached list, with base-rate scaling
 * applied in the cached and empty cases, and written back to the store when they differ.
 */
package com.brinetia.mixlist.domain.usecase.mixlist.impl

import kotlin.math.round
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import unnamed.CampaignSource
import unnamed.DispatcherProvider
import unnamed.DomainCampaign
import unnamed.DomainGame
import unnamed.GameRewardsSource
import unnamed.GameWithCampaign
import unnamed.MixlistLoader
import unnamed.MixlistRewardCalculator
import unnamed.MixlistState
import unnamed.MixlistStore
import unnamed.MixlistUseCase
import unnamed.RewardRatesSource
import unnamed.RomanCampaign
import unnamed.TimeProvider
import unnamed.UserProgressSource

class MixlistUseCaseImpl(
    private val mixlistStore: MixlistStore,
    private val mixlistLoader: MixlistLoader,
    private val rewardRates: RewardRatesSource,
    private val campaignSource: CampaignSource,
    private val rewardCalculator: MixlistRewardCalculator,
    private val userProgress: UserProgressSource,
    private val gameRewards: GameRewardsSource,
    private val clock: TimeProvider,
    private val dispatchers: DispatcherProvider,
) : MixlistUseCase {
    override fun observeMixlist(forceRefresh: Boolean): Flow<MixlistState> {
        return flow {
            coroutineScope {
                val activeRewardRates = rewardRates.getRates()
                val romanCampaign = campaignSource.getRomanCampaign()

                val cachedGames = mixlistStore.getGames()
                val quotaCheck = mixlistStore.checkFetchQuota(clock.now())
                // The cache is shown only when not forced, it holds games and a quota check came
                // back; a null quota check skips the cached emission and goes straight to loading.
                val shouldServeFromCache = !forceRefresh && cachedGames.isNotEmpty() && quotaCheck != null
                if (shouldServeFromCache) {
                    emit(
                        MixlistState(
                            games = cachedGames.asGameList(romanCampaign, activeRewardRates),
                            fetchRemaining = quotaCheck?.availableCalls ?: 0,
                            fetchDate = mixlistStore.loadMetadata()?.lastFetchDate
                        )
                    )
                }

                // Continue to load only when forced or when no quota check was returned. For
                // example, with forceRefresh false, three cached games and a non-null quota check,
                // the flow emits once from cache and stops; with a null quota check it emits only
                // the loaded result.
                val quotaRemaining = forceRefresh || quotaCheck == null
                if (!quotaRemaining) return@coroutineScope

                val fetchResult = mixlistLoader.load(forceRefresh)
                val resolvedGames = fetchResult.resolveGames(cachedGames, activeRewardRates)

                // Skips the store write when loading produced the same list as the cache.
                if (resolvedGames != cachedGames) {
                    mixlistStore.saveGames(resolvedGames)
                }
                emit(
                    MixlistState(
                        games = resolvedGames.asGameList(romanCampaign, activeRewardRates),
                        fetchRemaining = fetchResult.fetchRemaining,
                        fetchDate = fetchResult.fetchDate,
                    )
                )
            }
        }
    }

    private fun List<DomainGame>.asGameList(
        romanCampaign: RomanCampaign,
        rewardRates: Map<String, Double>
    ): List<GameWithCampaign> {
        return map { game ->
            val isValidRomanEligible = romanCampaign.eligibleIds.contains(game.gameId)
                    && game.openDate?.isAfter(romanCampaign.date ?: clock.now()) == true
                    && game.closeDate?.isAfter(romanCampaign.date ?: clock.now()) == true
            // The multiplier is looked up by the game's base amount and kept only for non-reduced
            // games while the campaign is active and the game is eligible; otherwise the campaign
            // uses a factor of 1.0.
            val campaignRate = rewardRates[RATE_MULTIPLIER_KEY + game.baseAmount.asInt()]
                ?.takeIf { game.reducedReward.not() && campaignSource.isRomanActive() && isValidRomanEligible }
            GameWithCampaign(
                game = game,
                campaign = game.hasValidCampaign()?.let {
                    // For base 100 and rate 1.5, the total is 150, bonus 50 and ratio 0.5; with no
                    // rate they are 100, 0 and 0.
                    val discountedAmount = game.baseAmount * (campaignRate ?: 1.0)
                    DomainCampaign(
                        description = game.adDescription,
                        previousPoints = game.baseAmount,
                        totalPoints = discountedAmount,
                        bonus = discountedAmount.asDouble() - game.baseAmount,
                        ratio = (discountedAmount - game.baseAmount) / game.baseAmount,
                        isRomanCampaign = isValidRomanEligible
                    )
                },
                progress = userProgress.progressFor(game.gameId)
            )
        }.filterNot { game ->
            gameRewards.isRewardHidden(game.game.gameId) &&
                    game.game.tenjinAdsToken.isReward() &&
                    ((RomanCampaign.currentEpoch(clock.now()) <= (game.game.openDate?.epochSecond ?: 0L)) ||
                            (RomanCampaign.currentEpoch(clock.now()) >= (game.game.closeDate?.epochSecond ?: 0L))).not()
        }.sortedWith(
            compareByDescending<GameWithCampaign> { it.campaign != null }
                .thenBy { it.game.gameName }
        )
    }

    /**
     * Fresh games are used as loaded; cached results get base rates applied and are stored right
     * away; an empty result falls back to the current cache with base rates applied.
     */
    private fun MixlistResult.resolveGames(cache: List<DomainGame>, rates: Map<String, Double>) = when (this) {
        is MixlistResult.Games -> games
        is MixlistResult.Cached -> {
            val resolvedGames = games.applyDynamicRates(rates)
            mixlistStore.saveGames(resolvedGames)
            resolvedGames
        }
        is MixlistResult.Empty -> cache.applyDynamicRates(rates)
    }

    private fun List<DomainGame>.applyDynamicRates(rates: Map<String, Double>): List<DomainGame> {
        return map { game ->
            game.copy(baseAmount = round(game.baseAmount * (rates[RATE_BASE_KEY + game.baseAmount.toDouble().asInt()] ?: 1.0)))
        }
    }

    companion object {
        private const val RATE_MULTIPLIER_KEY = "reward_rate_"
        private const val RATE_BASE_KEY = "base_reward_rate_"
    }
}
