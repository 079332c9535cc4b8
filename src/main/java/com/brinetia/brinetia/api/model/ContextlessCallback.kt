/*
 * Callback with empty handlers; only the AdvertisingIdClient.Info success handler and onFailure
 * can be overridden.
 */
package com.brinetia.brinetia.api.model

import com.google.android.gms.ads.identifier.AdvertisingIdClient

open class ContextlessCallback {
    open fun onSuccess(result: AdvertisingIdClient.Info) {}
    fun onSuccess(result: Int) {}
    fun onSuccess(result: String) {}
    open fun onFailure() {}
}
