package unnamed

/**
 * The receiver of the feature-parameter actions of this package: the value they read and clear.
 */
interface ConfigScope {
    var value: Any?
}
