/*
 * Lists the signup entry screen variants, each flagged for light-theme support.
 */
package com.brinetia.onboarding.navigation.control

enum class EntryType(val supportLightTheme: Boolean) {
    SIGNUP_STATIC(false),
    SIGNUP(true),
    SIGNUP_ILLUSTRATION(true),
    SIGNUP_VIDEO(false),
}
