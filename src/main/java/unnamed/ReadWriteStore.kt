package unnamed

/**
 * The store that RwFactoryDefinition provides; it holds no state.
 */
class ReadWriteStore
