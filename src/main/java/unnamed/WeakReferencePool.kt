/*
 * Creates a reference vector with an initial capacity of 16 and a ReferenceQueue cast, unchecked,
 * to the element type.
 */
package unnamed

import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue

class WeakReferencePool<T> {
    private val references = androidx.compose.runtime.collection.MutableVector<Reference<T>>(16)

    @Suppress("UNCHECKED_CAST")
    private val referenceQueue = ReferenceQueue<Any>() as ReferenceQueue<T>
}
