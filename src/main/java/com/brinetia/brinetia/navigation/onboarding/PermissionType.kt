/*
 * Permission screen variants chosen by getPermissionSelection; OVERLAY is the fallback.
 */
package com.brinetia.brinetia.navigation.onboarding

enum class PermissionType {
    OVERLAY,
    ALL,
}
