package unnamed

/**
 * The default object that a [ValueProvider] makes; it carries no state.
 */
class DefaultValue
