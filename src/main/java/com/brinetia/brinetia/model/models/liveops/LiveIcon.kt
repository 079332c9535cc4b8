/*
 * Stores one icon as a Room row keyed by iconId, with its type, position, image and a start and
 * end pair of Long values.
 */
package com.brinetia.brinetia.model.models.liveops

import androidx.annotation.Keep
import com.brinetia.brinetia.model.models.liveops.LiveIconPosition
import com.brinetia.brinetia.model.models.liveops.LiveIconType
import androidx.room.ColumnInfo
import androidx.room.PrimaryKey
import androidx.room.Entity

/**
 * Every field is read-only and non-null, so a change means building a new instance, for example
 * with copy.
 */
@Entity
@Keep
data class LiveIcon(@field:PrimaryKey @field:ColumnInfo val iconId: String,
                    @field:ColumnInfo val type: LiveIconType,
                    @field:ColumnInfo val position: LiveIconPosition,
                    @field:ColumnInfo val start: Long,
                    @field:ColumnInfo val end: Long,
                    @field:ColumnInfo val imageUrl: String)
