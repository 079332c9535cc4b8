package com.brinetia.brinetia.recycler.viewHolder.abstracts

// Thread safe holder that creates its instance once, from the argument of the first call
open class SingletonHolderNonNull<out T : Any, in A>(creator: (A) -> T) {

    private var creator: ((A) -> T)? = creator
    /**
     * Volatile so the unlocked read sees an instance fully published by another thread.
     */
    @Volatile private var instance: T? = null

    fun getInstance(arg: A): T {
        val existing = instance
        if (existing != null) {
            return existing
        }

        return synchronized(this) {
            // Make sure no other instance was created outside the thread lock
            val lockedInstance = instance
            if (lockedInstance != null) {
                lockedInstance
            } else {
                val created = creator!!.invoke(arg)
                instance = created
                // Dropped after the one creation so whatever the lambda captured can be collected.
                creator = null
                created
            }
        }
    }
}
