/*
 * Returns the name of the current process, using the public API from API 28 and a reflective call
 * on older releases.
 */
package com.brinetia.common.util.process

import android.annotation.SuppressLint
import android.app.Application
import android.os.Build

object ProcessUtils {

    /**
     * Before API 28 the process name is read from ActivityThread via reflection.
     */
    @SuppressLint("PrivateApi", "DiscouragedPrivateApi")
    fun getProcessName(): String {
        return if (Build.VERSION.SDK_INT < 28) {
            val classObject: Class<*> = Class.forName("android.app.ActivityThread")
            classObject.getDeclaredMethod("currentProcessName").invoke(null) as String
        } else {
            // A null result from the platform becomes an empty string.
            Application.getProcessName() ?: ""
        }
    }
}
