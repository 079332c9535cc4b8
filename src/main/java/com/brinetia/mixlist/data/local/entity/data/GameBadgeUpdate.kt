/*
 * Defines the Room table game_badge_update, which holds one badgesStatus and converted pair per
 * offerId.
 */
package com.brinetia.mixlist.data.local.entity.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "game_badge_update")
data class GameBadgeUpdate(
    @PrimaryKey @JvmField val offerId: String,
    @JvmField val badgesStatus: Int?,
    @JvmField val converted: Int?
)
