/*
 * Abstract class whose only member is an empty nested Holder class.
 */
package unnamed

abstract class AbstractSharedHolder {
    class Holder {
    }
}
