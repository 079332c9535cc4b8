/*
 * Suspends while deleting the GUEST_LOGIN_MERGE key from DataStore preferences.
 */
package com.brinetia.brinetia.view.activity.user

import com.brinetia.common.util.storage.DataStorePrefs

internal suspend fun guestLoginMerge(activity: MainActivity) {
    DataStorePrefs.deleteSuspend(activity, "GUEST_LOGIN_MERGE")
}
