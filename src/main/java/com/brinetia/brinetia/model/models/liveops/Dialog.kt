package com.brinetia.brinetia.model.models.liveops

import unnamed.AvatarType
import unnamed.EasterEggStep
import androidx.annotation.Keep
import androidx.room.ColumnInfo as StoredField
import androidx.room.PrimaryKey as StoredKey
import androidx.room.Entity as StoredModel

/**
 * Stored dialog keyed by dialogId. Image, both button texts, the positive action and the title
 * icon are nullable and may be absent.
 */
@StoredModel
@Keep
data class Dialog(@field:StoredKey @field:StoredField val dialogId: EasterEggStep,
                  @field:StoredField val title: String,
                  @field:StoredField val body: String,
                  @field:StoredField val imageUrl: String?,
                  @field:StoredField val positiveText: String?,
                  @field:StoredField val negativeText: String?,
                  @field:StoredField val onPositiveClicked: AvatarType?,
                  @field:StoredField val titleIconUrl : String?)
