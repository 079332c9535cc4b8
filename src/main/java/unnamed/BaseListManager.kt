package unnamed

/**
 * Supertype of GameListManager, with the members GameListManager overrides.
 */
abstract class BaseListManager {
    abstract fun getTitleRes(): Int
}
