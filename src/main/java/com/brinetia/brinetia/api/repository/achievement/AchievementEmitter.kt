package com.brinetia.brinetia.api.repository.achievement

import com.brinetia.common.util.storage.DataStorePrefs
import com.brinetia.brinetia.model.models.achievement.GameAchievement
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

/**
 * Flow collector that maintains local persistence of unique achievements. */
class AchievementEmitter(
    private val upstream: FlowCollector<List<GameAchievement>>,
    private val repository: AchievementRepository
) : FlowCollector<List<GameAchievement>> {
    override suspend fun emit(values: List<GameAchievement>) {
        val dedupedResults: List<GameAchievement> = withContext(Dispatchers.Default) {
            // A missing key or null list reads as empty storage.
            val uniqueCompletedAchievements: List<GameAchievement> = DataStorePrefs.getObjectSuspend(repository.context, "unique_completed_achievements", GameAchievementList::class.java)?.achievements?: emptyList()

            /**
             * Deduplicate achievements:
             * - If no previous achievements exist and there is more than one new achievement, emit nothing.
             * - Otherwise, emit only new achievements not already in storage. */
            val results: List<GameAchievement>
            // With empty storage and more than one value, nothing is emitted, yet all are saved
            // below, seeding storage; a single value is still emitted.
            if (uniqueCompletedAchievements.isEmpty() && values.size > 1) {
                results = emptyList()
            } else {
                // Stored entries may be null after deserialization
                val idsInStorage: Set<String> = uniqueCompletedAchievements.mapNotNull { it?.achievementId }.toSet()

                results = values.filter { it.achievementId !in idsInStorage }
            }

            /**
             * Save merged unique set of achievements locally:
             * Save unique entire collection merging the stored achievements with the new ones. */
            val allAchievements: List<GameAchievement> = (values + uniqueCompletedAchievements)
                .distinctBy { achievementUnit -> achievementUnit.achievementId }
                .toMutableList()

            // Values come first, so distinctBy keeps the incoming copy when an id is already
            // stored; saving happens even when nothing is emitted.
            DataStorePrefs.saveObjectSuspend(repository.context, "unique_completed_achievements", GameAchievementList(allAchievements))

            results
        }

        upstream.emit(dedupedResults)
    }
}
