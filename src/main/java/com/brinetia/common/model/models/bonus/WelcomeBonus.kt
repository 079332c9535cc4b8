package com.brinetia.common.model.models.bonus

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * Units a partner app grants on sign-up, shown on the welcome screens.
 */
@Entity(tableName = "welcomeBonus")
class WelcomeBonus @JvmOverloads constructor(
    val hostApp: String?,
    val hostAppTitle: String?,
    val credits: Int,
    val imageUrl: String?,
    val type: String?,
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
) : Serializable
