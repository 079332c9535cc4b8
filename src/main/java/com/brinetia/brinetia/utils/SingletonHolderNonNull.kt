/*
 * Lazily creates one instance from the first argument passed to getInstance, using double-checked
 * locking. Later arguments are ignored, and the creator is released once used.
 */
package com.brinetia.brinetia.utils

open class SingletonHolderNonNull<out T: Any, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator
    @Volatile private var instance: T? = null

    fun getInstance(arg: A): T = instance ?: synchronized(this) {
        instance ?: creator?.run {
            invoke(arg).also {
                instance = it
                creator = null
            }
        } ?: throw NullPointerException()
    }
}
