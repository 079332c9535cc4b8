/*
 * Implements LiveIconDao over Room for the liveIcons table. It offers a Flow lookup by type,
 * inserts, a clear by type and a full clear. Each LiveIconType is stored as a fixed string, and
 * toType and typeToString convert in each direction. The suspending methods run their work in a
 * transaction through CoroutinesRoom.execute. The Flow runs its query again after writes to
 * liveIcons.
 */
package com.brinetia.brinetia.database.dao.liveops

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import com.brinetia.brinetia.model.models.liveops.LiveIcon
import kotlinx.coroutines.flow.Flow
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import com.brinetia.brinetia.model.models.liveops.LiveIconType
import java.util.concurrent.Callable

class LiveOpsEventDaoImpl(
    @JvmField val __db: RoomDatabase
) : LiveIconDao {

    @JvmField val __insertAdapterOfLiveIcon: EntityInsertionAdapter<LiveIcon> = LiveIconInsertionAdapter(this, __db)
    @JvmField val __preparedStmtOfDeleteLiveIcons: SharedSQLiteStatement = LiveIconDeleteByIdQuery(__db)
    private val clearStatement: SharedSQLiteStatement = LiveIconDeleteAllQuery(__db)

    /**
     * LIMIT 1 gives at most one icon per emission.
     */
    override fun getLiveIcon(type: LiveIconType): Flow<LiveIcon?> {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM liveIcons WHERE type like ? LIMIT 1", 1)
        // The type is bound as its stored string, for example GemBoost binds "GemBoost".
        // typeToString returns null only for a null type, and the parameter is non-null, so the !!
        // holds.
        statement.bindString(1, typeToString(type)!!)
        // Watching "liveIcons" makes Room run the query again after each write to that table.
        return CoroutinesRoom.createFlow(__db, false,
            arrayOf("liveIcons"), LiveIconQueryCallable(this, statement)) as Flow<LiveIcon?>
    }

    override suspend fun insert(icon: LiveIcon): Long =
        CoroutinesRoom.execute(__db, true, InsertLiveIconCallable(this, icon)) as Long

    override suspend fun clear(id: LiveIconType) {
        CoroutinesRoom.execute(__db, true, DeleteLiveIconsCallable(this, id))
    }

    override suspend fun clear() {
        // The delete runs on Room's executor inside the transaction that execute opens, so the
        // begin and end calls here nest within it. The finally block releases the statement even
        // when the delete throws.
        CoroutinesRoom.execute(__db, true, Callable {
            val stmt = clearStatement.acquire()
            __db.beginTransaction()
            try {
                stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
                clearStatement.release(stmt)
            }
        })
    }

    /**
     * Reverses typeToString. null maps to null, and any other string must match a name exactly, so
     * "easterEgg" throws instead of returning null.
     */
    fun toType(value: String?): LiveIconType? = when(value) {
        null -> null
        "EasterEgg" -> LiveIconType.EasterEgg
        "GemBoost" -> LiveIconType.GemBoost
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
    }

    companion object {
        /**
         * Static form that takes the DAO explicitly and delegates to its instance toType.
         */
        @JvmStatic
        fun toType(dao: LiveOpsEventDaoImpl, value: String?) = dao.toType(value)

        /**
         * Adding a LiveIconType needs a branch here and in toType.
         */
        @JvmStatic
        fun typeToString(value: LiveIconType?): String? = when(value) {
            null -> null
            LiveIconType.EasterEgg -> "EasterEgg"
            LiveIconType.GemBoost -> "GemBoost"
            else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: $value")
        }
    }

}
