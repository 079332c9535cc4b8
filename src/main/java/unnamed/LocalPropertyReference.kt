/*
 * Property reference with no receiver. Its get, set and getOwner always throw
 * UnsupportedOperationException, and because they are final no subclass can replace them. The
 * protected constructor limits creation to subclasses.
 */
package unnamed

open class LocalPropertyReference protected constructor(): WritablePropertyReference(null) {
    override final fun get(): Any? {
        throw UnsupportedOperationException("Not supported for local property reference.")
    }
    override final fun set(value: Any?) {
        throw UnsupportedOperationException("Not supported for local property reference.")
    }
    override final fun getOwner(): DeclarationOwner {
        throw UnsupportedOperationException("Not supported for local property reference.")
    }
}
