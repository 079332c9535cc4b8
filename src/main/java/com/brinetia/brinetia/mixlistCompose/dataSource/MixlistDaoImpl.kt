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

/**
 * These suppressions apply to every member of the class.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION"])
public class MixlistDaoImpl(
  __db: RoomDatabase,
) : MixlistDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfMixlistItem: MixlistItemInsertAdapter

  private val __upsertionAdapterOfMixlistItem: MixlistItemUpsertAdapter

  private val __updateAdapterOfMixlistItem: MixlistItemUpdateAdapter

  private val __deletionAdapterOfMixlistItem: MixlistItemDeleteByIdStatement

  private val __preparedStmtOfDeleteAllItems: DeleteAllMixlistItemsStatement

  init {
    this.__db = __db
    this.__insertAdapterOfMixlistItem = MixlistItemInsertAdapter(__db)
    this.__upsertionAdapterOfMixlistItem = MixlistItemUpsertAdapter(__db)
    this.__updateAdapterOfMixlistItem = MixlistItemUpdateAdapter(__db)
    this.__deletionAdapterOfMixlistItem = MixlistItemDeleteByIdStatement(__db)
    this.__preparedStmtOfDeleteAllItems = DeleteAllMixlistItemsStatement(__db)
  }

  /**
   * The filter value "pinned_game" is fixed, so this emits only rows whose listName matches it,
   * sorted by colIndex. It runs again on every change to mixlistItems.
   */
  public override fun observeAllItems(): Flow<List<MixlistItem>> {
    val _sql: String = "SELECT * FROM mixlistItems WHERE listName like ? ORDER BY colIndex"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // The value is a literal, so the statement is bound once and reused for every emission.
    _statement.bindString(_argIndex, "pinned_game")
    return CoroutinesRoom.createFlow(__db, false, arrayOf("mixlistItems"), object :
        Callable<List<MixlistItem>> {
      public override fun call(): List<MixlistItem> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfListName: Int = getColumnIndexOrThrow(_cursor, "listName")
          val _cursorIndexOfRowIndex: Int = getColumnIndexOrThrow(_cursor, "rowIndex")
          val _cursorIndexOfColIndex: Int = getColumnIndexOrThrow(_cursor, "colIndex")
          val _cursorIndexOfIsDiscover: Int = getColumnIndexOrThrow(_cursor, "isDiscover")
          val _cursorIndexOfSuggestedId: Int = getColumnIndexOrThrow(_cursor, "suggestedId")
          val _cursorIndexOfScreenWidthColumns: Int = getColumnIndexOrThrow(_cursor,
              "screenWidthColumns")
          val _cursorIndexOfScreenWidthRows: Int = getColumnIndexOrThrow(_cursor,
              "screenWidthRows")
          val _cursorIndexOfTabletWidthColumns: Int = getColumnIndexOrThrow(_cursor,
              "tabletWidthColumns")
          val _cursorIndexOfTabletWidthRows: Int = getColumnIndexOrThrow(_cursor,
              "tabletWidthRows")
          val _cursorIndexOfLastUpdated: Int = getColumnIndexOrThrow(_cursor, "lastUpdated")
          val _result: MutableList<MixlistItem> = mutableListOf()
          while (_cursor.moveToNext()) {
            val _item: MixlistItem
            val _tmp: String
            // id is read without a null check, so every row is expected to hold a non-null id.
            _tmp = _cursor.getString(_cursorIndexOfId)
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfListName)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfListName)
            }
            val _tmp_2: Int?
            if (_cursor.isNull(_cursorIndexOfRowIndex)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfRowIndex)
            }
            val _tmp_3: Int?
            if (_cursor.isNull(_cursorIndexOfColIndex)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfColIndex)
            }
            // isDiscover is not checked for null, so a NULL value reads as false.
            val _tmp_4: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsDiscover)
            _tmp_4 = _tmp_5 != 0
            val _tmp_6: String?
            if (_cursor.isNull(_cursorIndexOfSuggestedId)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfSuggestedId)
            }
            val _tmp_7: String?
            if (_cursor.isNull(_cursorIndexOfScreenWidthColumns)) {
              _tmp_7 = null
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfScreenWidthColumns)
            }
            val _tmp_8: String?
            if (_cursor.isNull(_cursorIndexOfScreenWidthRows)) {
              _tmp_8 = null
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfScreenWidthRows)
            }
            val _tmp_9: String?
            if (_cursor.isNull(_cursorIndexOfTabletWidthColumns)) {
              _tmp_9 = null
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfTabletWidthColumns)
            }
            val _tmp_10: String?
            if (_cursor.isNull(_cursorIndexOfTabletWidthRows)) {
              _tmp_10 = null
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfTabletWidthRows)
            }
            val _tmp_11: Long
            // A NULL lastUpdated reads as 0.
            _tmp_11 = _cursor.getLong(_cursorIndexOfLastUpdated)
            _item =
                MixlistItem(_tmp,_tmp_1,_tmp_2,_tmp_3,_tmp_4,_tmp_6,_tmp_7,_tmp_8,_tmp_9,_tmp_10,_tmp_11)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The statement stays bound for the life of the Flow and is released only when the callable
      // is collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * The id argument is matched against listName, not the id column, with LIKE wildcards. The first
   * row by colIndex wins.
   */
  public override suspend fun getItemById(id: String?): MixlistItem? {
    val _sql: String = "SELECT * FROM mixlistItems WHERE listName like ? ORDER BY colIndex"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // A null id binds NULL, which matches no row, so the result is null.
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
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfListName: Int = getColumnIndexOrThrow(_cursor, "listName")
          val _cursorIndexOfRowIndex: Int = getColumnIndexOrThrow(_cursor, "rowIndex")
          val _cursorIndexOfColIndex: Int = getColumnIndexOrThrow(_cursor, "colIndex")
          val _cursorIndexOfIsDiscover: Int = getColumnIndexOrThrow(_cursor, "isDiscover")
          val _cursorIndexOfSuggestedId: Int = getColumnIndexOrThrow(_cursor, "suggestedId")
          val _cursorIndexOfScreenWidthColumns: Int = getColumnIndexOrThrow(_cursor,
              "screenWidthColumns")
          val _cursorIndexOfScreenWidthRows: Int = getColumnIndexOrThrow(_cursor,
              "screenWidthRows")
          val _cursorIndexOfTabletWidthColumns: Int = getColumnIndexOrThrow(_cursor,
              "tabletWidthColumns")
          val _cursorIndexOfTabletWidthRows: Int = getColumnIndexOrThrow(_cursor,
              "tabletWidthRows")
          val _cursorIndexOfLastUpdated: Int = getColumnIndexOrThrow(_cursor, "lastUpdated")
          val _result: MixlistItem?
          if (_cursor.moveToFirst()) {
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpListName: String?
            if (_cursor.isNull(_cursorIndexOfListName)) {
              _tmpListName = null
            } else {
              _tmpListName = _cursor.getString(_cursorIndexOfListName)
            }
            val _tmpRowIndex: Int?
            if (_cursor.isNull(_cursorIndexOfRowIndex)) {
              _tmpRowIndex = null
            } else {
              _tmpRowIndex = _cursor.getInt(_cursorIndexOfRowIndex)
            }
            val _tmpColIndex: Int?
            if (_cursor.isNull(_cursorIndexOfColIndex)) {
              _tmpColIndex = null
            } else {
              _tmpColIndex = _cursor.getInt(_cursorIndexOfColIndex)
            }
            val _tmpIsDiscover: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsDiscover)
            _tmpIsDiscover = _tmp != 0
            val _tmpSuggestedId: String?
            if (_cursor.isNull(_cursorIndexOfSuggestedId)) {
              _tmpSuggestedId = null
            } else {
              _tmpSuggestedId = _cursor.getString(_cursorIndexOfSuggestedId)
            }
            val _tmpScreenWidthColumns: String?
            if (_cursor.isNull(_cursorIndexOfScreenWidthColumns)) {
              _tmpScreenWidthColumns = null
            } else {
              _tmpScreenWidthColumns = _cursor.getString(_cursorIndexOfScreenWidthColumns)
            }
            val _tmpScreenWidthRows: String?
            if (_cursor.isNull(_cursorIndexOfScreenWidthRows)) {
              _tmpScreenWidthRows = null
            } else {
              _tmpScreenWidthRows = _cursor.getString(_cursorIndexOfScreenWidthRows)
            }
            val _tmpTabletWidthColumns: String?
            if (_cursor.isNull(_cursorIndexOfTabletWidthColumns)) {
              _tmpTabletWidthColumns = null
            } else {
              _tmpTabletWidthColumns = _cursor.getString(_cursorIndexOfTabletWidthColumns)
            }
            val _tmpTabletWidthRows: String?
            if (_cursor.isNull(_cursorIndexOfTabletWidthRows)) {
              _tmpTabletWidthRows = null
            } else {
              _tmpTabletWidthRows = _cursor.getString(_cursorIndexOfTabletWidthRows)
            }
            val _tmpLastUpdated: Long
            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated)
            _result = MixlistItem(_tmpId,_tmpListName,_tmpRowIndex,_tmpColIndex,_tmpIsDiscover,_tmpSuggestedId,_tmpScreenWidthColumns,_tmpScreenWidthRows,_tmpTabletWidthColumns,_tmpTabletWidthRows,_tmpLastUpdated)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          // The statement is released after this single read.
          _statement.release()
        }
      }
    })
  }

  /**
   * The list holds each listName once, in rowIndex order. A NULL listName would fail in getString
   * here when the value is used as a non-null String.
   */
  public override suspend fun getAllItems(): List<String> {
    val _sql: String = "SELECT DISTINCT listName FROM mixlistItems ORDER BY rowIndex"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<String>> {
      public override fun call(): List<String> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<String> = mutableListOf()
          while (_cursor.moveToNext()) {
            val _item: String
            // Index 0 is the only column the query selects.
            _item = _cursor.getString(0)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * This insert goes through the insert adapter in its own write transaction. How conflicts are
   * handled is up to that adapter.
   */
  public override suspend fun insertItem(item: MixlistItem): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertAdapterOfMixlistItem.insert(item)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * The default insertItems from the interface runs in one transaction, so the batch commits all
   * or nothing.
   */
  public override suspend fun insertItems(items: List<MixlistItem>) {
    __db.withTransaction {
      super.insertItems(items)
    }
  }

  /**
   * The interface default runs inside a transaction, so any reads and writes in it are atomic.
   */
  public override suspend fun insertItemIgnoringConflicts(item: MixlistItem) {
    __db.withTransaction {
      super.insertItemIgnoringConflicts(item)
    }
  }

  /**
   * The count returned is whatever the update adapter's handle method reports for this item.
   */
  public override suspend fun updateItem(item: MixlistItem): Int {
    return CoroutinesRoom.execute(__db, true, object : Callable<Int> {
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
   * All the updates from the interface default share one transaction.
   */
  public override suspend fun updateItems(items: ArrayList<MixlistItem>) {
    __db.withTransaction {
      super.updateItems(items)
    }
  }

  /**
   * All the deletes from the interface default share one transaction, so a failure part way
   * through removes nothing.
   */
  public override suspend fun deleteItems(items: List<MixlistItem>) {
    __db.withTransaction {
      super.deleteItems(items)
    }
  }

  /**
   * The id is bound before the try block. If binding throws, the statement is not given back to
   * its holder.
   */
  public override suspend fun deleteItemById(id: String) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        val _stmt: SupportSQLiteStatement = __deletionAdapterOfMixlistItem.acquire()
        var _argIndex: Int = 1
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
          // The shared statement must be given back so later calls can acquire it again.
          __deletionAdapterOfMixlistItem.release(_stmt)
        }
      }
    })
  }

  /**
   * This clears mixlistItems in one write transaction.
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

  /**
   * The upsertion adapter's insert method writes the item in its own write transaction.
   */
  public override suspend fun replaceItem(item: MixlistItem): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __upsertionAdapterOfMixlistItem.insert(item)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })
}
