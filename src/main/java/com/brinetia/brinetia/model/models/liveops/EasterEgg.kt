package com.brinetia.brinetia.model.models.liveops

import androidx.annotation.Keep
import unnamed.EasterEggState
import unnamed.EasterEggAnimation
import unnamed.EasterEggPosition
import unnamed.StoredField
import unnamed.StoredKey
import unnamed.StoredModel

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
