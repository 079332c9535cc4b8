/*
 * Stores one easter egg of an event as a Room row, keyed by easterEggId and linked to its event
 * through eventId.
 */
package com.brinetia.brinetia.model.models.liveops

import androidx.annotation.Keep
import com.brinetia.brinetia.model.models.liveops.EggState
import com.brinetia.brinetia.model.models.liveops.EggAnimation
import com.brinetia.brinetia.model.models.liveops.EggPosition
import androidx.room.ColumnInfo
import androidx.room.PrimaryKey
import androidx.room.Entity

/**
 * Only state is a var, so an instance's state can change in place; every other field, including
 * the goal and both image URLs, is fixed once built.
 */
@Entity
@Keep
data class EasterEgg(
    @field:PrimaryKey @field:ColumnInfo val easterEggId: String,
    @field:ColumnInfo val eventId: String,
    @field:ColumnInfo var state: EggState,
    @field:ColumnInfo val position: EggPosition,
    @field:ColumnInfo val goal: Int,
    @field:ColumnInfo val animation: EggAnimation,
    @field:ColumnInfo val imageUrl: String,
    @field:ColumnInfo val collectedImageUrl: String)
