/*
 * Reflective property reference that names isCtrlPressed on KeyEventHelpers, or an owner's
 * "instance" property when built with a signature; get invokes the getter on the receiver.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

internal open class CtrlPressedProperty : PropertyReference1Impl {
    constructor() : super(
        KeyEventHelpers::class.java, "isCtrlPressed",
        "isCtrlPressed-ZmokQxo(Landroid/view/KeyEvent;)Z", 1
    )

    constructor(owner: ClassHolder, signature: String) : super(owner.ownerClass(), "instance", signature, 0)

    /**
     * Calls the getter with the given receiver.
     */
    override fun get(receiver: Any?): Any? = getter.call(receiver)
}
