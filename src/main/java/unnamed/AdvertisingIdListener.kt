package unnamed

import com.google.android.gms.ads.identifier.AdvertisingIdClient

/**
 * Receives the device's advertising id info once it has been read, or hears that it is not
 * available.
 */
abstract class AdvertisingIdListener {
    abstract fun onResult(result: AdvertisingIdClient.Info)

    abstract fun onUnavailable()
}
