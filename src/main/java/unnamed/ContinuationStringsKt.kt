package unnamed

import kotlin.coroutines.Continuation

// Falls back to the class name and identity hash when the continuation's own toString throws
internal fun Continuation<*>.toDisplayString(): String =
    if (this is DescribedContinuation<*>) toString()
    else runCatching { "$this@${identityHashHex(this)}" }.getOrElse { "${this::class.java.name}@${identityHashHex(this)}" }

// Hex form of the identity hash code
private fun identityHashHex(obj: Any?): String = Integer.toHexString(System.identityHashCode(obj))
