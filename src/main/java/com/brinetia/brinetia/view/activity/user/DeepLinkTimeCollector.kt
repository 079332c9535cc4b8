/*
 * Passes the activity and the current wall-clock time in milliseconds to DeepLinkManager's
 * deep-link handling.
 */
package com.brinetia.brinetia.view.activity.user

import com.brinetia.brinetia.model.singleton.deeplink.DeepLinkManager

internal suspend fun collectDeepLinkTime(activity: MainActivity) {
    DeepLinkManager.handleDeepLink(activity, System.currentTimeMillis())
}
