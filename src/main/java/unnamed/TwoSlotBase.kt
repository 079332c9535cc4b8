package unnamed

import androidx.annotation.Keep as KeepAnnotation

@KeepAnnotation
class TwoSlotBase : SlotBase(2)
