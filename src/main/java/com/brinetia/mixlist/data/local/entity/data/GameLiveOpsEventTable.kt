/*
 * Links games to live-ops events in the Room table game_live_ops_event, with one row per gameId
 * and event pair.
 */
package com.brinetia.mixlist.data.local.entity.data

import androidx.room.Entity
import androidx.room.Index

/**
 * The composite key rejects duplicate pairs, and each single-column index speeds lookups from
 * either side.
 */
@Entity(
    primaryKeys = ["gameId", "liveOpsEventId"],
    indices = [
        Index(value = ["gameId"]),
        Index(value = ["liveOpsEventId"])
    ],
    tableName = "game_live_ops_event"
)
data class GameLiveOpsEventTable(
    @JvmField val gameId: String,
    @JvmField val liveOpsEventId: String
)
