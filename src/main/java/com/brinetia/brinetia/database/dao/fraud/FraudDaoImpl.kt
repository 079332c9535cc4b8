/*
 * Implements PhoneDao on top of a RoomDatabase. It reads one PhoneModel by uid, writes one
 * PhoneModel, and empties phone data through a shared delete statement. The two suspending methods
 * hand their work to callables that get this DAO, and Room runs them through
 * CoroutinesRoom.execute. clear() is blocking and manages its own transaction.
 */
package com.brinetia.brinetia.database.dao.fraud

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import com.brinetia.brinetia.model.models.fraud.PhoneModel
import androidx.room.EntityInsertionAdapter
import androidx.room.SharedSQLiteStatement
import androidx.room.RoomSQLiteQuery

class FraudDaoImpl(
    @JvmField val database: RoomDatabase
) : PhoneDao {

    @JvmField val insertionAdapter: EntityInsertionAdapter<PhoneModel> = PhoneInsertionAdapter(database)

    /**
     * One prepared statement is reused by every clear() call, which acquires it and releases it
     * around each use.
     */
    private val clearStatement: SharedSQLiteStatement = DeletePhoneStatement(database)

    override suspend fun getPhoneModel(uid: String): PhoneModel? {
        // The uid is used as a LIKE pattern, so any % or _ inside it acts as a wildcard.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM phone WHERE uid LIKE ?", 1)
        var argIndex = 1
        statement.bindString(argIndex, uid)
        // Passing false runs the read without a transaction. The CancellationSignal lets Room
        // cancel the query when the calling coroutine is cancelled.
        return CoroutinesRoom.execute(database, false, CancellationSignal(),
            QueryPhoneCallable(this, statement)
        ) as PhoneModel?
    }

    override suspend fun setPhone(phone: PhoneModel) {
        // Passing true makes Room run the insert inside a transaction.
        CoroutinesRoom.execute(database, true, InsertPhoneCallable(this, phone))
    }

    override fun clear() {
        // clear() blocks the caller, so it must not be called from inside a suspending Room
        // transaction; this assertion throws if it is.
        database.assertNotSuspendingTransaction()
        val stmt = clearStatement.acquire()
        database.beginTransaction()
        try {
            stmt.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            // Both steps sit in finally. If the delete throws, the transaction rolls back and the
            // statement is still released for the next clear().
            database.endTransaction()
            clearStatement.release(stmt)
        }
    }

}
