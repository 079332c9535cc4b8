package com.brinetia.brinetia.database.dao.liveops

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import com.brinetia.brinetia.model.models.liveops.LiveIcon
import kotlinx.coroutines.flow.Flow
import com.brinetia.brinetia.database.dao.liveops.LiveOpsEventDao
import unnamed.LiveOpsEventType
import unnamed.PooledStatementBindings

class LiveOpsEventDaoImpl(
    val database: RoomDatabase
) : LiveOpsEventDao {

    val insertAdapter = LiveIconInsertionAdapter(this, database)
    val deleteAdapter = LiveIconDeleteByIdQuery(database)

    init {
        // The clear statement is created but not kept.
        LiveIconDeleteAllQuery(database)
    }

    /**
     * LIMIT 1 gives at most one icon per emission. A null type binds NULL, which matches nothing,
     * so the flow emits null.
     */
    override fun observeIconsByType(type: LiveOpsEventType?): Flow<LiveIcon?> {
        val statement = PooledStatementBindings.acquire(1, "SELECT * FROM liveIcons WHERE type like ? LIMIT 1")
        if (type == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, typeToString(type))
        }
        // Room queries again and emits whenever the liveIcons table changes.
        return CoroutinesRoom.createFlow(database, false,
            arrayOf("liveIcons"), LiveIconQueryCallable(this, statement))
    }

    override suspend fun insertIcon(icon: LiveIcon) =
        CoroutinesRoom.b(database, InsertLiveIconCallable(this, icon))

    override suspend fun deleteIconsByType(type: LiveOpsEventType?) =
        CoroutinesRoom.b(database, DeleteLiveIconsCallable(this, type))

    /**
     * This must stay the inverse of typeToString, because those strings are what the type column
     * holds. A stored value outside this list throws when read.
     */
    fun toType(value: String?) = when(value) {
        null -> null
        "EasterEgg" -> LiveOpsEventType.EasterEgg
        "GemBoost" -> LiveOpsEventType.GemBoost
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
    }

    companion object {
        /**
         * Adding a LiveOpsEventType needs a branch here and in toType.
         */
        fun typeToString(value: LiveOpsEventType?) = when(value) {
            null -> null
            LiveOpsEventType.EasterEgg -> "EasterEgg"
            LiveOpsEventType.GemBoost -> "GemBoost"
            else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: $value")
        }
    }

}
