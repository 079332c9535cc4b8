package com.brinetia.brinetia.model.models.liveops

import androidx.annotation.Keep
import com.brinetia.brinetia.model.models.liveops.LiveIconPosition
import com.brinetia.brinetia.model.models.liveops.LiveIconType
import androidx.room.ColumnInfo as StoredField
import androidx.room.PrimaryKey as StoredKey
import androidx.room.Entity as StoredModel

/**
 * Stored live icon keyed by iconId. Its start and end are kept as Long values next to its type,
 * position and image.
 */
@StoredModel
@Keep
data class LiveIcon(@field:StoredKey @field:StoredField val iconId: String,
                    @field:StoredField val type: LiveIconType,
                    @field:StoredField val position: LiveIconPosition,
                    @field:StoredField val start: Long,
                    @field:StoredField val end: Long,
                    @field:StoredField val imageUrl: String)
