package unnamed

/**
 * An empty final class; it holds no state and defines no behavior.
 */
class ReviewPromptStore
