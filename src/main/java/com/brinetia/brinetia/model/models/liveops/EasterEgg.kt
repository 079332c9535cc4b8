package com.brinetia.brinetia.model.models.liveops

import androidx.annotation.Keep
import com.brinetia.brinetia.model.models.liveops.EggState as EasterEggState
import com.brinetia.brinetia.model.models.liveops.EggAnimation as EasterEggAnimation
import com.brinetia.brinetia.model.models.liveops.EggPosition as EasterEggPosition
import androidx.room.ColumnInfo as StoredField
import androidx.room.PrimaryKey as StoredKey
import androidx.room.Entity as StoredModel

/**
 * Stored easter egg keyed by easterEggId. Only state is var, so it can change in place while every
 * other field stays fixed.
 */
@StoredModel
@Keep
data class EasterEgg(
    @field:StoredKey @field:StoredField val easterEggId: String,
    @field:StoredField val eventId: String,
    @field:StoredField var state: EasterEggState,
    @field:StoredField val position: EasterEggPosition,
    @field:StoredField val goal: Int,
    @field:StoredField val animation: EasterEggAnimation,
    @field:StoredField val imageUrl: String,
    @field:StoredField val collectedImageUrl: String)
