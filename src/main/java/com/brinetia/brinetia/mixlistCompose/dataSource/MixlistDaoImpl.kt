/*
 * Implements MixlistDao over the mixlistItems table of a Room database. Reads turn rows into
 * MixlistItem objects through readItem, either once per suspend call or as a Flow that reruns
 * whenever mixlistItems changes. Writes go through insert, update, upsertion and delete adapters
 * or prepared statements created once in init from the same database. Each write runs in a
 * transaction that commits only after the write returns. Batch methods use withTransaction so
 * every item in the list commits or rolls back together.
 */
package com.brinetia.brinetia.mixlistCompose.dataSource

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query

import android.database.Cursor
import android.os.CancellationSignal

import androidx.room.RoomDatabase
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement

import java.util.concurrent.Callable

import kotlinx.coroutines.flow.Flow

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION"])
public class MixlistDaoImpl(
  __db: RoomDatabase,
) : MixlistDao {
  @JvmField
  internal val __db: RoomDatabase

  /**
   * Built with "ABORT"; used only by insertItem.
   */
  @JvmField
  internal val __insertAdapterOfMixlistItem: MixlistItemInsertAdapter

  /**
   * The same adapter class built with "IGNORE"; used by insertItems and
   * insertItemIgnoringConflicts.
   */
  private val __insertIgnoreAdapterOfMixlistItem: MixlistItemInsertAdapter

  /**
   * Used only by replaceItem.
   */
  @JvmField
  internal val __upsertionAdapterOfMixlistItem: MixlistItemUpsertAdapter

  /**
   * Used by updateItem and updateItems.
   */
  private val __updateAdapterOfMixlistItem: MixlistItemUpdateAdapter

  /**
   * Prepared DELETE that deleteItemById binds an id into and releases after each use.
   */
  @JvmField
  internal val __deletionAdapterOfMixlistItem: MixlistItemDeleteByIdStatement

  /**
   * Prepared DELETE of all rows, used by deleteAllItems.
   */
  private val __preparedStmtOfDeleteAllItems: DeleteAllMixlistItemsStatement

  init {
    this.__db = __db
    this.__insertAdapterOfMixlistItem = MixlistItemInsertAdapter(__db, "ABORT")
    this.__insertIgnoreAdapterOfMixlistItem = MixlistItemInsertAdapter(__db, "IGNORE")
    this.__upsertionAdapterOfMixlistItem = MixlistItemUpsertAdapter(__db)
    this.__updateAdapterOfMixlistItem = MixlistItemUpdateAdapter(__db)
    this.__deletionAdapterOfMixlistItem = MixlistItemDeleteByIdStatement(__db)
    this.__preparedStmtOfDeleteAllItems = DeleteAllMixlistItemsStatement(__db)
  }

  /**
   * Emits the rows whose listName matches "pinned_game", ordered by colIndex, and emits again
   * after each write to mixlistItems.
   */
  public override fun observeAllItems(): Flow<List<MixlistItem>> {
    val _sql: String = "SELECT * FROM mixlistItems WHERE listName like ? ORDER BY colIndex"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // Under LIKE the underscore matches any single character and ASCII case is ignored, so the
    // pattern is looser than the literal text.
    _statement.bindString(_argIndex, "pinned_game")
    return CoroutinesRoom.createFlow(__db, false, arrayOf("mixlistItems"), object :
        Callable<List<MixlistItem>> {
      public override fun call(): List<MixlistItem> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<MixlistItem> = mutableListOf()
          while (_cursor.moveToNext()) {
            // readItem maps the current row; no matching rows give an empty list.
            _result.add(readItem(_cursor))
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The statement stays bound across reruns and is released only when the Callable is
      // garbage-collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Binds id as the listName pattern and returns the first matching row in colIndex order, or null
   * when none match.
   */
  public override suspend fun getItemById(id: String): MixlistItem? {
    val _sql: String = "SELECT * FROM mixlistItems WHERE listName like ? ORDER BY colIndex"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    if (id == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, id)
    }
    val _cancellationSignal: CancellationSignal? = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<MixlistItem?> {
      public override fun call(): MixlistItem? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MixlistItem? = if (_cursor.moveToFirst()) readItem(_cursor) else null
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Every row, in rowIndex then colIndex order.
   */
  public override suspend fun getAllItems(): List<MixlistItem> {
    val _sql: String = "SELECT * FROM mixlistItems ORDER BY rowIndex, colIndex"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<MixlistItem>> {
      public override fun call(): List<MixlistItem> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<MixlistItem> = mutableListOf()
          while (_cursor.moveToNext()) {
            _result.add(readItem(_cursor))
          }
          return _result
        } finally {
          _cursor.close()
          // Released here because this query runs once per call.
          _statement.release()
        }
      }
    })
  }

  /**
   * Inserts through the "ABORT"-built adapter in one write transaction and returns the row id that
   * adapter reports.
   */
  public override suspend fun insertItem(item: MixlistItem): Long = CoroutinesRoom.execute(__db,
      true, object : Callable<Long> {
    public override fun call(): Long {
      __db.beginTransaction()
      try {
        val _result: Long = __insertAdapterOfMixlistItem.insertAndReturnId(item)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * All items go through the "IGNORE"-built adapter in one transaction, so a throw rolls back
   * every insert in the batch.
   */
  public override suspend fun insertItems(items: List<MixlistItem>) {
    __db.withTransaction {
      items.forEach { __insertIgnoreAdapterOfMixlistItem.insert(it) }
    }
  }

  /**
   * Returns the row id the "IGNORE"-built adapter reports, inside its own transaction.
   */
  public override suspend fun insertItemIgnoringConflicts(item: MixlistItem): Long {
    return __db.withTransaction {
      __insertIgnoreAdapterOfMixlistItem.insertAndReturnId(item)
    }
  }

  /**
   * The row with the item's mixlistItemId is overwritten through the update adapter.
   */
  public override suspend fun updateItem(item: MixlistItem) {
    // The handled count is computed, but updateItem returns Unit, so callers never see it.
    CoroutinesRoom.execute(__db, true, object : Callable<Int> {
      public override fun call(): Int {
        __db.beginTransaction()
        try {
          val _result: Int = __updateAdapterOfMixlistItem.handle(item)
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Every item is updated inside one transaction, so a throw part way through leaves none of them
   * changed.
   */
  public override suspend fun updateItems(items: ArrayList<MixlistItem>) {
    __db.withTransaction {
      items.forEach { __updateAdapterOfMixlistItem.handle(it) }
    }
  }

  public override suspend fun deleteItems(items: List<MixlistItem>) {
    __db.withTransaction {
      // Each deleteItemById opens its own transaction, nested in this one, so all the deletes
      // commit together or not at all.
      items.forEach { deleteItemById(it.mixlistItemId) }
    }
  }

  public override suspend fun deleteItemById(id: String) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        val _stmt: SupportSQLiteStatement = __deletionAdapterOfMixlistItem.acquire()
        var _argIndex: Int = 1
        // The id is bound to the statement's first placeholder before the delete runs.
        _stmt.bindString(_argIndex, id)
        try {
          __db.beginTransaction()
          try {
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
          } finally {
            __db.endTransaction()
          }
        } finally {
          __deletionAdapterOfMixlistItem.release(_stmt)
        }
      }
    })
  }

  /**
   * Deletes every mixlistItems row inside one write transaction, releasing the shared statement
   * afterwards.
   */
  public override suspend fun deleteAllItems(): Unit = CoroutinesRoom.execute(__db, true, object :
      Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllItems.acquire()
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteAllItems.release(_stmt)
      }
    }
  })

  public override suspend fun replaceItem(item: MixlistItem): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // Writes the item through the upsertion adapter's insert inside one transaction.
        __upsertionAdapterOfMixlistItem.insert(item)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /** Reads the row under the cursor in the columns of the mixlistItems table. */
  private fun readItem(_cursor: Cursor): MixlistItem = MixlistItem(
      _cursor.getString(getColumnIndexOrThrow(_cursor, "listName")),
      _cursor.getString(getColumnIndexOrThrow(_cursor, "pid")),
      _cursor.getString(getColumnIndexOrThrow(_cursor, "mixlistItemId")),
      _cursor.getInt(getColumnIndexOrThrow(_cursor, "rowIndex")),
      _cursor.getInt(getColumnIndexOrThrow(_cursor, "colIndex")),
      _cursor.getString(getColumnIndexOrThrow(_cursor, "emoji")),
      _cursor.getString(getColumnIndexOrThrow(_cursor, "type")),
      _cursor.getInt(getColumnIndexOrThrow(_cursor, "largeList")) != 0,
      _cursor.getLong(getColumnIndexOrThrow(_cursor, "unlock")),
      _cursor.getInt(getColumnIndexOrThrow(_cursor, "dirty")),
  )
}
