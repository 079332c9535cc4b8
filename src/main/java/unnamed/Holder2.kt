package unnamed

/**
 * value is stored untyped as Any?, and T is never checked against it.
 */
@WrappedValue
@HolderMarker
internal class Holder2<T> internal constructor(@JvmField val value: Any?)
