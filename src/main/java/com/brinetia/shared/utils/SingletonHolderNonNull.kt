/*
 * Lazily builds a single T from the argument passed on the first call to getInstance, using
 * double-checked locking on a volatile field.
 */
package com.brinetia.shared.utils

open class SingletonHolderNonNull<T : Any, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator
    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T {
        val existing = instance
        if (existing != null) {
            return existing
        }

        return synchronized(this) {
            val lockedInstance = instance
            if (lockedInstance != null) {
                lockedInstance
            } else {
                val created = creator!!(arg)
                instance = created
                // Later arguments are ignored, and dropping the creator releases whatever the
                // lambda captured.
                creator = null
                created
            }
        }
    }
}
