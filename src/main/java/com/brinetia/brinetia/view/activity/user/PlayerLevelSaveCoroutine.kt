/*
 * Stores the player's level as an Int under player_level_seen_key in DataStore, using the
 * repository's context and suspending during the write.
 */
package com.brinetia.brinetia.view.activity.user

import com.brinetia.common.api.repository.user.UserRepositoryContext
import com.brinetia.common.util.storage.DataStorePrefs
import com.brinetia.brinetia.model.models.user.User

internal suspend fun savePlayerLevel(repository: UserRepositoryContext, player: User) {
    val playerLevel = player.playerLevel
    DataStorePrefs.setIntSuspend(repository.context, "player_level_seen_key", playerLevel)
}
