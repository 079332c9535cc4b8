package com.brinetia.brinetia.util.security

import androidx.annotation.Keep

@Keep
object MarsRover {
    @JvmField
    var loaded = false

    /**
     * Loads the native library once; stays false (and is retried) while it can't be loaded.
     */
    fun isLibraryLoaded(): Boolean {
        if (!loaded) {
            try {
                System.loadLibrary("mars-rover")
                loaded = true
            } catch (ignored: UnsatisfiedLinkError) {
            }
        }
        return loaded
    }

    /**
     * The check types in run order; each value is also its bit in the result.
     */
    fun getCheckList(): List<Int> = (0..12).toList()

    external fun getMove1(): Boolean
    external fun getMove2(): Boolean
    external fun getMove3(): Boolean
    external fun getMove4(): Boolean
    external fun getMove5(): Boolean
    external fun getMove6(): Boolean
    external fun getMove7(): Boolean
    external fun getMove8(): Boolean
    external fun getMove9(): Boolean
    external fun getMove10(): Boolean
    external fun getMove11(): Boolean
    external fun getMove12(): Boolean
    external fun getMove13(): Boolean
}
