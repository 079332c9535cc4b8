/*
 * Loads the "mars-rover" native library on demand and exposes thirteen native boolean checks,
 * along with thirteen check-type constants numbered 0 to 12. getCheckList gives the order in which
 * MarsRoverManager runs the checks, and each constant is also that check's bit position in the
 * manager's result. The external functions need a successful isLibraryLoaded() first, because
 * calling a native method whose library is not loaded throws UnsatisfiedLinkError.
 */
package com.brinetia.brinetia.mars

/**
 * Mars Rover is a collection of root detection mechanisms.
 */
object MarsRover {

    private var LIB_NAME: String = "mars-rover"

    private var isLoaded: Boolean = false

    private val move1 = false
    private val move2 = false
    private val move3 = false
    private val move4 = false
    private val move5 = false
    private val move6 = false
    private val move7 = false
    private val move8 = false
    private val move9 = false
    private val move10 = false
    private val move11 = false
    private val move12 = false
    private val move13 = false

    /**
     * Success is cached, but a failed load is not, so every call retries System.loadLibrary until
     * it succeeds.
     */
    fun isLibraryLoaded(): Boolean {
        if (isLoaded)
            return true
        try {
            System.loadLibrary(LIB_NAME)
            isLoaded = true
        } catch (ignored: UnsatisfiedLinkError) {
        }
        return isLoaded
    }

    // native checks, one per check type in getCheckList order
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

    /**
     * Each value is both a check id and a bit shift, so CH_TYPE_BUSYBOX_BINARY = 8 gives bit 256.
     */
    const val CH_TYPE_TEST_KEYS = 0
    const val CH_TYPE_DEV_KEYS = 1
    const val CH_TYPE_NON_RELEASE_KEYS = 2
    const val CH_TYPE_DANGEROUS_PROPS = 3
    const val CH_TYPE_PERMISSIVE_SELINUX = 4
    const val CH_TYPE_SU_EXISTS = 5
    const val CH_TYPE_SUPER_USER_APK = 6
    const val CH_TYPE_SU_BINARY = 7
    const val CH_TYPE_BUSYBOX_BINARY = 8
    const val CH_TYPE_XPOSED = 9
    const val CH_TYPE_RESETPROP = 10
    const val CH_TYPE_WRONG_PATH_PERMISSION = 11
    const val CH_TYPE_HOOKS = 12

    fun getCheckList(): List<Int> {
        // Builds a new list each call, in ascending constant order from 0 to 12.
        return listOf(
            CH_TYPE_TEST_KEYS,
            CH_TYPE_DEV_KEYS,
            CH_TYPE_NON_RELEASE_KEYS,
            CH_TYPE_DANGEROUS_PROPS,
            CH_TYPE_PERMISSIVE_SELINUX,
            CH_TYPE_SU_EXISTS,
            CH_TYPE_SUPER_USER_APK,
            CH_TYPE_SU_BINARY,
            CH_TYPE_BUSYBOX_BINARY,
            CH_TYPE_XPOSED,
            CH_TYPE_RESETPROP,
            CH_TYPE_WRONG_PATH_PERMISSION,
            CH_TYPE_HOOKS
        )
    }
}
