/*
 * Kept SlotBase subclass that always passes 2 to its superclass constructor.
 */
package unnamed

import androidx.annotation.Keep

@Keep
class TwoSlotBase : SlotBase(2)
