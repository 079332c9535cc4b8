package unnamed

/**
 * The dependency that InjectedDependencyFactory provides; it holds no state.
 */
class InjectedDependency
