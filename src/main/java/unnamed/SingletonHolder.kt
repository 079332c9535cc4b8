/*
 * Has a private constructor, so its only instances are first and second, exposed as static fields.
 */
package unnamed

import androidx.annotation.Keep

@TypeMarker
@Keep
class SingletonHolder private constructor() {
    class NestedPlaceholder private constructor()

    companion object {
        @JvmField
        val first = SingletonHolder()

        @JvmField
        val second = SingletonHolder()
    }
}
