package com.brinetia.brinetia.database.dao.fraud

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import com.brinetia.brinetia.model.models.fraud.PhoneModel
import com.brinetia.brinetia.database.dao.fraud.FraudDao
import unnamed.PooledStatementBindings

/**
 * Room DAO for the phone table. All queries and writes go through the given database.
 */
class FraudDaoImpl(
    val database: RoomDatabase
) : FraudDao {

    val insertAdapter = PhoneInsertionAdapter(database)

    init {
        // The delete statement is created but not kept.
        DeletePhoneStatement(database)
    }

    override suspend fun getPhonesByUid(uid: String?): List<PhoneModel> {
        // The uid is used as a LIKE pattern, so any % or _ inside it acts as a wildcard. A null
        // uid binds NULL, and LIKE NULL matches no rows, which returns an empty list.
        val statement = PooledStatementBindings.acquire(1, "SELECT * FROM phone WHERE uid LIKE ?")
        var argIndex = 1
        if (uid == null) {
            statement.bindNull(argIndex)
        } else {
            statement.bindString(argIndex, uid)
        }
        // Runs outside a transaction. The signal lets the query stop when the calling coroutine is
        // cancelled.
        return CoroutinesRoom.execute(database, false, CancellationSignal(),
            QueryPhoneCallable(this, statement)
        )
    }

    override suspend fun insertPhone(model: PhoneModel) =
        CoroutinesRoom.b(database, InsertPhoneCallable(this, model))

}
