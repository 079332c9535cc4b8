package unnamed

import android.os.Bundle

/**
 * A [Bundle] supplier whose [invoke] always throws.
 */
class BundleSupplier protected constructor() : () -> Bundle {
    /**
     * Always throws, so no Bundle is ever returned.
     */
    override fun invoke(): Bundle = throw NullPointerException()
}
