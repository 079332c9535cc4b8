/*
 * Holds one dialog's content as a Room entity, so each Dialog instance maps to one table row keyed
 * by dialogId.
 */
package com.brinetia.brinetia.model.models.liveops

import unnamed.AvatarType
import unnamed.EasterEggStep
import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.PrimaryKey
import androidx.room.Entity

/**
 * Title and body are required, while the image, both button labels, the positive-click value and
 * the title icon are nullable and may be absent.
 */
@Entity
@Keep
data class Dialog(@field:PrimaryKey @field:ColumnInfo val dialogId: EasterEggStep,
                  @field:ColumnInfo val title: String,
                  @field:ColumnInfo val body: String,
                  @field:ColumnInfo val imageUrl: String?,
                  @field:ColumnInfo val positiveText: String?,
                  @field:ColumnInfo val negativeText: String?,
                  @field:ColumnInfo val onPositiveClicked: AvatarType?,
                  @field:ColumnInfo val titleIconUrl : String?)
