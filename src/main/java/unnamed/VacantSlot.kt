package unnamed

/**
 * An empty class with no declared members; because it is final, it cannot be subclassed.
 */
class VacantSlot
