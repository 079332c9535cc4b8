/*
 * Base for classes that hand out a Room database instance from a Context.
 */
package com.brinetia.common.database.util

import android.content.Context
import androidx.room.RoomDatabase

abstract class DatabaseFunctions<T: RoomDatabase> {
    abstract fun getInstance(context: Context): T
}
