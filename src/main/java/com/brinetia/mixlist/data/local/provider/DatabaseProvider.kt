package com.brinetia.mixlist.data.local.provider

import android.content.Context
import androidx.room.Room
import androidx.room.withTransaction
import com.brinetia.brinetia.database.DestructiveMigrationCallback
import com.brinetia.game.data.local.database.MixlistDatabase
import kotlinx.coroutines.CoroutineScope

class DatabaseProvider(
    private val context: Context,
    private val scopeProvider: CoroutineScope
) {
    @Volatile
    private var database: MixlistDatabase? = null

    fun getDatabase(): MixlistDatabase {
        return database ?: synchronized(this) {
            // Checked again inside the lock so two threads that both saw null build only one
            // instance. A version change without a migration drops all tables and their rows. The
            // tables are the game module's MixlistDatabase, the one copy of this table set.
            database ?: Room.databaseBuilder(
                context,
                MixlistDatabase::class.java,
                "mixlist-db"
            )
                .fallbackToDestructiveMigration()
                .addCallback(DestructiveMigrationCallback())
                .build()
                .also { database = it }
        }
    }

    suspend fun <R> runInTransaction(block: suspend () -> R): R {
        return getDatabase().withTransaction { block() }
    }
}
