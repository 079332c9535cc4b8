package com.brinetia.timetracking.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import unnamed.InstalledAppDao
import unnamed.SessionDao
import unnamed.SingletonHolder
import unnamed.hn3
import unnamed.z8j

/**
 * Top level Room database
 *
 */
@hn3
@z8j
abstract class AppDatabase : RoomDatabase() {

    companion object {
        /**
         * Without volatile, a thread reading outside the lock could see a stale null or a
         * half-built instance written by another thread.
         */
        @Volatile
        private var instance: AppDatabase? = null
        val holder = DatabaseHolder()
    }

    /**
     * Placeholder for the session entry Data Access Object (entry point)
     */
    internal abstract fun getSessionDao(): SessionDao

    /**
     * Placeholder for the installed app Data Access Object (entry point)
     */
    internal abstract fun getInstalledAppDao(): InstalledAppDao

    /**
     * Lazily builds the shared database instance on first access
     */
    class DatabaseHolder : SingletonHolder<AppDatabase>() {
        /**
         * The first read avoids locking once the database exists. The second read inside the lock
         * stops two threads that both saw null from building two databases.
         */
        fun obtain(context: Context): AppDatabase = instance ?: synchronized(this) {
            instance ?: run {
                // The application context is used so the singleton never holds an Activity.
                // Destructive fallback drops all stored rows when the schema changes without a
                // migration.
                val instance =
                    Room.databaseBuilder(
                        context.applicationContext,
                        AppDatabase::class.java,
                        "timetracking-app-database"
                    )
                        .fallbackToDestructiveMigration()
                        .enableMultiInstanceInvalidation()
                        .build()

                // The local val hides the companion field, so the field needs the Companion
                // qualifier.
                Companion.instance = instance
                instance
            }
        }
    }
}
