package com.brinetia.timetracking.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * Top level Room database
 *
 */
abstract class AppDatabase : RoomDatabase() {

    companion object {
        /**
         * Without volatile, a thread reading outside the lock could see a stale null or a
         * half-built instance written by another thread.
         */
        @Volatile
        private var instance: AppDatabase? = null
        val holder = DatabaseHolder()

        fun getInstance(context: Context): AppDatabase = holder.obtain(context)
    }

    /**
     * Placeholder for the session entry Data Access Object (entry point)
     */
    abstract fun changedPackagesDao(): ChangedPackagesDao

    /**
     * Placeholder for the installed app Data Access Object (entry point)
     */
    abstract fun installedAppDao(): InstalledAppDao

    /**
     * Lazily builds the shared database instance on first access
     */
    class DatabaseHolder {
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
