/*
 * Entry screen variants chosen by getEntrySelection; OLD_SPLASH is the fallback.
 */
package com.brinetia.brinetia.navigation.onboarding

enum class EntryType {
    SIGNUP,
    SIGNUP_STATIC,
    SIGNUP_ILLUSTRATION,
    SIGNUP_VIDEO,
    OLD_SPLASH,
}
