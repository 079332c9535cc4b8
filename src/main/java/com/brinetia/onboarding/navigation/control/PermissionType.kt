/*
 * Lists the permission screen variants that getPermissionSelection can return.
 */
package com.brinetia.onboarding.navigation.control

enum class PermissionType {
    ALL,
    ALL_NO_SKIP_BUTTON,
}
