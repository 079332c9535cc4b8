package unnamed

@KeepAnnotation
class TwoSlotBase : SlotBase(2)
