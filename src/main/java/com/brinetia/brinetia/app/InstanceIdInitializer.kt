/*
 * Produces the instance ID for AppState's lazy value. It reads the ID from DataStorePrefs and, if
 * none is stored, generates a random UUID and saves it with its creation time through PrefUtils.
 * Both paths set AppState.instanceIdCreatedMs.
 */
package com.brinetia.brinetia.app

import com.brinetia.common.util.storage.DataStorePrefs
import java.util.UUID
import com.brinetia.brinetia.util.storage.PrefUtils

internal object InstanceIdInitializer : () -> String {
        override fun invoke(): String {
            val context = AppState.getAppContext()
            // Without a context, stored is null, so a new ID is generated and saved.
            val stored = if (context != null) {
                DataStorePrefs.getString(context, "instance_id")
            } else {
                null
            }
            return if (stored == null) {
                val newId = UUID.randomUUID().toString()
                AppState.instanceIdCreatedMs = System.currentTimeMillis()
                PrefUtils.saveString("instance_id", newId)
                PrefUtils.saveLong("instance_id_created_ms", AppState.instanceIdCreatedMs)
                newId
            } else {
                AppState.instanceIdCreatedMs = PrefUtils.getLong("instance_id_created_ms")
                stored
            }
        }
    }
