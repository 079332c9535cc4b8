package unnamed

/**
 * Empty class: no properties, no methods, only the default constructor.
 */
class SelectionHandleStyle
