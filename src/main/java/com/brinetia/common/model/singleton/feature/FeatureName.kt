package com.brinetia.common.model.singleton.feature

/**
 * Feature names used as keys into the feature map.
 */
object FeatureName {

    /** Whether the new permission screen should be shown to the user */
    const val PERMISSIONS_V2 = "permissions_v2"

    /** The container for the featureParams to manage the signup funnel, i.e. which signup screen to show */
    const val SIGNUP_SCREENS = "signup_screens"
}
