/*
 * Starts mixlist delivery into a producer scope using the owner's dependencies. It first calls
 * clearExpiredCache on the clock. It then launches two coroutines in the scope that run
 * concurrently: one downloads the mixlist with the force flag, and one sends data through a
 * MixlistDataCollector. When dispatchers.isEmulator() is false, the sender combines six observed
 * flows into MixlistData; otherwise it sends a single all-empty MixlistData.
 */
package com.brinetia.mixlist.domain.usecase.mixlist.impl

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import unnamed.Logger
import unnamed.MixlistData

/**
 * Silences warnings from the positional casts of the combined values.
 */
@Suppress("UNCHECKED_CAST")
internal class MixlistLaunchLambda(
    private val owner: MixlistUseCaseImpl,
    private val forceRefresh: Boolean
) {
    suspend operator fun invoke(scope: ProducerScope<MixlistData>) {
        with(owner) {
            clock.clearExpiredCache()

            // The download runs in its own coroutine, so the sender does not wait for it.
            scope.launch {
                mixlistStore.downloadMixlist(forceRefresh)
            }

            scope.launch {
                if (!dispatchers.isEmulator()) {
                    Logger.info("Sending Mixlist Data")
                    // combine emits only after all six flows have emitted at least once, then
                    // again on each new value, building MixlistData from the latest values in
                    // source order. Reordering the sources therefore requires matching changes to
                    // the indices and casts.
                    combine(
                        mixlistLoader.observe(),
                        rewardRates.observe(),
                        campaignSource.observe(),
                        rewardCalculator.observe(),
                        userProgress.observe(),
                        gameRewards.observe(),
                    ) { values ->
                        MixlistData(
                            values[0] as List<Nothing>,
                            values[1] as List<Nothing>,
                            values[2] as List<Nothing>,
                            values[3] as List<Nothing>,
                            values[4] as List<Nothing>,
                            values[5] as String
                        )
                    }.collect(MixlistDataCollector(scope))
                } else {
                    Logger.info("Sending empty Mixlist Data (emulator)")
                    // flowOf emits once and completes, so this coroutine ends after a single send.
                    flowOf(
                        MixlistData(
                            emptyList(),
                            emptyList(),
                            emptyList(),
                            emptyList(),
                            emptyList(),
                            ""
                        )
                    ).collect(MixlistDataCollector(scope))
                }
            }

        }
    }
}
