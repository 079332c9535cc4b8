/*
 * Produces the install-scoped UUID behind AppManager.uniqueId, setting
 * AppManager.uniqueIdCreatedMillis as a side effect, reusing a saved id when one exists and
 * otherwise creating and storing a new one with its creation time.
 */
package com.brinetia.brinetia.app

import com.brinetia.brinetia.util.storage.PrefUtils
import java.util.UUID
import com.brinetia.common.util.storage.PrefUtils as CommonPrefUtils

internal object InstanceIdProvider : () -> String {
    override fun invoke(): String {
        val savedId = CommonPrefUtils.getStringNullable(
            AppManager.appContext ?: return UUID.randomUUID().toString().also {
                AppManager.uniqueIdCreatedMillis = System.currentTimeMillis()
                PrefUtils.saveString("instance_id", it)
                PrefUtils.saveLong("instance_id_created_ms", AppManager.uniqueIdCreatedMillis)
            },
            "instance_id"
        )
        return if (savedId != null) {
            AppManager.uniqueIdCreatedMillis = PrefUtils.getLong("instance_id_created_ms")
            savedId
        } else {
            UUID.randomUUID().toString().also {
                AppManager.uniqueIdCreatedMillis = System.currentTimeMillis()
                PrefUtils.saveString("instance_id", it)
                PrefUtils.saveLong("instance_id_created_ms", AppManager.uniqueIdCreatedMillis)
            }
        }
    }
}
