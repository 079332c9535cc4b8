package unnamed

/**
 * No members, so the class exists only as a distinct type.
 */
class EmptyHolderF22
